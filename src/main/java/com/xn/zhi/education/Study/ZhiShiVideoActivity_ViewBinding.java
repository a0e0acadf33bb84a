/*
 * ButterKnife binding for ZhiShiVideoActivity: it looks up the activity's seven views by id and
 * stores them in its fields. It sends clicks on the back, favourite and share views to the
 * activity's onViewClicked. It keeps those three views so that unbind can detach their listeners
 * and clear every field.
 */
package com.xn.zhi.education.Study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ZhiShiVideoActivity_ViewBinding implements Unbinder {
  private ZhiShiVideoActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the two fields below play the same
   * role for the other clickable views.
   */
  private View view2131296403;

  private View view2131297220;

  private View view2131297221;

  @UiThread
  public ZhiShiVideoActivity_ViewBinding(ZhiShiVideoActivity target) {
    // Without an explicit root, the search for views starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiShiVideoActivity_ViewBinding(final ZhiShiVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296403 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled; the handler itself switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.xlVideoplayer = Utils.findRequiredViewAsType(source, R.id.xl_videoplayer, "field 'xlVideoplayer'", JCVideoPlayerStandard.class);
    target.xlTvTitle = Utils.findRequiredViewAsType(source, R.id.xl_tv_title, "field 'xlTvTitle'", TextView.class);
    target.xlLl = Utils.findRequiredViewAsType(source, R.id.xl_ll, "field 'xlLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xl_iv_sc, "field 'xlIvSc' and method 'onViewClicked'");
    target.xlIvSc = Utils.castView(view, R.id.xl_iv_sc, "field 'xlIvSc'", ImageView.class);
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xl_iv_share, "field 'xlIvShare' and method 'onViewClicked'");
    target.xlIvShare = Utils.castView(view, R.id.xl_iv_share, "field 'xlIvShare'", ImageView.class);
    view2131297221 = view;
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
    ZhiShiVideoActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.flHead = null;
    target.xlVideoplayer = null;
    target.xlTvTitle = null;
    target.xlLl = null;
    target.xlIvSc = null;
    target.xlIvShare = null;

    // Removing the listeners stops the views from keeping references to the released activity.
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
  }
}
