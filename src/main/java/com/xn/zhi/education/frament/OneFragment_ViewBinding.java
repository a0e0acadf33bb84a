/*
 * Looks up the tab strip and view pager in a source view and stores them on a OneFragment, then
 * clears them again. The constructor uses required, type-checked lookups by id. unbind drops its
 * own target reference first, so a second call throws instead of running twice.
 */
package com.xn.zhi.education.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class OneFragment_ViewBinding implements Unbinder {
    private OneFragment target;

    @UiThread
    public OneFragment_ViewBinding(OneFragment target, View source) {
        this.target = target;

        target.onefraTablayout = Utils.findRequiredViewAsType(source, R.id.onefra_tablayout, "field 'onefraTablayout'", TabLayout.class);
        target.onefraViewpager = Utils.findRequiredViewAsType(source, R.id.onefra_viewpager, "field 'onefraViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the fragment reachable after this.target is nulled, so its fields
        // can still be cleared.
        OneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onefraTablayout = null;
        target.onefraViewpager = null;
    }
}
