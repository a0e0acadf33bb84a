/*
 * Connects ForgetpasswordActivity's annotated fields and click handler to the views under a root
 * view, and later undoes that. The two-argument constructor looks up each view by id and casts it
 * into the matching field. For the back icon, the send-code text and the submit button, it also
 * sets a debouncing listener that forwards to onViewClicked. unbind may run once: it clears
 * target, nulls each field and removes the three listeners held in view2131296636, view2131296548
 * and view2131296544.
 */
package com.xn.zhi.education.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class ForgetpasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  private ForgetpasswordActivity target;

  /**
   * This field and the next two views are kept only so unbind can remove their click listeners.
   */
  private View view2131296636;

  private View view2131296548;

  private View view2131296544;

  @UiThread
  public ForgetpasswordActivity_ViewBinding(ForgetpasswordActivity target) {
    // Uses the activity's decor view as the search root, so every bound id must be somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetpasswordActivity_ViewBinding(final ForgetpasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names this field and method if the id
    // is absent. A layout without the id therefore fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296636 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap dispatches to
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs are only looked up and cast. They get no listener, so unbind just nulls
    // them.
    target.forgetpasswEtUserName = Utils.findRequiredViewAsType(source, R.id.forgetpassw_et_userName, "field 'forgetpasswEtUserName'", EditText.class);
    target.forgetpasswEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.forgetpassw_et_Yanzhengma, "field 'forgetpasswEtYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpassw_tv_yanzheng, "field 'forgetpasswTvYanzheng' and method 'onViewClicked'");
    target.forgetpasswTvYanzheng = Utils.castView(view, R.id.forgetpassw_tv_yanzheng, "field 'forgetpasswTvYanzheng'", TextView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetpasswEtNewpassWord = Utils.findRequiredViewAsType(source, R.id.forgetpassw_et_newpassWord, "field 'forgetpasswEtNewpassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpassw_btn, "field 'forgetpasswBtn' and method 'onViewClicked'");
    target.forgetpasswBtn = Utils.castView(view, R.id.forgetpassw_btn, "field 'forgetpasswBtn'", Button.class);
    view2131296544 = view;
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
    ForgetpasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before any field is touched.
    this.target = null;

    target.iv_back = null;
    target.forgetpasswEtUserName = null;
    target.forgetpasswEtYanzhengma = null;
    target.forgetpasswTvYanzheng = null;
    target.forgetpasswEtNewpassWord = null;
    target.forgetpasswBtn = null;

    // Detaching the listeners drops their hold on the target activity, together with the nulled
    // fields.
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
