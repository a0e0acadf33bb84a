/*
 * Binds LoginActivity's two input fields, login button and two text links under a root view, and
 * releases them in unbind. The button and both links get debouncing listeners that call
 * onViewClicked. Their views are kept in view2131296744, view2131296747 and view2131296748 so
 * unbind can detach them. unbind clears target first, so a second call throws.
 */
package com.xn.zhi.education.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296744;

  private View view2131296747;

  private View view2131296748;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The input fields are required but take no clicks, so they are looked up as typed views and
    // not remembered for unbind.
    target.logEtUserName = Utils.findRequiredViewAsType(source, R.id.log_et_userName, "field 'logEtUserName'", EditText.class);
    target.logEtPassWord = Utils.findRequiredViewAsType(source, R.id.log_et_passWord, "field 'logEtPassWord'", EditText.class);
    // A missing id throws here, with a message naming the field and method, so a broken layout
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.log_btn, "field 'logBtn' and method 'onViewClicked'");
    target.logBtn = Utils.castView(view, R.id.log_btn, "field 'logBtn'", Button.class);
    view2131296744 = view;
    // Rapid repeat taps are filtered before reaching onViewClicked, so a double tap on login
    // usually posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_tv_forgetpassword, "field 'logTvForgetpassword' and method 'onViewClicked'");
    target.logTvForgetpassword = Utils.castView(view, R.id.log_tv_forgetpassword, "field 'logTvForgetpassword'", TextView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_tv_register, "field 'logTvRegister' and method 'onViewClicked'");
    target.logTvRegister = Utils.castView(view, R.id.log_tv_register, "field 'logTvRegister'", TextView.class);
    view2131296748 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as spent; the check above then throws on any later call.
    this.target = null;

    target.logEtUserName = null;
    target.logEtPassWord = null;
    target.logBtn = null;
    target.logTvForgetpassword = null;
    target.logTvRegister = null;

    // Removing each listener releases its reference to the activity, together with the nulled
    // fields.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
  }
}
