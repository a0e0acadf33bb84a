/*
 * Looks up the required WebView of a VideoWebActivity, checks its type and stores it on the
 * activity's field; unbind clears that field and throws if called a second time.
 */
package com.xn.zhi.education.Study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class VideoWebActivity_ViewBinding implements Unbinder {
    private VideoWebActivity target;

    @UiThread
    public VideoWebActivity_ViewBinding(VideoWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoWebActivity_ViewBinding(VideoWebActivity target, View source) {
        this.target = target;

        // Throws with the field name in the message if the id is missing or the view found is not
        // a WebView.
        target.videoWebview = Utils.findRequiredViewAsType(source, R.id.video_webview, "field 'videoWebview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoWebview = null;
    }
}
