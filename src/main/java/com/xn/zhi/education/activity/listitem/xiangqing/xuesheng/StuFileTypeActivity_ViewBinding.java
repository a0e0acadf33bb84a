/*
 * Connects StuFileTypeActivity's annotated fields and its onViewClicked handler to the views in
 * its layout, and undoes that in unbind. The constructor looks up each view by id under the source
 * view, casts it to the field's type and stores it on the target. The three clickable views are
 * also kept here so unbind can remove their listeners. Calls must run on the UI thread, and unbind
 * may be called only once per binding.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.xuesheng;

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

public class StuFileTypeActivity_ViewBinding implements Unbinder {
  private StuFileTypeActivity target;

  private View stuLlDownloadView;

  private View stuFileIvScView;

  private View stuFileIvShareView;

  @UiThread
  public StuFileTypeActivity_ViewBinding(StuFileTypeActivity target) {
    // The single-argument form uses the activity's decor view as the search root, so the content
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuFileTypeActivity_ViewBinding(final StuFileTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type, so a layout change that drops one of these ids fails here at
    // bind time.
    target.stuFileTvName = Utils.findRequiredViewAsType(source, R.id.stu_file_tv_name, "field 'stuFileTvName'", TextView.class);
    target.stuFileTvGeshi = Utils.findRequiredViewAsType(source, R.id.stu_file_tv_geshi, "field 'stuFileTvGeshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stu_ll_download, "field 'stuLlDownload' and method 'onViewClicked'");
    target.stuLlDownload = Utils.castView(view, R.id.stu_ll_download, "field 'stuLlDownload'", LinearLayout.class);
    stuLlDownloadView = view;
    // Clicks reach onViewClicked through a debouncing listener, which drops further clicks on any
    // such listener until the main thread's next pass. The activity later replaces this particular
    // listener once the file details load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stuFileTvTitle = Utils.findRequiredViewAsType(source, R.id.stu_file_tv_title, "field 'stuFileTvTitle'", TextView.class);
    target.stuFileTvPic = Utils.findRequiredViewAsType(source, R.id.stu_file_tv_pic, "field 'stuFileTvPic'", ImageView.class);
    target.stuFileTvUsername = Utils.findRequiredViewAsType(source, R.id.stu_file_tv_username, "field 'stuFileTvUsername'", TextView.class);
    target.stuFileTvUsertime = Utils.findRequiredViewAsType(source, R.id.stu_file_tv_usertime, "field 'stuFileTvUsertime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stu_file_iv_sc, "field 'stuFileIvSc' and method 'onViewClicked'");
    target.stuFileIvSc = Utils.castView(view, R.id.stu_file_iv_sc, "field 'stuFileIvSc'", ImageView.class);
    stuFileIvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_file_iv_share, "field 'stuFileIvShare' and method 'onViewClicked'");
    target.stuFileIvShare = Utils.castView(view, R.id.stu_file_iv_share, "field 'stuFileIvShare'", ImageView.class);
    stuFileIvShareView = view;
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
    StuFileTypeActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stuFileTvName = null;
    target.stuFileTvGeshi = null;
    target.stuLlDownload = null;
    target.stuFileTvTitle = null;
    target.stuFileTvPic = null;
    target.stuFileTvUsername = null;
    target.stuFileTvUsertime = null;
    target.ll = null;
    target.stuFileIvSc = null;
    target.stuFileIvShare = null;

    // Listeners are removed so these views no longer reach the activity through their click
    // callbacks after unbinding.
    stuLlDownloadView.setOnClickListener(null);
    stuLlDownloadView = null;
    stuFileIvScView.setOnClickListener(null);
    stuFileIvScView = null;
    stuFileIvShareView.setOnClickListener(null);
    stuFileIvShareView = null;
  }
}
