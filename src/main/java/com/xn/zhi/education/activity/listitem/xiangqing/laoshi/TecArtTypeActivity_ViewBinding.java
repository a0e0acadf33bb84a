/*
 * Connects TecArtTypeActivity's layout views to its fields and routes taps on the collect and
 * share images to target.onViewClicked. The constructor does all lookups at once. unbind later
 * nulls those fields and detaches the two click listeners, and it may run only once.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class TecArtTypeActivity_ViewBinding implements Unbinder {
  private TecArtTypeActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View tecArtIvCollectView;

  private View tecArtIvShareView;

  @UiThread
  public TecArtTypeActivity_ViewBinding(TecArtTypeActivity target) {
    // Uses the window's decor view as the root to search, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TecArtTypeActivity_ViewBinding(final TecArtTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.tecArtTvTitle = Utils.findRequiredViewAsType(source, R.id.tec_art_tv_title, "field 'tecArtTvTitle'", TextView.class);
    target.tecArtTvName = Utils.findRequiredViewAsType(source, R.id.tec_art_tv_name, "field 'tecArtTvName'", TextView.class);
    target.tecArtTvTime = Utils.findRequiredViewAsType(source, R.id.tec_art_tv_time, "field 'tecArtTvTime'", TextView.class);
    target.tecArtTvBody = Utils.findRequiredViewAsType(source, R.id.tec_art_tv_body, "field 'tecArtTvBody'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tec_art_iv_collect, "field 'tecArtIvCollect' and method 'onViewClicked'");
    target.tecArtIvCollect = Utils.castView(view, R.id.tec_art_iv_collect, "field 'tecArtIvCollect'", ImageView.class);
    tecArtIvCollectView = view;
    // The debouncing listener lets one click through and drops further clicks until the main
    // thread has moved on, guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tec_art_iv_share, "field 'tecArtIvShare' and method 'onViewClicked'");
    target.tecArtIvShare = Utils.castView(view, R.id.tec_art_iv_share, "field 'tecArtIvShare'", ImageView.class);
    tecArtIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tecArtIvIcon = Utils.findRequiredViewAsType(source, R.id.tec_art_iv_icon, "field 'tecArtIvIcon'", ImageView.class);
    target.tecArtIvPic = Utils.findRequiredViewAsType(source, R.id.tec_art_iv_pic, "field 'tecArtIvPic'", ImageView.class);
    target.tecArtIvPinglun = Utils.findRequiredViewAsType(source, R.id.tec_art_iv_pinglun, "field 'tecArtIvPinglun'", ImageView.class);
    target.tecArtTvTranslatebody = Utils.findRequiredViewAsType(source, R.id.tec_art_tv_translatebody, "field 'tecArtTvTranslatebody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TecArtTypeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tecArtTvTitle = null;
    target.tecArtTvName = null;
    target.tecArtTvTime = null;
    target.tecArtTvBody = null;
    target.tecArtIvCollect = null;
    target.tecArtIvShare = null;
    target.tecArtIvIcon = null;
    target.tecArtIvPic = null;
    target.tecArtIvPinglun = null;
    target.tecArtTvTranslatebody = null;

    // Removing the listeners drops the reference to the activity that the anonymous listener
    // classes hold.
    tecArtIvCollectView.setOnClickListener(null);
    tecArtIvCollectView = null;
    tecArtIvShareView.setOnClickListener(null);
    tecArtIvShareView = null;
  }
}
