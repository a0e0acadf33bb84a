/*
 * Assigns MyPingLunActivity's RecyclerView field from the view with id my_pinglun_rv and clears it
 * again on unbind.
 */
package com.xn.zhi.education.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class MyPingLunActivity_ViewBinding implements Unbinder {
    private MyPingLunActivity target;

    @UiThread
    public MyPingLunActivity_ViewBinding(MyPingLunActivity target) {
        // With no explicit root view, the search runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPingLunActivity_ViewBinding(MyPingLunActivity target, View source) {
        this.target = target;

        // ButterKnife throws here, naming the field, if the id is missing or the view is not a
        // RecyclerView.
        target.myPinglunRv = Utils.findRequiredViewAsType(source, R.id.my_pinglun_rv, "field 'myPinglunRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPingLunActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myPinglunRv = null;
    }
}
