/*
 * Binds VidTypeActivity's view fields and click handlers by resource id, which is the code that
 * ButterKnife.bind(this) in the activity relies on. The constructor looks up each required view,
 * stores it in the matching field, and wires the five clickable views to onViewClicked through
 * debouncing listeners. It keeps those five views so unbind can remove their listeners. unbind
 * nulls every field and listener and may run only once.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.jigou;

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

import com.xn.zhi.education.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VidTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private VidTypeActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View tvAllPingLunClickView;
  private View ivZanClickView;
  private View ivFaPingLunClickView;
  private View ivFenXiangClickView;
  private View backClickView;

  /**
   * Binds against the window's decor view, so every id must be found somewhere in the activity's
   * layout.
   */
  @UiThread
  public VidTypeActivity_ViewBinding(VidTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VidTypeActivity_ViewBinding(final VidTypeActivity target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JCVideoPlayerStandard.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_HeadPic, "field 'ivHeadPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivOK = Utils.findRequiredViewAsType(source, R.id.iv_OK, "field 'ivOK'", ImageView.class);
    // Looked up as a plain View first because the same view serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_AllPingLun, "field 'tvAllPingLun' and method 'onViewClicked'");
    target.tvAllPingLun = Utils.castView(view, R.id.tv_AllPingLun, "field 'tvAllPingLun'", TextView.class);
    tvAllPingLunClickView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled. All five views call onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.PinglunRv = Utils.findRequiredViewAsType(source, R.id.Pinglun_rv, "field 'PinglunRv'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_Zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = Utils.castView(view, R.id.iv_video_Zan, "field 'ivZan'", ImageView.class);
    ivZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_Fa_PingLun, "field 'ivFaPingLun' and method 'onViewClicked'");
    target.ivFaPingLun = Utils.castView(view, R.id.iv_video_Fa_PingLun, "field 'ivFaPingLun'", ImageView.class);
    ivFaPingLunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_FenXiang, "field 'ivFenXiang' and method 'onViewClicked'");
    target.ivFenXiang = Utils.castView(view, R.id.iv_video_FenXiang, "field 'ivFenXiang'", ImageView.class);
    ivFenXiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vidTvContent = Utils.findRequiredViewAsType(source, R.id.vid_tv_content, "field 'vidTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VidTypeActivity target = this.target;
    // A second unbind throws instead of failing on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.tvTitle = null;
    target.ivHeadPic = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivOK = null;
    target.tvAllPingLun = null;
    target.PinglunRv = null;
    target.ll = null;
    target.ivZan = null;
    target.ivFaPingLun = null;
    target.ivFenXiang = null;
    target.back = null;
    target.vidTvContent = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the click handlers.
    tvAllPingLunClickView.setOnClickListener(null);
    tvAllPingLunClickView = null;
    ivZanClickView.setOnClickListener(null);
    ivZanClickView = null;
    ivFaPingLunClickView.setOnClickListener(null);
    ivFaPingLunClickView = null;
    ivFenXiangClickView.setOnClickListener(null);
    ivFenXiangClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
