/*
 * Binds SelectionSubjectsActivity's two grids and confirm button to views under a root view, and
 * sends debounced button clicks to onViewClicked. unbind reverses it.
 */
package com.xn.zhi.education.Study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class SelectionSubjectsActivity_ViewBinding implements Unbinder {
  private SelectionSubjectsActivity target;

  private View queBtnView;

  @UiThread
  public SelectionSubjectsActivity_ViewBinding(SelectionSubjectsActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionSubjectsActivity_ViewBinding(final SelectionSubjectsActivity target,
      View source) {
    this.target = target;

    View view;
    target.KeMuRv = Utils.findRequiredViewAsType(source, R.id.Select_KeMuRv, "field 'KeMuRv'", RecyclerView.class);
    // The button is kept in queBtnView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.Que_btn, "field 'QueBtn' and method 'onViewClicked'");
    target.QueBtn = Utils.castView(view, R.id.Que_btn, "field 'QueBtn'", Button.class);
    queBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.BanBenRv = Utils.findRequiredViewAsType(source, R.id.Select_BanBenRv, "field 'BanBenRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionSubjectsActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.KeMuRv = null;
    target.QueBtn = null;
    target.BanBenRv = null;

    // Removing the listener drops the button's reference back to the activity.
    queBtnView.setOnClickListener(null);
    queBtnView = null;
  }
}
