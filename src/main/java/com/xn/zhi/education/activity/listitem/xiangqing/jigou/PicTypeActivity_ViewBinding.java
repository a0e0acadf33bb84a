/*
 * Connects a PicTypeActivity to the widgets in its layout, and later undoes that link. The
 * constructor looks up each required widget by resource id and assigns it to the activity's field.
 * For four clickable widgets it also installs a debouncing listener that forwards the click to the
 * activity's onViewClicked, and keeps each of those widgets in a field of this class. unbind may
 * run at most once after construction: it clears the activity's fields, removes the four listeners
 * and drops the stored widgets.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.jigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class PicTypeActivity_ViewBinding implements Unbinder {
  private PicTypeActivity target;

  private View view2131296393;

  private View view2131296823;

  private View view2131296825;

  private View view2131296826;

  @UiThread
  public PicTypeActivity_ViewBinding(PicTypeActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicTypeActivity_ViewBinding(final PicTypeActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: it is found once as a plain View and then cast, so the
    // same reference receives both the field assignment and the listener.
    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // widget has another type, so a layout mismatch shows up at binding time rather than as a
    // later null.
    target.picTvTitle = Utils.findRequiredViewAsType(source, R.id.pic_tv_title, "field 'picTvTitle'", TextView.class);
    target.picIvIcon = Utils.findRequiredViewAsType(source, R.id.pic_iv_icon, "field 'picIvIcon'", ImageView.class);
    target.picTvName = Utils.findRequiredViewAsType(source, R.id.pic_tv_name, "field 'picTvName'", TextView.class);
    target.picTvTime = Utils.findRequiredViewAsType(source, R.id.pic_tv_time, "field 'picTvTime'", TextView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.art_tv_allpl, "field 'artTvAllpl' and method 'onViewClicked'");
    target.artTvAllpl = Utils.castView(view, R.id.art_tv_allpl, "field 'artTvAllpl'", TextView.class);
    // Kept so unbind can detach this listener.
    view2131296393 = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picRvPl = Utils.findRequiredViewAsType(source, R.id.pic_rv_pl, "field 'picRvPl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pic_iv_collect, "field 'picIvCollect' and method 'onViewClicked'");
    target.picIvCollect = Utils.castView(view, R.id.pic_iv_collect, "field 'picIvCollect'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_iv_pinglun, "field 'picIvPinglun' and method 'onViewClicked'");
    target.picIvPinglun = Utils.castView(view, R.id.pic_iv_pinglun, "field 'picIvPinglun'", ImageView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_iv_share, "field 'picIvShare' and method 'onViewClicked'");
    target.picIvShare = Utils.castView(view, R.id.pic_iv_share, "field 'picIvShare'", ImageView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picTvContent = Utils.findRequiredViewAsType(source, R.id.pic_tv_content, "field 'picTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicTypeActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above trips on any repeated call.
    this.target = null;

    target.picTvTitle = null;
    target.picIvIcon = null;
    target.picTvName = null;
    target.picTvTime = null;
    target.picRv = null;
    target.artTvAllpl = null;
    target.picRvPl = null;
    target.picIvCollect = null;
    target.picIvPinglun = null;
    target.picIvShare = null;
    target.picTvContent = null;

    // The anonymous listeners capture the activity, so they are detached here; otherwise the
    // activity would stay reachable through these widgets.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
  }
}
