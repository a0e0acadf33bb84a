/*
 * Fills KeChengActivity's RecyclerView and refresh-layout fields with the views found by their ids
 * and clears both again on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument form searches any given root view.
 */
package com.xn.zhi.education.activity.listitem.xianxiake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.R;

public class KeChengActivity_ViewBinding implements Unbinder {
  private KeChengActivity target;

  @UiThread
  public KeChengActivity_ViewBinding(KeChengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengActivity_ViewBinding(KeChengActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not of the given class; the quoted text names
    // the field in that error.
    target.KeChengRv = Utils.findRequiredViewAsType(source, R.id.KeCheng_rv, "field 'KeChengRv'", RecyclerView.class);
    target.KeChengRefresh = Utils.findRequiredViewAsType(source, R.id.KeCheng_Refresh, "field 'KeChengRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengActivity target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // activity.
    this.target = null;

    target.KeChengRv = null;
    target.KeChengRefresh = null;
  }
}
