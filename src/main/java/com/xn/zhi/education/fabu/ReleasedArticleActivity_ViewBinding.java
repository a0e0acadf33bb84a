/*
 * Connects ReleasedArticleActivity's bound fields and its onViewClicked handler to the views of
 * its layout, and undoes both in unbind. The constructor finds each required view under the source
 * view, casts it to the field's type and stores it on the target. Four of these views also get a
 * debounced click listener that forwards to onViewClicked, and they are kept in their own fields
 * so unbind can remove those listeners after nulling the target's fields. unbind works only once.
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

public class ReleasedArticleActivity_ViewBinding implements Unbinder {
  private ReleasedArticleActivity target;

  private View llShangChuanPicView;
  private View releasedBtnView;
  private View ivFengmianView;
  private View llSeletFenleiView;

  @UiThread
  public ReleasedArticleActivity_ViewBinding(ReleasedArticleActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasedArticleActivity_ViewBinding(final ReleasedArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout, so a renamed id fails at bind time instead of surfacing later as a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_ShangChuan_Pic, "field 'llShangChuanPic' and method 'onViewClicked'");
    target.llShangChuanPic = Utils.castView(view, R.id.ll_ShangChuan_Pic, "field 'llShangChuanPic'", LinearLayout.class);
    llShangChuanPicView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.released_btn, "field 'releasedBtn' and method 'onViewClicked'");
    target.releasedBtn = Utils.castView(view, R.id.released_btn, "field 'releasedBtn'", Button.class);
    releasedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
    target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    ivFengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvImageImg = Utils.findRequiredViewAsType(source, R.id.rlv_image_img, "field 'rlvImageImg'", RecyclerView.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selet_fenlei, "field 'llSeletFenlei' and method 'onViewClicked'");
    target.llSeletFenlei = Utils.castView(view, R.id.ll_selet_fenlei, "field 'llSeletFenlei'", LinearLayout.class);
    llSeletFenleiView = view;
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
    ReleasedArticleActivity target = this.target;
    // A second unbind finds target already null and throws, so reusing a cleared binding fails
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContext = null;
    target.llShangChuanPic = null;
    target.releasedBtn = null;
    target.ivFengmian = null;
    target.rlvImageImg = null;
    target.tvFenlei = null;
    target.llSeletFenlei = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity reachable after unbind.
    llShangChuanPicView.setOnClickListener(null);
    llShangChuanPicView = null;
    releasedBtnView.setOnClickListener(null);
    releasedBtnView = null;
    ivFengmianView.setOnClickListener(null);
    ivFengmianView = null;
    llSeletFenleiView.setOnClickListener(null);
    llSeletFenleiView = null;
  }
}
