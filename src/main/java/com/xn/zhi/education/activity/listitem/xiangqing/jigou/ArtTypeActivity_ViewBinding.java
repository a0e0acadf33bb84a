/*
 * Binds the views of ArtTypeActivity's layout to the activity's fields and routes clicks on four
 * of them to its onViewClicked method, then undoes both in unbind. The constructor looks up each
 * view by id under the source view and assigns it to the target. It also keeps the four clickable
 * views in this object's own fields so unbind can detach their listeners. unbind works once after
 * construction; a second call throws.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.jigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class ArtTypeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ArtTypeActivity target;
    /**
     * Kept only so unbind can remove this view's click listener; the three fields below serve the
     * same purpose for the other clickable views.
     */
    private View view2131296393;
    private View view2131296387;
    private View view2131296390;
    private View view2131296391;

    @UiThread
    public ArtTypeActivity_ViewBinding(ArtTypeActivity target) {
        // Searches from the window's decor view, so each id may sit anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtTypeActivity_ViewBinding(final ArtTypeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, if the id is absent or the view has another
        // type, so a layout mismatch fails here instead of leaving a null field.
        target.artTvTitle = Utils.findRequiredViewAsType(source, R.id.art_tv_title, "field 'artTvTitle'", TextView.class);
        target.artTvName = Utils.findRequiredViewAsType(source, R.id.art_tv_name, "field 'artTvName'", TextView.class);
        target.artTvTime = Utils.findRequiredViewAsType(source, R.id.art_tv_time, "field 'artTvTime'", TextView.class);
        target.artTvBody = Utils.findRequiredViewAsType(source, R.id.art_tv_body, "field 'artTvBody'", TextView.class);
        target.artTvTranslatebody = Utils.findRequiredViewAsType(source, R.id.art_tv_translatebody, "field 'artTvTranslatebody'", TextView.class);
        // The view is found once, then cast, stored and given a listener; the description names
        // both the field and the method so a failure points at both.
        view = Utils.findRequiredView(source, R.id.art_tv_allpl, "field 'artTvAllpl' and method 'onViewClicked'");
        target.artTvAllpl = Utils.castView(view, R.id.art_tv_allpl, "field 'artTvAllpl'", TextView.class);
        view2131296393 = view;
        // The debouncing listener keeps near-simultaneous clicks from all reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, and the activity tells them apart by
                // the passed view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.art_iv_collect, "field 'artIvCollect' and method 'onViewClicked'");
        target.artIvCollect = Utils.castView(view, R.id.art_iv_collect, "field 'artIvCollect'", ImageView.class);
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.art_iv_pinglun, "field 'artIvPinglun' and method 'onViewClicked'");
        target.artIvPinglun = Utils.castView(view, R.id.art_iv_pinglun, "field 'artIvPinglun'", ImageView.class);
        view2131296390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.art_iv_share, "field 'artIvShare' and method 'onViewClicked'");
        target.artIvShare = Utils.castView(view, R.id.art_iv_share, "field 'artIvShare'", ImageView.class);
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.artIvIcon = Utils.findRequiredViewAsType(source, R.id.art_iv_icon, "field 'artIvIcon'", ImageView.class);
        target.artRvPl = Utils.findRequiredViewAsType(source, R.id.art_rv_pl, "field 'artRvPl'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.art_tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtTypeActivity target = this.target;
        // Fails loudly on a second call instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.artTvTitle = null;
        target.artTvName = null;
        target.artTvTime = null;
        target.artTvBody = null;
        target.artTvTranslatebody = null;
        target.artTvAllpl = null;
        target.artIvCollect = null;
        target.artIvPinglun = null;
        target.artIvShare = null;
        target.artIvIcon = null;
        target.artRvPl = null;
        target.tvContent = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable.
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131296390.setOnClickListener(null);
        view2131296390 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
