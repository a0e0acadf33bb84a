/*
 * Connects the activity's fields and click handling to its layout. The constructor looks up each
 * required view under a root view and assigns it to the matching field. For the four clickable
 * views it also keeps the view and attaches a debouncing listener that forwards clicks to
 * onViewClicked. unbind reverses all of this and may be called only once.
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

public class ReleasedXiLieVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ReleasedXiLieVideoActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View view7f090186;

  private View view7f0901d1;

  private View view7f0901c4;

  private View view7f090268;

  @UiThread
  public ReleasedXiLieVideoActivity_ViewBinding(ReleasedXiLieVideoActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasedXiLieVideoActivity_ViewBinding(final ReleasedXiLieVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
    target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    view7f090186 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers only one call to
    // onViewClicked, for example only one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast to their field type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selet_fenlei, "field 'llSeletFenlei' and method 'onViewClicked'");
    target.llSeletFenlei = Utils.castView(view, R.id.ll_selet_fenlei, "field 'llSeletFenlei'", LinearLayout.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ShangChuan_Pic, "field 'llShangChuanPic' and method 'onViewClicked'");
    target.llShangChuanPic = Utils.castView(view, R.id.ll_ShangChuan_Pic, "field 'llShangChuanPic'", LinearLayout.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.released_btn, "field 'releasedBtn' and method 'onViewClicked'");
    target.releasedBtn = Utils.castView(view, R.id.released_btn, "field 'releasedBtn'", Button.class);
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fbVideoIvVido = Utils.findRequiredViewAsType(source, R.id.fb_video_iv_vido, "field 'fbVideoIvVido'", ImageView.class);
    target.fbVideoTvVideo = Utils.findRequiredViewAsType(source, R.id.fb_video_tv_video, "field 'fbVideoTvVideo'", TextView.class);
    target.videoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'videoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasedXiLieVideoActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFengmian = null;
    target.etTitle = null;
    target.etPrice = null;
    target.tvFenlei = null;
    target.llSeletFenlei = null;
    target.llShangChuanPic = null;
    target.releasedBtn = null;
    target.fbVideoIvVido = null;
    target.fbVideoTvVideo = null;
    target.videoRv = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
  }
}
