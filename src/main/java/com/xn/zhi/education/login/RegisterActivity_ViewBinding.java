/*
 * Connects RegisterActivity to its layout. The constructor finds each required view by id, checks
 * its type and stores it in the matching activity field. For the six clickable views it also adds
 * a listener that forwards clicks to onViewClicked. It keeps those six views so that unbind can
 * remove their listeners and then clear every field it set. Binding is marked for the UI thread,
 * and unbind can succeed only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RegisterActivity target;

  /**
   * The six clickable views are kept only so unbind can detach their listeners. The three text
   * inputs have no listener, so they need no stored reference.
   */
  private View registerImgView;
  private View registerTvMechanismView;
  private View registerTvTeacherView;
  private View registerTvStudentView;
  private View registerTvYanzhengView;
  private View registerBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description goes into the error
    // message. castView then checks that the view matches the field's type.
    view = Utils.findRequiredView(source, R.id.register_img, "field 'registerImg' and method 'onViewClicked'");
    target.registerImg = Utils.castView(view, R.id.register_img, "field 'registerImg'", ImageView.class);
    registerImgView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick. The
    // shared onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_Mechanism, "field 'registerTvMechanism' and method 'onViewClicked'");
    target.registerTvMechanism = Utils.castView(view, R.id.register_tv_Mechanism, "field 'registerTvMechanism'", TextView.class);
    registerTvMechanismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_Teacher, "field 'registerTvTeacher' and method 'onViewClicked'");
    target.registerTvTeacher = Utils.castView(view, R.id.register_tv_Teacher, "field 'registerTvTeacher'", TextView.class);
    registerTvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_Student, "field 'registerTvStudent' and method 'onViewClicked'");
    target.registerTvStudent = Utils.castView(view, R.id.register_tv_Student, "field 'registerTvStudent'", TextView.class);
    registerTvStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain input fields only need the lookup and the typed cast, with no listener and no stored
    // view.
    target.registerEtUserName = Utils.findRequiredViewAsType(source, R.id.register_et_userName, "field 'registerEtUserName'", EditText.class);
    target.registerEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.register_et_yanzhengma, "field 'registerEtYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_yanzheng, "field 'registerTvYanzheng' and method 'onViewClicked'");
    target.registerTvYanzheng = Utils.castView(view, R.id.register_tv_yanzheng, "field 'registerTvYanzheng'", TextView.class);
    registerTvYanzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerEtPassWord = Utils.findRequiredViewAsType(source, R.id.register_et_passWord, "field 'registerEtPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails here with an explicit error, before it reaches view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerImg = null;
    target.registerTvMechanism = null;
    target.registerTvTeacher = null;
    target.registerTvStudent = null;
    target.registerEtUserName = null;
    target.registerEtYanzhengma = null;
    target.registerTvYanzheng = null;
    target.registerEtPassWord = null;
    target.registerBtn = null;

    // Removing each listener means the views no longer hold the anonymous classes, which still
    // refer to the activity.
    registerImgView.setOnClickListener(null);
    registerImgView = null;
    registerTvMechanismView.setOnClickListener(null);
    registerTvMechanismView = null;
    registerTvTeacherView.setOnClickListener(null);
    registerTvTeacherView = null;
    registerTvStudentView.setOnClickListener(null);
    registerTvStudentView = null;
    registerTvYanzhengView.setOnClickListener(null);
    registerTvYanzhengView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
