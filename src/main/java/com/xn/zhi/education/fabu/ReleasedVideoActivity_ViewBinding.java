/*
 * Connects ReleasedVideoActivity's @BindView fields and @OnClick handlers to the views of its
 * layout, and undoes that in unbind. The constructor looks up each required view by id, casts it
 * to the field's type, and attaches a debouncing click listener to each of the four clickable
 * views. Those four views are also kept in fields, so that after unbind has nulled the activity's
 * references it can detach their listeners too.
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

public class ReleasedVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second call to unbind is
   * detected.
   */
  private ReleasedVideoActivity target;

  /**
   * These view fields are kept only so that unbind can remove the listeners attached here.
   */
  private View view2131296515;

  private View view2131296516;

  private View view2131296872;

  private View view2131296721;

  @UiThread
  public ReleasedVideoActivity_ViewBinding(ReleasedVideoActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasedVideoActivity_ViewBinding(final ReleasedVideoActivity target, View source) {
    this.target = target;

    View view;
    target.fbVideoTvAdd = Utils.findRequiredViewAsType(source, R.id.fb_video_tv_add, "field 'fbVideoTvAdd'", TextView.class);
    // findRequiredView throws if the id is not in the layout, so a missing view fails at bind time
    // rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.fb_video_fl_addpic, "field 'fbVideoFlAddpic' and method 'onViewClicked'");
    target.fbVideoFlAddpic = Utils.castView(view, R.id.fb_video_fl_addpic, "field 'fbVideoFlAddpic'", ImageView.class);
    view2131296515 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, which limits double launches of
    // the picker or the upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fbVideoEtTitle = Utils.findRequiredViewAsType(source, R.id.fb_video_et_title, "field 'fbVideoEtTitle'", EditText.class);
    target.fbVideoIvVido = Utils.findRequiredViewAsType(source, R.id.fb_video_iv_vido, "field 'fbVideoIvVido'", ImageView.class);
    target.fbVideoTvVideo = Utils.findRequiredViewAsType(source, R.id.fb_video_tv_video, "field 'fbVideoTvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_video_fl_addvideo, "field 'fbVideoFlAddvideo' and method 'onViewClicked'");
    target.fbVideoFlAddvideo = Utils.castView(view, R.id.fb_video_fl_addvideo, "field 'fbVideoFlAddvideo'", LinearLayout.class);
    view2131296516 = view;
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
    target.fbVideoLlLoad = Utils.findRequiredViewAsType(source, R.id.fb_video_ll_load, "field 'fbVideoLlLoad'", LinearLayout.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selet_fenlei, "field 'llSeletFenlei' and method 'onViewClicked'");
    target.llSeletFenlei = Utils.castView(view, R.id.ll_selet_fenlei, "field 'llSeletFenlei'", LinearLayout.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The category row calls the no-argument overload, unlike the other three clickable views.
        target.onViewClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasedVideoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbVideoTvAdd = null;
    target.fbVideoFlAddpic = null;
    target.fbVideoEtTitle = null;
    target.fbVideoIvVido = null;
    target.fbVideoTvVideo = null;
    target.fbVideoFlAddvideo = null;
    target.releasedBtn = null;
    target.fbVideoLlLoad = null;
    target.tvFenlei = null;
    target.llSeletFenlei = null;
    target.loading = null;

    // Clearing the listeners drops their references to the activity, so these views no longer hold
    // on to it after unbind.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
