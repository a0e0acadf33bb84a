/*
 * Connects GlossaryActivity's annotated fields and its back-button click to views found under a
 * root view, and undoes that in unbind. The constructor looks up each id, casts it to the field's
 * type and stores it on the target. unbind clears those fields and the click listener.
 */
package com.xn.zhi.education.Study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.xn.zhi.education.R;

public class GlossaryActivity_ViewBinding implements Unbinder {
  private GlossaryActivity target;

  private View backView;

  @UiThread
  public GlossaryActivity_ViewBinding(GlossaryActivity target) {
    // With no root given, lookups search the whole window's decor view, so the content view must
    // already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlossaryActivity_ViewBinding(final GlossaryActivity target, View source) {
    this.target = target;

    View view;
    // The back view serves both as a field and as the click source, so it is looked up once and
    // kept in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gloTvMonth = Utils.findRequiredViewAsType(source, R.id.glo_tv_month, "field 'gloTvMonth'", TextView.class);
    target.gloCv = Utils.findRequiredViewAsType(source, R.id.glo_cv, "field 'gloCv'", CalendarView.class);
    target.gloRvContent = Utils.findRequiredViewAsType(source, R.id.glo_rv_content, "field 'gloRvContent'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.gloWu = Utils.findRequiredViewAsType(source, R.id.glo_wu, "field 'gloWu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlossaryActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.gloTvMonth = null;
    target.gloCv = null;
    target.gloRvContent = null;
    target.calendarLayout = null;
    target.gloWu = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
