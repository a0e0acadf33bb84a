/*
 * Looks up VideoFrament's RecyclerView and refresh layout by id, stores them in its fields, and
 * sets them back to null on unbind. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.xn.zhi.education.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.R;

public class VideoFrament_ViewBinding implements Unbinder {
    private VideoFrament target;

    @UiThread
    public VideoFrament_ViewBinding(VideoFrament target, View source) {
        this.target = target;

        target.videoRvContent = Utils.findRequiredViewAsType(source, R.id.video_rv_content, "field 'videoRvContent'", RecyclerView.class);
        target.rfVideo = Utils.findRequiredViewAsType(source, R.id.rf_video, "field 'rfVideo'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFrament target = this.target;
        // target is cleared on the first unbind, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what lets VideoFrament's callbacks detect a destroyed view.
        target.videoRvContent = null;
        target.rfVideo = null;
    }
}
