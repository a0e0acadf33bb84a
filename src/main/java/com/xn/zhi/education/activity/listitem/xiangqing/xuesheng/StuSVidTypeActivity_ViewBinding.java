/*
 * Connects the annotated fields of StuSVidTypeActivity to views found under a root view and routes
 * clicks on five of them to its onViewClicked. The one-argument constructor uses the window's
 * decor view as that root; the two-argument one looks up each required view, casts it to its
 * field's type and, for each clickable view, keeps the view in a field. unbind clears the target's
 * fields, removes those listeners, and throws if called a second time.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.xuesheng;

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
 * 教学视频界面-系列视频
 */
public class StuSVidTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks bindings that have already been cleared.
   */
  private StuSVidTypeActivity target;

  /**
   * The five clickable views are kept here only so that unbind can detach their listeners.
   */
  private View view2131296991;
  private View view2131296998;
  private View view2131296999;
  private View view2131297000;
  private View view2131297003;

  @UiThread
  public StuSVidTypeActivity_ViewBinding(StuSVidTypeActivity target) {
    // Searches the whole window, so every bound id must be present somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuSVidTypeActivity_ViewBinding(final StuSVidTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception whose message includes this description, instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.stu_svid_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.stu_svid_back, "field 'back'", ImageView.class);
    view2131296991 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling only need to be looked up and cast in one call.
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.stuXlVideoplayer = Utils.findRequiredViewAsType(source, R.id.stu_xl_videoplayer, "field 'stuXlVideoplayer'", JCVideoPlayerStandard.class);
    target.stuXlTvTitle = Utils.findRequiredViewAsType(source, R.id.stu_xl_tv_title, "field 'stuXlTvTitle'", TextView.class);
    target.stuXlTvPic = Utils.findRequiredViewAsType(source, R.id.stu_xl_tv_pic, "field 'stuXlTvPic'", ImageView.class);
    target.stuXlTvName = Utils.findRequiredViewAsType(source, R.id.stu_xl_tv_name, "field 'stuXlTvName'", TextView.class);
    target.stuXlTvTime = Utils.findRequiredViewAsType(source, R.id.stu_xl_tv_time, "field 'stuXlTvTime'", TextView.class);
    target.stuXlTvPrice = Utils.findRequiredViewAsType(source, R.id.stu_xl_tv_price, "field 'stuXlTvPrice'", TextView.class);
    target.stuXlRvZj = Utils.findRequiredViewAsType(source, R.id.stu_xl_rv_zj, "field 'stuXlRvZj'", RecyclerView.class);
    target.stuPicTvXiliecontent = Utils.findRequiredViewAsType(source, R.id.stu_pic_tv_xiliecontent, "field 'stuPicTvXiliecontent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stu_xl_btn_allvideo, "field 'stuXlBtnAllvideo' and method 'onViewClicked'");
    target.stuXlBtnAllvideo = Utils.castView(view, R.id.stu_xl_btn_allvideo, "field 'stuXlBtnAllvideo'", Button.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stuXlLl = Utils.findRequiredViewAsType(source, R.id.stu_xl_ll, "field 'stuXlLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stu_xl_iv_sc, "field 'stuXlIvSc' and method 'onViewClicked'");
    target.stuXlIvSc = Utils.castView(view, R.id.stu_xl_iv_sc, "field 'stuXlIvSc'", ImageView.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_xl_iv_share, "field 'stuXlIvShare' and method 'onViewClicked'");
    target.stuXlIvShare = Utils.castView(view, R.id.stu_xl_iv_share, "field 'stuXlIvShare'", ImageView.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_xl_tv_buy, "field 'stuXlTvBuy' and method 'onViewClicked'");
    target.stuXlTvBuy = Utils.castView(view, R.id.stu_xl_tv_buy, "field 'stuXlTvBuy'", TextView.class);
    view2131297003 = view;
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
    StuSVidTypeActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.back = null;
    target.flHead = null;
    target.stuXlVideoplayer = null;
    target.stuXlTvTitle = null;
    target.stuXlTvPic = null;
    target.stuXlTvName = null;
    target.stuXlTvTime = null;
    target.stuXlTvPrice = null;
    target.stuXlRvZj = null;
    target.stuPicTvXiliecontent = null;
    target.stuXlBtnAllvideo = null;
    target.stuXlLl = null;
    target.stuXlIvSc = null;
    target.stuXlIvShare = null;
    target.stuXlTvBuy = null;

    // Detaching the listeners stops the views from keeping a reference back to the target.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
