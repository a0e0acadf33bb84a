/*
 * Wires MyMoneyActivity's bound fields to views found in a source view and routes clicks on both
 * image buttons to onViewClicked. The two clickable views are kept so unbind can detach their
 * listeners. unbind clears every field and may run only once per binding.
 */
package com.xn.zhi.education.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View view2131296788;

  private View view2131296791;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Uses the activity's whole decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.myMoneyPriceTv = Utils.findRequiredViewAsType(source, R.id.my_money_price_tv, "field 'myMoneyPriceTv'", TextView.class);
    // findRequiredView throws if the id is missing. The quoted text names the field and method and
    // is used only in that error message.
    view = Utils.findRequiredView(source, R.id.my_money_congzhi_btn, "field 'myMoneyCongzhiBtn' and method 'onViewClicked'");
    target.myMoneyCongzhiBtn = Utils.castView(view, R.id.my_money_congzhi_btn, "field 'myMoneyCongzhiBtn'", ImageView.class);
    view2131296788 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another one too quickly,
    // so a double tap opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_money_tixian_btn, "field 'myMoneyTixianBtn' and method 'onViewClicked'");
    target.myMoneyTixianBtn = Utils.castView(view, R.id.my_money_tixian_btn, "field 'myMoneyTixianBtn'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingNameLl = Utils.findRequiredViewAsType(source, R.id.setting_name_ll, "field 'settingNameLl'", LinearLayout.class);
    target.myMoneyBankRv = Utils.findRequiredViewAsType(source, R.id.my_money_bank_rv, "field 'myMoneyBankRv'", RecyclerView.class);
    target.myMoneyMingxiRv = Utils.findRequiredViewAsType(source, R.id.my_money_mingxi_rv, "field 'myMoneyMingxiRv'", RecyclerView.class);
    target.refreshJilu = Utils.findRequiredViewAsType(source, R.id.refresh_jilu, "field 'refreshJilu'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myMoneyPriceTv = null;
    target.myMoneyCongzhiBtn = null;
    target.myMoneyTixianBtn = null;
    target.settingNameLl = null;
    target.myMoneyBankRv = null;
    target.myMoneyMingxiRv = null;
    target.refreshJilu = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // no longer keep it reachable.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
