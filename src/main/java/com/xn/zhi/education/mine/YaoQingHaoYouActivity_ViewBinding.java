/*
 * Binds YaoQingHaoYouActivity's code TextView and share Button and routes button clicks to its
 * onViewClicked. The button view is also kept here, so unbind can remove the click listener as
 * well as clearing the fields. unbind throws if called twice.
 */
package com.xn.zhi.education.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class YaoQingHaoYouActivity_ViewBinding implements Unbinder {
  private YaoQingHaoYouActivity target;

  private View yaoqingShareBtnView;

  @UiThread
  public YaoQingHaoYouActivity_ViewBinding(YaoQingHaoYouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingHaoYouActivity_ViewBinding(final YaoQingHaoYouActivity target, View source) {
    this.target = target;

    View view;
    target.yaoqingCodeTv = Utils.findRequiredViewAsType(source, R.id.yaoqing_code_tv, "field 'yaoqingCodeTv'", TextView.class);
    // A single lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.yaoqing_share_btn, "field 'yaoqingShareBtn' and method 'onViewClicked'");
    target.yaoqingShareBtn = Utils.castView(view, R.id.yaoqing_share_btn, "field 'yaoqingShareBtn'", Button.class);
    // Kept here because unbind nulls the activity's field before it needs the view to detach the
    // listener.
    yaoqingShareBtnView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-loop pass, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingHaoYouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yaoqingCodeTv = null;
    target.yaoqingShareBtn = null;

    // Removing the listener drops its reference to the activity held by the view.
    yaoqingShareBtnView.setOnClickListener(null);
    yaoqingShareBtnView = null;
  }
}
