/*
 * Connects the StuArtTypeActivity fields to views found under a root view by id, and sends clicks
 * on the collect and share icons to its onViewClicked. unbind reverses this: it sets the fields
 * back to null and removes both click listeners.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.xuesheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class StuArtTypeActivity_ViewBinding implements Unbinder {
    private StuArtTypeActivity target;

    /**
     * These keep the two clickable views so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View view7f0902c2;
    private View view7f0902c5;

    @UiThread
    public StuArtTypeActivity_ViewBinding(StuArtTypeActivity target) {
        // With one argument, the activity's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StuArtTypeActivity_ViewBinding(final StuArtTypeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that message.
        target.stuArtTvTitle = Utils.findRequiredViewAsType(source, R.id.stu_art_tv_title, "field 'stuArtTvTitle'", TextView.class);
        target.stuArtIvIcon = Utils.findRequiredViewAsType(source, R.id.stu_art_iv_icon, "field 'stuArtIvIcon'", ImageView.class);
        target.stuArtTvName = Utils.findRequiredViewAsType(source, R.id.stu_art_tv_name, "field 'stuArtTvName'", TextView.class);
        target.stuArtTvTime = Utils.findRequiredViewAsType(source, R.id.stu_art_tv_time, "field 'stuArtTvTime'", TextView.class);
        target.stuArtTvBody = Utils.findRequiredViewAsType(source, R.id.stu_art_tv_body, "field 'stuArtTvBody'", TextView.class);
        target.stuArtIvPic = Utils.findRequiredViewAsType(source, R.id.stu_art_iv_pic, "field 'stuArtIvPic'", ImageView.class);
        target.stuArtTvTranslatebody = Utils.findRequiredViewAsType(source, R.id.stu_art_tv_translatebody, "field 'stuArtTvTranslatebody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stu_art_iv_collect, "field 'stuArtIvCollect' and method 'onViewClicked'");
        target.stuArtIvCollect = Utils.castView(view, R.id.stu_art_iv_collect, "field 'stuArtIvCollect'", ImageView.class);
        view7f0902c2 = view;
        // The debouncing listener suppresses a rapid repeat click, so a double tap on collect
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stu_art_iv_share, "field 'stuArtIvShare' and method 'onViewClicked'");
        target.stuArtIvShare = Utils.castView(view, R.id.stu_art_iv_share, "field 'stuArtIvShare'", ImageView.class);
        view7f0902c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StuArtTypeActivity target = this.target;
        // A second unbind throws, since the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stuArtTvTitle = null;
        target.stuArtIvIcon = null;
        target.stuArtTvName = null;
        target.stuArtTvTime = null;
        target.stuArtTvBody = null;
        target.stuArtIvPic = null;
        target.stuArtTvTranslatebody = null;
        target.stuArtIvCollect = null;
        target.stuArtIvShare = null;

        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f0902c5.setOnClickListener(null);
        view7f0902c5 = null;
    }
}
