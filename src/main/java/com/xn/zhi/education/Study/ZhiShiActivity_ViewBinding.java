/*
 * Binds the back button, two header TextViews, the TabLayout and the ViewPager of a ZhiShiActivity
 * and wires the back button's click to the activity. unbind clears every field, detaches the
 * listener and throws if bindings were already cleared.
 */
package com.xn.zhi.education.Study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class ZhiShiActivity_ViewBinding implements Unbinder {
    private ZhiShiActivity target;

    /**
     * Kept so unbind can remove the listener after target.back has been nulled.
     */
    private View backView;

    @UiThread
    public ZhiShiActivity_ViewBinding(ZhiShiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhiShiActivity_ViewBinding(final ZhiShiActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the text names the field and the click method for that
        // error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view argument, since only one view is wired to it.
                target.onViewClicked();
            }
        });
        // Each lookup throws if its id is missing or the view has a different type.
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.ZhishiTab = Utils.findRequiredViewAsType(source, R.id.Zhishi_tab, "field 'ZhishiTab'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ZhiShiActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.tvSubject = null;
        target.tvVersion = null;
        target.ZhishiTab = null;
        target.vpContent = null;

        // Removing the listener drops its captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
