/*
 * Links SettingActivity's annotated fields to views looked up by id under a source view, and sends
 * clicks on the four rows and the logout button to target.onViewClicked. Each clickable view is
 * kept in its own field so that unbind can detach its listener after it has cleared the target's
 * fields. Each lookup uses a Utils.findRequired* call, which throws an exception naming the field
 * when a view is missing or has the wrong type. The switch is bound here without a listener; the
 * activity attaches that one itself.
 */
package com.xn.zhi.education.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references outlive the nulled target fields; unbind needs them to remove the click
   * listeners.
   */
  private View settingAddressLlView;
  private View settingFeelLlView;
  private View settingUsLlView;
  private View settingVersionLlView;
  private View loginOutBtnView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view in turn.
    View view;
    target.settingAddressTv = Utils.findRequiredViewAsType(source, R.id.setting_address_tv, "field 'settingAddressTv'", TextView.class);
    // Fetched as a plain View first so that one reference serves both the typed cast and the
    // listener below.
    view = Utils.findRequiredView(source, R.id.setting_address_ll, "field 'settingAddressLl' and method 'onViewClicked'");
    target.settingAddressLl = Utils.castView(view, R.id.setting_address_ll, "field 'settingAddressLl'", LinearLayout.class);
    settingAddressLlView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a row calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingFeelTv = Utils.findRequiredViewAsType(source, R.id.setting_feel_tv, "field 'settingFeelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_feel_ll, "field 'settingFeelLl' and method 'onViewClicked'");
    target.settingFeelLl = Utils.castView(view, R.id.setting_feel_ll, "field 'settingFeelLl'", LinearLayout.class);
    settingFeelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingUsTv = Utils.findRequiredViewAsType(source, R.id.setting_us_tv, "field 'settingUsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_us_ll, "field 'settingUsLl' and method 'onViewClicked'");
    target.settingUsLl = Utils.castView(view, R.id.setting_us_ll, "field 'settingUsLl'", LinearLayout.class);
    settingUsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'settingVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_version_ll, "field 'settingVersionLl' and method 'onViewClicked'");
    target.settingVersionLl = Utils.castView(view, R.id.setting_version_ll, "field 'settingVersionLl'", LinearLayout.class);
    settingVersionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'onViewClicked'");
    target.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", Button.class);
    loginOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the view is assigned; SettingActivity.initBackMusic attaches the switch's listener.
    target.swBackmusic = Utils.findRequiredViewAsType(source, R.id.sw_backmusic, "field 'swBackmusic'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated unbind is detected.
    this.target = null;

    target.settingAddressTv = null;
    target.settingAddressLl = null;
    target.settingFeelTv = null;
    target.settingFeelLl = null;
    target.settingUsTv = null;
    target.settingUsLl = null;
    target.settingVersionTv = null;
    target.settingVersionLl = null;
    target.loginOutBtn = null;
    target.swBackmusic = null;

    // Listeners capture the activity, so removing them lets the views stop referring to it.
    settingAddressLlView.setOnClickListener(null);
    settingAddressLlView = null;
    settingFeelLlView.setOnClickListener(null);
    settingFeelLlView = null;
    settingUsLlView.setOnClickListener(null);
    settingUsLlView = null;
    settingVersionLlView.setOnClickListener(null);
    settingVersionLlView = null;
    loginOutBtnView.setOnClickListener(null);
    loginOutBtnView = null;
  }
}
