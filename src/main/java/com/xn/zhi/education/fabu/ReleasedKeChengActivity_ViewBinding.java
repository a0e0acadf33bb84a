/*
 * Wires the activity's annotated fields and click handler to views in its layout, in the form
 * ButterKnife binding classes take. The constructor finds each id under the given root, casts it
 * to the field's type and stores it in the activity. The seven clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each is kept here so unbind can
 * detach it. unbind nulls the activity's view fields and removes those listeners, and it can
 * succeed only once.
 */
package com.xn.zhi.education.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class ReleasedKeChengActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private ReleasedKeChengActivity target;

  /**
   * Clickable views, held only so unbind can clear their listeners.
   */
  private View ivFengmianView;
  private View llSeletFenleiView;
  private View llShangkeTimeView;
  private View llShangChuanPicView;
  private View releasedBtnView;
  private View llShangkeStartRiqiView;
  private View llShangkeStopRiqiView;

  @UiThread
  public ReleasedKeChengActivity_ViewBinding(ReleasedKeChengActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasedKeChengActivity_ViewBinding(final ReleasedKeChengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
    target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    ivFengmianView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a quick double tap on the publish button does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvSettingPrice = Utils.findRequiredViewAsType(source, R.id.tv_setting_price, "field 'tvSettingPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_selet_fenlei, "field 'llSeletFenlei' and method 'onViewClicked'");
    target.llSeletFenlei = Utils.castView(view, R.id.ll_selet_fenlei, "field 'llSeletFenlei'", LinearLayout.class);
    llSeletFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangke_time, "field 'llShangkeTime' and method 'onViewClicked'");
    target.llShangkeTime = Utils.castView(view, R.id.ll_shangke_time, "field 'llShangkeTime'", LinearLayout.class);
    llShangkeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the activity, but no listener is attached.
    target.llJieshao = Utils.findRequiredViewAsType(source, R.id.ll_jieshao, "field 'llJieshao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ShangChuan_Pic, "field 'llShangChuanPic' and method 'onViewClicked'");
    target.llShangChuanPic = Utils.castView(view, R.id.ll_ShangChuan_Pic, "field 'llShangChuanPic'", LinearLayout.class);
    llShangChuanPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvImageImg = Utils.findRequiredViewAsType(source, R.id.rlv_image_img, "field 'rlvImageImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.released_btn, "field 'releasedBtn' and method 'onViewClicked'");
    target.releasedBtn = Utils.castView(view, R.id.released_btn, "field 'releasedBtn'", Button.class);
    releasedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    target.tvShangkeTime = Utils.findRequiredViewAsType(source, R.id.tv_shangke_time, "field 'tvShangkeTime'", TextView.class);
    target.tvShangkeStart = Utils.findRequiredViewAsType(source, R.id.tv_shangke_start, "field 'tvShangkeStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shangke_start_riqi, "field 'llShangkeStartRiqi' and method 'onViewClicked'");
    target.llShangkeStartRiqi = Utils.castView(view, R.id.ll_shangke_start_riqi, "field 'llShangkeStartRiqi'", LinearLayout.class);
    llShangkeStartRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShangkeStop = Utils.findRequiredViewAsType(source, R.id.tv_shangke_stop, "field 'tvShangkeStop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shangke_stop_riqi, "field 'llShangkeStopRiqi' and method 'onViewClicked'");
    target.llShangkeStopRiqi = Utils.castView(view, R.id.ll_shangke_stop_riqi, "field 'llShangkeStopRiqi'", LinearLayout.class);
    llShangkeStopRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingAddress = Utils.findRequiredViewAsType(source, R.id.tv_setting_address, "field 'tvSettingAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasedKeChengActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no reference to the activity afterwards.
    this.target = null;

    target.ivFengmian = null;
    target.tvTitle = null;
    target.tvSettingPrice = null;
    target.llSeletFenlei = null;
    target.llShangkeTime = null;
    target.llJieshao = null;
    target.llShangChuanPic = null;
    target.rlvImageImg = null;
    target.releasedBtn = null;
    target.tvFenlei = null;
    target.tvShangkeTime = null;
    target.tvShangkeStart = null;
    target.llShangkeStartRiqi = null;
    target.tvShangkeStop = null;
    target.llShangkeStopRiqi = null;
    target.tvSettingAddress = null;

    // Removing each listener drops the anonymous class, which holds the activity through target.
    ivFengmianView.setOnClickListener(null);
    ivFengmianView = null;
    llSeletFenleiView.setOnClickListener(null);
    llSeletFenleiView = null;
    llShangkeTimeView.setOnClickListener(null);
    llShangkeTimeView = null;
    llShangChuanPicView.setOnClickListener(null);
    llShangChuanPicView = null;
    releasedBtnView.setOnClickListener(null);
    releasedBtnView = null;
    llShangkeStartRiqiView.setOnClickListener(null);
    llShangkeStartRiqiView = null;
    llShangkeStopRiqiView.setOnClickListener(null);
    llShangkeStopRiqiView = null;
  }
}
