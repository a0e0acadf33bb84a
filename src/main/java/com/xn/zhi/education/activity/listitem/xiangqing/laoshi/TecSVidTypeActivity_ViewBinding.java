/*
 * Connects the activity's fields to views in its layout and sends clicks on the back, all-videos,
 * collect, share and buy views to onViewClicked. The constructor looks up each required view under
 * the given root and casts it to the field's type. It keeps the five clickable views, so that
 * unbind can later detach their listeners and null every field in the activity. Binding has to
 * happen before the activity touches any of these fields, and unbind can run only once.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Holds the activity and the listener-carrying views between binding and unbind; nothing is bound
 * again after unbind.
 */
public class TecSVidTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TecSVidTypeActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners.
   */
  private View tecSvidBackView;

  private View tecXlBtnAllvideoView;

  private View tecXlIvScView;

  private View tecXlIvShareView;

  private View tecXlTvBuyView;

  /**
   * Uses the window's decor view as the root to search in.
   */
  @UiThread
  public TecSVidTypeActivity_ViewBinding(TecSVidTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every annotated field of the activity is assigned here, so a layout missing any of these ids
   * fails at binding time rather than at first use.
   */
  @UiThread
  public TecSVidTypeActivity_ViewBinding(final TecSVidTypeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tec_svid_back, "field 'tecsvidback' and method 'onViewClicked'");
    target.tecsvidback = Utils.castView(view, R.id.tec_svid_back, "field 'tecsvidback'", ImageView.class);
    tecSvidBackView = view;
    // The debouncing listener drops further clicks on any bound view until the main thread has run
    // its re-enable step, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one step.
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tecXlVideoplayer = Utils.findRequiredViewAsType(source, R.id.tec_xl_videoplayer, "field 'tecXlVideoplayer'", JCVideoPlayerStandard.class);
    target.tecXlTvTitle = Utils.findRequiredViewAsType(source, R.id.tec_xl_tv_title, "field 'tecXlTvTitle'", TextView.class);
    target.tecXlTvPic = Utils.findRequiredViewAsType(source, R.id.tec_xl_tv_pic, "field 'tecXlTvPic'", ImageView.class);
    target.tecXlTvName = Utils.findRequiredViewAsType(source, R.id.tec_xl_tv_name, "field 'tecXlTvName'", TextView.class);
    target.tecXlTvTime = Utils.findRequiredViewAsType(source, R.id.tec_xl_tv_time, "field 'tecXlTvTime'", TextView.class);
    target.tecXlTvPrice = Utils.findRequiredViewAsType(source, R.id.tec_xl_tv_price, "field 'tecXlTvPrice'", TextView.class);
    target.tecXlRvZj = Utils.findRequiredViewAsType(source, R.id.tec_xl_rv_zj, "field 'tecXlRvZj'", RecyclerView.class);
    target.tecPicTvXiliecontent = Utils.findRequiredViewAsType(source, R.id.tec_pic_tv_xiliecontent, "field 'tecPicTvXiliecontent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tec_xl_btn_allvideo, "field 'tecXlBtnAllvideo' and method 'onViewClicked'");
    target.tecXlBtnAllvideo = Utils.castView(view, R.id.tec_xl_btn_allvideo, "field 'tecXlBtnAllvideo'", Button.class);
    tecXlBtnAllvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xlLl = Utils.findRequiredViewAsType(source, R.id.xl_ll, "field 'xlLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tec_xl_iv_sc, "field 'tecXlIvSc' and method 'onViewClicked'");
    target.tecXlIvSc = Utils.castView(view, R.id.tec_xl_iv_sc, "field 'tecXlIvSc'", ImageView.class);
    tecXlIvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tec_xl_iv_share, "field 'tecXlIvShare' and method 'onViewClicked'");
    target.tecXlIvShare = Utils.castView(view, R.id.tec_xl_iv_share, "field 'tecXlIvShare'", ImageView.class);
    tecXlIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tec_xl_tv_buy, "field 'tecXlTvBuy' and method 'onViewClicked'");
    target.tecXlTvBuy = Utils.castView(view, R.id.tec_xl_tv_buy, "field 'tecXlTvBuy'", TextView.class);
    tecXlTvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so a second call can be detected.
    TecSVidTypeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views; code that reads them
    // afterwards, such as a late network callback, sees null.
    target.tecsvidback = null;
    target.flHead = null;
    target.tecXlVideoplayer = null;
    target.tecXlTvTitle = null;
    target.tecXlTvPic = null;
    target.tecXlTvName = null;
    target.tecXlTvTime = null;
    target.tecXlTvPrice = null;
    target.tecXlRvZj = null;
    target.tecPicTvXiliecontent = null;
    target.tecXlBtnAllvideo = null;
    target.xlLl = null;
    target.tecXlIvSc = null;
    target.tecXlIvShare = null;
    target.tecXlTvBuy = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    tecSvidBackView.setOnClickListener(null);
    tecSvidBackView = null;
    tecXlBtnAllvideoView.setOnClickListener(null);
    tecXlBtnAllvideoView = null;
    tecXlIvScView.setOnClickListener(null);
    tecXlIvScView = null;
    tecXlIvShareView.setOnClickListener(null);
    tecXlIvShareView = null;
    tecXlTvBuyView.setOnClickListener(null);
    tecXlTvBuyView = null;
  }
}
