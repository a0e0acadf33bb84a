/*
 * Links UserInfoActivity's four annotated fields to views under a source view and routes clicks on
 * the head picture and the modify button to target.onViewClicked. The two clickable views are kept
 * so that unbind can detach their listeners once it has cleared the target's fields.
 */
package com.xn.zhi.education.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View userInfoHeadPicView;
  private View userInfoModifyBtnView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so the same reference can be cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.user_info_head_pic, "field 'userInfoHeadPic' and method 'onViewClicked'");
    target.userInfoHeadPic = Utils.castView(view, R.id.user_info_head_pic, "field 'userInfoHeadPic'", ImageView.class);
    userInfoHeadPicView = view;
    // Debouncing means a quick double tap opens the picker once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields only need lookup and a type check; they receive no listener.
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", EditText.class);
    target.userInfoPhone = Utils.findRequiredViewAsType(source, R.id.user_info_phone, "field 'userInfoPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_info_modify_btn, "field 'userInfoModifyBtn' and method 'onViewClicked'");
    target.userInfoModifyBtn = Utils.castView(view, R.id.user_info_modify_btn, "field 'userInfoModifyBtn'", Button.class);
    userInfoModifyBtnView = view;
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
    UserInfoActivity target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoHeadPic = null;
    target.userInfoName = null;
    target.userInfoPhone = null;
    target.userInfoModifyBtn = null;

    // Detaching the listeners stops the views from keeping the activity alive through their
    // captured target.
    userInfoHeadPicView.setOnClickListener(null);
    userInfoHeadPicView = null;
    userInfoModifyBtnView.setOnClickListener(null);
    userInfoModifyBtnView = null;
  }
}
