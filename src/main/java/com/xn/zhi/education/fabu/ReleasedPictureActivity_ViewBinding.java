/*
 * Connects ReleasedPictureActivity's annotated fields to views from its layout and sends clicks on
 * four of them to onViewClicked. The one-argument constructor searches the activity's decor view;
 * the two-argument one searches any given root. References to the four clickable views are kept so
 * unbind can remove their listeners. unbind then nulls the activity's fields and may be called
 * only once.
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

public class ReleasedPictureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private ReleasedPictureActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view7f0901d1;

  private View view7f090268;

  private View view7f0901c4;

  private View view7f090186;

  @UiThread
  public ReleasedPictureActivity_ViewBinding(ReleasedPictureActivity target) {
    // Views are looked up under the window's decor view, which contains the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasedPictureActivity_ViewBinding(final ReleasedPictureActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the text names the field in that
    // error.
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selet_fenlei, "field 'llSeletFenlei' and method 'onViewClicked'");
    target.llSeletFenlei = Utils.castView(view, R.id.ll_selet_fenlei, "field 'llSeletFenlei'", LinearLayout.class);
    view7f0901d1 = view;
    // The debouncing listener drops further clicks until its reset runs, so one quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvImageImg = Utils.findRequiredViewAsType(source, R.id.rlv_image_img, "field 'rlvImageImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.released_btn, "field 'releasedBtn' and method 'onViewClicked'");
    target.releasedBtn = Utils.castView(view, R.id.released_btn, "field 'releasedBtn'", Button.class);
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ShangChuan_Pic, "field 'llShangChuanPic' and method 'onViewClicked'");
    target.llShangChuanPic = Utils.castView(view, R.id.ll_ShangChuan_Pic, "field 'llShangChuanPic'", LinearLayout.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
    target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasedPictureActivity target = this.target;
    // A second unbind call fails here rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFenlei = null;
    target.llSeletFenlei = null;
    target.rlvImageImg = null;
    target.releasedBtn = null;
    target.llShangChuanPic = null;
    target.ivFengmian = null;
    target.etTitle = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous click handlers.
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
