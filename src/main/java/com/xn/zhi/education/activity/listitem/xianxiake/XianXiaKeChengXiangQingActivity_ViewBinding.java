/*
 * Wires an activity's views to its fields and click handling. A constructor looks up each view by
 * id under a source view and stores it in the matching field of the activity. Six of those views
 * also get a debounced click listener that forwards to the activity's onViewClicked. unbind
 * reverses both steps by nulling the activity fields and detaching the listeners, and it may run
 * only once per binding.
 */
package com.xn.zhi.education.activity.listitem.xianxiake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class XianXiaKeChengXiangQingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is also the marker that the
   * bindings were already cleared.
   */
  private XianXiaKeChengXiangQingActivity target;

  /**
   * Views that received click listeners are kept here so unbind can still reach them after it has
   * nulled the matching activity fields.
   */
  private View ivGuanzhuView;
  private View tvAllPingLunView;
  private View xxkcIvScView;
  private View xxkcIvPlView;
  private View xxkcIvShareView;
  private View xxkcTvBuyView;

  @UiThread
  public XianXiaKeChengXiangQingActivity_ViewBinding(XianXiaKeChengXiangQingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found. The layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianXiaKeChengXiangQingActivity_ViewBinding(final XianXiaKeChengXiangQingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // under source. The AsType variant also throws when the view is of another class, so a layout
    // that drops or retypes a view fails at bind time instead of later.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvKechengName = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_Name, "field 'tvKechengName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A clickable view is fetched once as a plain View so that one reference can be cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu' and method 'onViewClicked'");
    target.ivGuanzhu = Utils.castView(view, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
    ivGuanzhuView = view;
    // All six listeners call the same onViewClicked, so the activity has to tell the clicks apart
    // by the clicked view's id. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display views get no listener, so unbind only has to null their fields.
    target.tvShangkeTiem = Utils.findRequiredViewAsType(source, R.id.tv_shangke_tiem, "field 'tvShangkeTiem'", TextView.class);
    target.tvShangkeTiem2 = Utils.findRequiredViewAsType(source, R.id.tv_shangke_tiemt, "field 'tvShangkeTiem2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_AllPingLun, "field 'tvAllPingLun' and method 'onViewClicked'");
    target.tvAllPingLun = Utils.castView(view, R.id.tv_AllPingLun, "field 'tvAllPingLun'", TextView.class);
    tvAllPingLunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // HotRv is only stored here. Its layout manager and adapter are not set in this class.
    target.HotRv = Utils.findRequiredViewAsType(source, R.id.Hot_rv, "field 'HotRv'", RecyclerView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xxkc_iv_sc, "field 'xxkcIvSc' and method 'onViewClicked'");
    target.xxkcIvSc = Utils.castView(view, R.id.xxkc_iv_sc, "field 'xxkcIvSc'", ImageView.class);
    xxkcIvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxkc_iv_pl, "field 'xxkcIvPl' and method 'onViewClicked'");
    target.xxkcIvPl = Utils.castView(view, R.id.xxkc_iv_pl, "field 'xxkcIvPl'", ImageView.class);
    xxkcIvPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxkc_iv_share, "field 'xxkcIvShare' and method 'onViewClicked'");
    target.xxkcIvShare = Utils.castView(view, R.id.xxkc_iv_share, "field 'xxkcIvShare'", ImageView.class);
    xxkcIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxkc_tv_buy, "field 'xxkcTvBuy' and method 'onViewClicked'");
    target.xxkcTvBuy = Utils.castView(view, R.id.xxkc_tv_buy, "field 'xxkcTvBuy'", TextView.class);
    xxkcTvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shangkeAddress = Utils.findRequiredViewAsType(source, R.id.shangke_address, "field 'shangkeAddress'", TextView.class);
    // llShare is looked up as a ScrollView, so the view with that id in the layout has to be one.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianXiaKeChengXiangQingActivity target = this.target;
    // A second call throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the check above trips on every later call.
    this.target = null;

    // Drops the activity's references to its views so that no field points at a view after unbind.
    target.ivCover = null;
    target.tvKechengName = null;
    target.ivIcon = null;
    target.tvComName = null;
    target.tvTime = null;
    target.ivGuanzhu = null;
    target.tvShangkeTiem = null;
    target.tvShangkeTiem2 = null;
    target.tvAllPingLun = null;
    target.HotRv = null;
    target.tvJieshao = null;
    target.tvPrice = null;
    target.tvNothing = null;
    target.xxkcIvSc = null;
    target.xxkcIvPl = null;
    target.xxkcIvShare = null;
    target.xxkcTvBuy = null;
    target.shangkeAddress = null;
    target.llShare = null;

    // Each anonymous listener captured target when it was created, so removing the listeners also
    // removes those references from the views.
    ivGuanzhuView.setOnClickListener(null);
    ivGuanzhuView = null;
    tvAllPingLunView.setOnClickListener(null);
    tvAllPingLunView = null;
    xxkcIvScView.setOnClickListener(null);
    xxkcIvScView = null;
    xxkcIvPlView.setOnClickListener(null);
    xxkcIvPlView = null;
    xxkcIvShareView.setOnClickListener(null);
    xxkcIvShareView = null;
    xxkcTvBuyView.setOnClickListener(null);
    xxkcTvBuyView = null;
  }
}
