/*
 * Assigns MyShouCangActivity's RecyclerView and TwinklingRefreshLayout fields from the views with
 * ids my_shoucang_rv and my_shoucang_refresh, and clears both on unbind.
 */
package com.xn.zhi.education.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.R;

public class MyShouCangActivity_ViewBinding implements Unbinder {
    private MyShouCangActivity target;

    @UiThread
    public MyShouCangActivity_ViewBinding(MyShouCangActivity target) {
        // With no explicit root, views are looked up in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShouCangActivity_ViewBinding(MyShouCangActivity target, View source) {
        this.target = target;

        // ButterKnife throws, naming the field, if either id is absent or its view has a different
        // type.
        target.myShoucangRv = Utils.findRequiredViewAsType(source, R.id.my_shoucang_rv, "field 'myShoucangRv'", RecyclerView.class);
        target.myShoucangRefresh = Utils.findRequiredViewAsType(source, R.id.my_shoucang_refresh, "field 'myShoucangRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShouCangActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myShoucangRv = null;
        // Both fields are nulled, so the activity must not touch the list or refresh layout after
        // unbinding.
        target.myShoucangRefresh = null;
    }
}
