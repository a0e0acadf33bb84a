/*
 * Connects the activity's annotated fields and click handler to its layout in the ButterKnife
 * binding pattern. The constructor looks up each required view by id and stores it in the matching
 * activity field, and for back, favourite and share it also attaches a debounced click listener
 * that calls onViewClicked. unbind reverses this by clearing the fields and listeners, and it can
 * run only once per binding.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.xuesheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class StuVidTypeActivity_ViewBinding implements Unbinder {
  private StuVidTypeActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View stuIvBackView;

  private View stuIvVidZanView;

  private View stuVidIvFenXiangView;

  @UiThread
  public StuVidTypeActivity_ViewBinding(StuVidTypeActivity target) {
    // With only an activity given, the window's decor view serves as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuVidTypeActivity_ViewBinding(final StuVidTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.stu_iv_back, "field 'stuback' and method 'onViewClicked'");
    target.stuback = Utils.castView(view, R.id.stu_iv_back, "field 'stuback'", ImageView.class);
    stuIvBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not fire
    // onViewClicked twice; all three listeners send their clicks to the same handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler need only a typed lookup, with no listener and no saved
    // reference.
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.stuVideoplayer = Utils.findRequiredViewAsType(source, R.id.stu_videoplayer, "field 'stuVideoplayer'", JCVideoPlayerStandard.class);
    target.stuTvTitle = Utils.findRequiredViewAsType(source, R.id.stu_tv_title, "field 'stuTvTitle'", TextView.class);
    target.stuIvHeadPic = Utils.findRequiredViewAsType(source, R.id.stu_iv_HeadPic, "field 'stuIvHeadPic'", ImageView.class);
    target.stuVidTvName = Utils.findRequiredViewAsType(source, R.id.stu_vid_tv_Name, "field 'stuVidTvName'", TextView.class);
    target.stuVidTvTime = Utils.findRequiredViewAsType(source, R.id.stu_vid_tv_time, "field 'stuVidTvTime'", TextView.class);
    target.stuVidIvOK = Utils.findRequiredViewAsType(source, R.id.stu_vid_iv_OK, "field 'stuVidIvOK'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stu_iv_vid_Zan, "field 'stuIvVidZan' and method 'onViewClicked'");
    target.stuIvVidZan = Utils.castView(view, R.id.stu_iv_vid_Zan, "field 'stuIvVidZan'", ImageView.class);
    stuIvVidZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_vid_iv_FenXiang, "field 'stuVidIvFenXiang' and method 'onViewClicked'");
    target.stuVidIvFenXiang = Utils.castView(view, R.id.stu_vid_iv_FenXiang, "field 'stuVidIvFenXiang'", ImageView.class);
    stuVidIvFenXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StuVidTypeActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stuback = null;
    target.flHead = null;
    target.stuVideoplayer = null;
    target.stuTvTitle = null;
    target.stuIvHeadPic = null;
    target.stuVidTvName = null;
    target.stuVidTvTime = null;
    target.stuVidIvOK = null;
    target.ll = null;
    target.stuIvVidZan = null;
    target.stuVidIvFenXiang = null;

    // Removing the listeners lets the views stop holding the anonymous listeners, which reference
    // the activity.
    stuIvBackView.setOnClickListener(null);
    stuIvBackView = null;
    stuIvVidZanView.setOnClickListener(null);
    stuIvVidZanView = null;
    stuVidIvFenXiangView.setOnClickListener(null);
    stuVidIvFenXiangView = null;
  }
}
