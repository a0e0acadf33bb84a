/*
 * Binds the views of the teacher file detail screen to the fields of TecFileTypeActivity and
 * routes clicks on three of them to the activity. The constructors look up every view by id and
 * assign it to the target. The download row, the sc icon and the share icon each get a click
 * listener that calls target.onViewClicked with the tapped view, so the activity tells them apart
 * by the view's id. unbind() later clears the fields and removes those listeners. It may run only
 * once per binding.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class TecFileTypeActivity_ViewBinding implements Unbinder {
  private TecFileTypeActivity target;

  /**
   * The three clickable views are kept here so unbind() can detach their listeners after the
   * target's own fields have been set to null.
   */
  private View tecLlDownloadView;

  private View tecFileIvScView;

  private View tecFileIvShareView;

  @UiThread
  public TecFileTypeActivity_ViewBinding(TecFileTypeActivity target) {
    // With only the activity given, lookups start from the window's decor view, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TecFileTypeActivity_ViewBinding(final TecFileTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the stated class, so a layout change fails at bind time rather than later.
    target.tecFileTvName = Utils.findRequiredViewAsType(source, R.id.tec_file_tv_name, "field 'tecFileTvName'", TextView.class);
    target.tecFileTvGeshi = Utils.findRequiredViewAsType(source, R.id.tec_file_tv_geshi, "field 'tecFileTvGeshi'", TextView.class);
    // The plain lookup is kept in view so the same instance can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tec_ll_download, "field 'tecLlDownload' and method 'onViewClicked'");
    target.tecLlDownload = Utils.castView(view, R.id.tec_ll_download, "field 'tecLlDownload'", LinearLayout.class);
    tecLlDownloadView = view;
    // DebouncingOnClickListener drops a second click that comes in before the first has been
    // handled, so one tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tecFileTvTitle = Utils.findRequiredViewAsType(source, R.id.tec_file_tv_title, "field 'tecFileTvTitle'", TextView.class);
    target.tecFileTvPic = Utils.findRequiredViewAsType(source, R.id.tec_file_tv_pic, "field 'tecFileTvPic'", ImageView.class);
    target.tecFileTvUsername = Utils.findRequiredViewAsType(source, R.id.tec_file_tv_username, "field 'tecFileTvUsername'", TextView.class);
    target.tecFileTvUsertime = Utils.findRequiredViewAsType(source, R.id.tec_file_tv_usertime, "field 'tecFileTvUsertime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tec_file_iv_sc, "field 'tecFileIvSc' and method 'onViewClicked'");
    target.tecFileIvSc = Utils.castView(view, R.id.tec_file_iv_sc, "field 'tecFileIvSc'", ImageView.class);
    tecFileIvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tec_file_iv_share, "field 'tecFileIvShare' and method 'onViewClicked'");
    target.tecFileIvShare = Utils.castView(view, R.id.tec_file_iv_share, "field 'tecFileIvShare'", ImageView.class);
    tecFileIvShareView = view;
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
    TecFileTypeActivity target = this.target;
    // A second unbind() call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tecFileTvName = null;
    target.tecFileTvGeshi = null;
    target.tecLlDownload = null;
    target.tecFileTvTitle = null;
    target.tecFileTvPic = null;
    target.tecFileTvUsername = null;
    target.tecFileTvUsertime = null;
    target.ll = null;
    target.tecFileIvSc = null;
    target.tecFileIvShare = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    tecLlDownloadView.setOnClickListener(null);
    tecLlDownloadView = null;
    tecFileIvScView.setOnClickListener(null);
    tecFileIvScView = null;
    tecFileIvShareView.setOnClickListener(null);
    tecFileIvShareView = null;
  }
}
