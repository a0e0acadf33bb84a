/*
 * Binds the views of a FileTypeActivity by looking each one up by resource id under a root view
 * and storing it in the activity's fields. Clicks on five of those views (the all-comments text,
 * the collect, comment and share icons, and the download row) all go to the activity's one
 * onViewClicked method, which tells them apart by view id. Those five views are also kept in this
 * object's own fields so that unbind can detach their listeners. The constructor needs the
 * activity's layout to exist already, and unbind may run only once.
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

public class FileTypeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private FileTypeActivity target;

  /**
   * These references exist only so unbind can remove the click listeners, so views without a click
   * handler get no field here.
   */
  private View allplView;
  private View scView;
  private View plView;
  private View shareView;
  private View downloadView;

  @UiThread
  public FileTypeActivity_ViewBinding(FileTypeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileTypeActivity_ViewBinding(final FileTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, and the text names the field for
    // that error.
    target.fileTvName = Utils.findRequiredViewAsType(source, R.id.file_tv_name, "field 'fileTvName'", TextView.class);
    target.fileTvGeshi = Utils.findRequiredViewAsType(source, R.id.file_tv_geshi, "field 'fileTvGeshi'", TextView.class);
    target.fileTvTitle = Utils.findRequiredViewAsType(source, R.id.file_tv_title, "field 'fileTvTitle'", TextView.class);
    target.fileTvPic = Utils.findRequiredViewAsType(source, R.id.file_tv_pic, "field 'fileTvPic'", ImageView.class);
    target.fileTvUsername = Utils.findRequiredViewAsType(source, R.id.file_tv_username, "field 'fileTvUsername'", TextView.class);
    target.fileTvUsertime = Utils.findRequiredViewAsType(source, R.id.file_tv_usertime, "field 'fileTvUsertime'", TextView.class);
    // Clickable views are first fetched untyped and then cast, so one reference serves both the
    // activity field and the saved listener view.
    view = Utils.findRequiredView(source, R.id.file_tv_allpl, "field 'fileTvAllpl' and method 'onViewClicked'");
    target.fileTvAllpl = Utils.castView(view, R.id.file_tv_allpl, "field 'fileTvAllpl'", TextView.class);
    allplView = view;
    // The debouncing listener drops a repeated tap that arrives while an earlier one is still
    // being handled, then forwards the tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fileRvPl = Utils.findRequiredViewAsType(source, R.id.file_rv_pl, "field 'fileRvPl'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.file_iv_sc, "field 'fileIvSc' and method 'onViewClicked'");
    target.fileIvSc = Utils.castView(view, R.id.file_iv_sc, "field 'fileIvSc'", ImageView.class);
    scView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_iv_pl, "field 'fileIvPl' and method 'onViewClicked'");
    target.fileIvPl = Utils.castView(view, R.id.file_iv_pl, "field 'fileIvPl'", ImageView.class);
    plView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_iv_share, "field 'fileIvShare' and method 'onViewClicked'");
    target.fileIvShare = Utils.castView(view, R.id.file_iv_share, "field 'fileIvShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so a second unbind finds null and
    // throws instead of clearing twice.
    FileTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the inflated views.
    target.fileTvName = null;
    target.fileTvGeshi = null;
    target.fileTvTitle = null;
    target.fileTvPic = null;
    target.fileTvUsername = null;
    target.fileTvUsertime = null;
    target.fileTvAllpl = null;
    target.fileRvPl = null;
    target.ll = null;
    target.fileIvSc = null;
    target.fileIvPl = null;
    target.fileIvShare = null;
    target.llDownload = null;
    target.tvContent = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    allplView.setOnClickListener(null);
    allplView = null;
    scView.setOnClickListener(null);
    scView = null;
    plView.setOnClickListener(null);
    plView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
