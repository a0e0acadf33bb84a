/*
 * Looks up the WebView of a PingTaiFragment by id as a required, type-checked view and stores it
 * on the fragment. unbind clears its own target reference before clearing the field, so a second
 * unbind throws.
 */
package com.xn.zhi.education.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class PingTaiFragment_ViewBinding implements Unbinder {
    private PingTaiFragment target;

    @UiThread
    public PingTaiFragment_ViewBinding(PingTaiFragment target, View source) {
        this.target = target;

        target.pingtaiFrgWb = Utils.findRequiredViewAsType(source, R.id.pingtai_frg_wb, "field 'pingtaiFrgWb'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PingTaiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pingtaiFrgWb = null;
    }
}
