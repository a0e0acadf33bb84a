/*
 * Looks up the view pager and the ConvenientBanner of a ShoppingMallFragment by id as required,
 * type-checked views and stores them on it. unbind clears its own reference first and then both
 * fields. The fragment's banner callback checks LunBo for null, so after unbind it ignores late
 * responses.
 */
package com.xn.zhi.education.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xn.zhi.education.R;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
    private ShoppingMallFragment target;

    @UiThread
    public ShoppingMallFragment_ViewBinding(ShoppingMallFragment target, View source) {
        this.target = target;

        target.shopppingmallViewpager = Utils.findRequiredViewAsType(source, R.id.shopppingmall_viewpager, "field 'shopppingmallViewpager'", ViewPager.class);
        target.LunBo = Utils.findRequiredViewAsType(source, R.id.LunBo, "field 'LunBo'", ConvenientBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingMallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopppingmallViewpager = null;
        target.LunBo = null;
    }
}
