/*
 * Connects TecVidTypeActivity's annotated fields to views found in a view tree and routes clicks
 * on the back, collect and share views to onViewClicked. The constructor does all lookups and
 * listener setup; unbind reverses them and may run only once.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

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

public class TecVidTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TecVidTypeActivity target;

  /**
   * These three views are kept here because unbind must remove their listeners after the
   * activity's fields are nulled.
   */
  private View backView;
  private View zanView;
  private View fenXiangView;

  @UiThread
  public TecVidTypeActivity_ViewBinding(TecVidTypeActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TecVidTypeActivity_ViewBinding(final TecVidTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every id listed here must
    // exist in activity_tec_vid_type.
    view = Utils.findRequiredView(source, R.id.tec_iv_back, "field 'tecback' and method 'onViewClicked'");
    target.tecback = Utils.castView(view, R.id.tec_iv_back, "field 'tecback'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, which keeps a quick double tap from
    // firing two collect requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are only looked up and cast to their field types.
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tecVideoplayer = Utils.findRequiredViewAsType(source, R.id.tec_videoplayer, "field 'tecVideoplayer'", JCVideoPlayerStandard.class);
    target.tecTvTitle = Utils.findRequiredViewAsType(source, R.id.tec_tv_title, "field 'tecTvTitle'", TextView.class);
    target.tecIvHeadPic = Utils.findRequiredViewAsType(source, R.id.tec_iv_HeadPic, "field 'tecIvHeadPic'", ImageView.class);
    target.tecVidTvName = Utils.findRequiredViewAsType(source, R.id.tec_vid_tv_Name, "field 'tecVidTvName'", TextView.class);
    target.tecVidTvTime = Utils.findRequiredViewAsType(source, R.id.tec_vid_tv_time, "field 'tecVidTvTime'", TextView.class);
    target.tecVidIvOK = Utils.findRequiredViewAsType(source, R.id.tec_vid_iv_OK, "field 'tecVidIvOK'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tec_iv_vid_Zan, "field 'tecIvVidZan' and method 'onViewClicked'");
    target.tecIvVidZan = Utils.castView(view, R.id.tec_iv_vid_Zan, "field 'tecIvVidZan'", ImageView.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tec_vid_iv_FenXiang, "field 'tecVidIvFenXiang' and method 'onViewClicked'");
    target.tecVidIvFenXiang = Utils.castView(view, R.id.tec_vid_iv_FenXiang, "field 'tecVidIvFenXiang'", ImageView.class);
    fenXiangView = view;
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
    TecVidTypeActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tecback = null;
    target.flHead = null;
    target.tecVideoplayer = null;
    target.tecTvTitle = null;
    target.tecIvHeadPic = null;
    target.tecVidTvName = null;
    target.tecVidTvTime = null;
    target.tecVidIvOK = null;
    target.ll = null;
    target.tecIvVidZan = null;
    target.tecVidIvFenXiang = null;

    // Removing the listeners drops their reference to the activity, so these views no longer keep
    // it reachable.
    backView.setOnClickListener(null);
    backView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    fenXiangView.setOnClickListener(null);
    fenXiangView = null;
  }
}
