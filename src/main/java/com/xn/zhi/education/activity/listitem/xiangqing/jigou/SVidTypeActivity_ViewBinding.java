/*
 * Looks up the views of the activity's layout and stores them in the activity's fields. It routes
 * taps on seven of those views to the activity's single onViewClicked method. The two constructors
 * do all the lookups at once, and unbind later clears every field and listener. The activity's
 * content view must already be set before construction, because each lookup is required and fails
 * when the view is absent.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.jigou;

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

public class SVidTypeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the binding as already released.
   */
  private SVidTypeActivity target;

  /**
   * References to the seven clickable views are kept only so that unbind can detach their
   * listeners later.
   */
  private View backView;
  private View xlBtnAllvideoView;
  private View xlTvAllplView;
  private View xlIvScView;
  private View xlIvPlView;
  private View xlIvShareView;
  private View xlTvBuyView;

  @UiThread
  public SVidTypeActivity_ViewBinding(SVidTypeActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SVidTypeActivity_ViewBinding(final SVidTypeActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View first, then cast, so the same reference can be
    // stored for unbind and given a listener; the description string only feeds the error message
    // if the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener calls the same onViewClicked, so that method must tell the seven views apart
    // through the passed view's id. DebouncingOnClickListener drops a second click that arrives
    // before the first has been let through, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step and are not remembered by
    // the binding.
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.xlVideoplayer = Utils.findRequiredViewAsType(source, R.id.xl_videoplayer, "field 'xlVideoplayer'", JCVideoPlayerStandard.class);
    target.xlTvTitle = Utils.findRequiredViewAsType(source, R.id.xl_tv_title, "field 'xlTvTitle'", TextView.class);
    target.xlTvPic = Utils.findRequiredViewAsType(source, R.id.xl_tv_pic, "field 'xlTvPic'", ImageView.class);
    target.xlTvName = Utils.findRequiredViewAsType(source, R.id.xl_tv_name, "field 'xlTvName'", TextView.class);
    target.xlTvTime = Utils.findRequiredViewAsType(source, R.id.xl_tv_time, "field 'xlTvTime'", TextView.class);
    target.xlTvPrice = Utils.findRequiredViewAsType(source, R.id.xl_tv_price, "field 'xlTvPrice'", TextView.class);
    target.xlRvPl = Utils.findRequiredViewAsType(source, R.id.xl_rv_pl, "field 'xlRvPl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.xl_btn_allvideo, "field 'xlBtnAllvideo' and method 'onViewClicked'");
    target.xlBtnAllvideo = Utils.castView(view, R.id.xl_btn_allvideo, "field 'xlBtnAllvideo'", Button.class);
    xlBtnAllvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xl_tv_allpl, "field 'xlTvAllpl' and method 'onViewClicked'");
    target.xlTvAllpl = Utils.castView(view, R.id.xl_tv_allpl, "field 'xlTvAllpl'", TextView.class);
    xlTvAllplView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A failed lookup or cast here throws, which leaves the activity with only the fields assigned
    // so far.
    target.xlLl = Utils.findRequiredViewAsType(source, R.id.xl_ll, "field 'xlLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xl_iv_sc, "field 'xlIvSc' and method 'onViewClicked'");
    target.xlIvSc = Utils.castView(view, R.id.xl_iv_sc, "field 'xlIvSc'", ImageView.class);
    xlIvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xl_iv_pl, "field 'xlIvPl' and method 'onViewClicked'");
    target.xlIvPl = Utils.castView(view, R.id.xl_iv_pl, "field 'xlIvPl'", ImageView.class);
    xlIvPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xl_iv_share, "field 'xlIvShare' and method 'onViewClicked'");
    target.xlIvShare = Utils.castView(view, R.id.xl_iv_share, "field 'xlIvShare'", ImageView.class);
    xlIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xl_tv_buy, "field 'xlTvBuy' and method 'onViewClicked'");
    target.xlTvBuy = Utils.castView(view, R.id.xl_tv_buy, "field 'xlTvBuy'", TextView.class);
    xlTvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three lookups have no listener, so unbind only needs to null their activity
    // fields.
    target.xlRvZj = Utils.findRequiredViewAsType(source, R.id.xl_rv_zj, "field 'xlRvZj'", RecyclerView.class);
    target.picTvXiliecontent = Utils.findRequiredViewAsType(source, R.id.pic_tv_xiliecontent, "field 'picTvXiliecontent'", TextView.class);
    target.svidTvContent = Utils.findRequiredViewAsType(source, R.id.svid_tv_content, "field 'svidTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SVidTypeActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing, because target was
    // set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulling every bound field stops the activity from holding on to views after they are
    // released.
    target.back = null;
    target.flHead = null;
    target.xlVideoplayer = null;
    target.xlTvTitle = null;
    target.xlTvPic = null;
    target.xlTvName = null;
    target.xlTvTime = null;
    target.xlTvPrice = null;
    target.xlRvPl = null;
    target.xlBtnAllvideo = null;
    target.xlTvAllpl = null;
    target.xlLl = null;
    target.xlIvSc = null;
    target.xlIvPl = null;
    target.xlIvShare = null;
    target.xlTvBuy = null;
    target.xlRvZj = null;
    target.picTvXiliecontent = null;
    target.svidTvContent = null;

    // Each listener's inner class captures the activity, so it is removed from its view before the
    // stored reference is dropped; otherwise a surviving view would keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    xlBtnAllvideoView.setOnClickListener(null);
    xlBtnAllvideoView = null;
    xlTvAllplView.setOnClickListener(null);
    xlTvAllplView = null;
    xlIvScView.setOnClickListener(null);
    xlIvScView = null;
    xlIvPlView.setOnClickListener(null);
    xlIvPlView = null;
    xlIvShareView.setOnClickListener(null);
    xlIvShareView = null;
    xlTvBuyView.setOnClickListener(null);
    xlTvBuyView = null;
  }
}
