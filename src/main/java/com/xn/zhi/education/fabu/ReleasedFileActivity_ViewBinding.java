/*
 * Connects ReleasedFileActivity's annotated fields to views in its layout by resource id and
 * forwards clicks on four views to its handlers. The constructor looks up each view, stores it in
 * the matching activity field, and for clickable views keeps its own reference so unbind can
 * detach the listener later. The add-picture, add-file and release views call onViewClicked(View),
 * and the category row calls the no-argument onViewClicked(). unbind clears every field and
 * listener and can run only once per binding.
 */
package com.xn.zhi.education.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class ReleasedFileActivity_ViewBinding implements Unbinder {
  private ReleasedFileActivity target;

  private View view2131296509;

  private View view2131296508;

  private View view2131296872;

  private View view2131296721;

  @UiThread
  public ReleasedFileActivity_ViewBinding(ReleasedFileActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasedFileActivity_ViewBinding(final ReleasedFileActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if an id is missing from the layout or the view has the
    // wrong type, and the message names the field.
    target.fbFileTvAdd = Utils.findRequiredViewAsType(source, R.id.fb_file_tv_add, "field 'fbFileTvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_file_fl_addpic, "field 'fbFileFlAddpic' and method 'onViewClicked'");
    target.fbFileFlAddpic = Utils.castView(view, R.id.fb_file_fl_addpic, "field 'fbFileFlAddpic'", ImageView.class);
    // Kept so unbind can remove the listener; the activity field alone would not let this class
    // reach the view after the field is cleared.
    view2131296509 = view;
    // The debouncing listener filters rapid repeat clicks, which also limits double taps on the
    // release button before it is hidden.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.fbFileEtTitle = Utils.findRequiredViewAsType(source, R.id.fb_file_et_title, "field 'fbFileEtTitle'", EditText.class);
    target.fbFileIvVido = Utils.findRequiredViewAsType(source, R.id.fb_file_iv_vido, "field 'fbFileIvVido'", ImageView.class);
    target.fbFileTvFile = Utils.findRequiredViewAsType(source, R.id.fb_file_tv_file, "field 'fbFileTvFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_file_fl_addfile, "field 'fbFileFlAddfile' and method 'onViewClicked'");
    target.fbFileFlAddfile = Utils.castView(view, R.id.fb_file_fl_addfile, "field 'fbFileFlAddfile'", LinearLayout.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.released_btn, "field 'releasedBtn' and method 'onViewClicked'");
    target.releasedBtn = Utils.castView(view, R.id.released_btn, "field 'releasedBtn'", Button.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.fbFileLlLoad = Utils.findRequiredViewAsType(source, R.id.fb_file_ll_load, "field 'fbFileLlLoad'", LinearLayout.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selet_fenlei, "field 'llSeletFenlei' and method 'onViewClicked'");
    target.llSeletFenlei = Utils.castView(view, R.id.ll_selet_fenlei, "field 'llSeletFenlei'", LinearLayout.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The category row uses the overload without a view argument, since it has only one
        // action.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasedFileActivity target = this.target;
    // target is nulled first, so a second call to unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.fbFileTvAdd = null;
    target.fbFileFlAddpic = null;
    target.fbFileEtTitle = null;
    target.fbFileIvVido = null;
    target.fbFileTvFile = null;
    target.fbFileFlAddfile = null;
    target.releasedBtn = null;
    target.loading = null;
    target.fbFileLlLoad = null;
    target.tvFenlei = null;
    target.llSeletFenlei = null;

    // Each listener is removed so the views no longer call back into the activity.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
