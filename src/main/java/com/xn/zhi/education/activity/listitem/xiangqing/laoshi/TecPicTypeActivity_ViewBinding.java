/*
 * Connects TecPicTypeActivity to its layout. The constructor looks up seven views by id, stores
 * them in the activity's fields, and wires the collect and share icons to the activity's
 * onViewClicked. unbind reverses this and can run only once.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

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

public class TecPicTypeActivity_ViewBinding implements Unbinder {
  private TecPicTypeActivity target;

  /**
   * Kept so unbind can remove the collect icon's click listener.
   */
  private View view2131297046;

  /**
   * Kept so unbind can remove the share icon's click listener.
   */
  private View view2131297048;

  @UiThread
  public TecPicTypeActivity_ViewBinding(TecPicTypeActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TecPicTypeActivity_ViewBinding(final TecPicTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, instead of
    // leaving the field null.
    target.tecPicTvTitle = Utils.findRequiredViewAsType(source, R.id.tec_pic_tv_title, "field 'tecPicTvTitle'", TextView.class);
    target.tecPicIvIcon = Utils.findRequiredViewAsType(source, R.id.tec_pic_iv_icon, "field 'tecPicIvIcon'", ImageView.class);
    target.tecPicTvName = Utils.findRequiredViewAsType(source, R.id.tec_pic_tv_name, "field 'tecPicTvName'", TextView.class);
    target.tecPicTvTime = Utils.findRequiredViewAsType(source, R.id.tec_pic_tv_time, "field 'tecPicTvTime'", TextView.class);
    target.tecPicRv = Utils.findRequiredViewAsType(source, R.id.tec_pic_rv, "field 'tecPicRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tec_pic_iv_collect, "field 'tecPicIvCollect' and method 'onViewClicked'");
    target.tecPicIvCollect = Utils.castView(view, R.id.tec_pic_iv_collect, "field 'tecPicIvCollect'", ImageView.class);
    view2131297046 = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap starts at most one collect
    // or share action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tec_pic_iv_share, "field 'tecPicIvShare' and method 'onViewClicked'");
    target.tecPicIvShare = Utils.castView(view, R.id.tec_pic_iv_share, "field 'tecPicIvShare'", ImageView.class);
    view2131297048 = view;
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
    TecPicTypeActivity target = this.target;
    // A second unbind throws here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tecPicTvTitle = null;
    target.tecPicIvIcon = null;
    target.tecPicTvName = null;
    target.tecPicTvTime = null;
    target.tecPicRv = null;
    target.tecPicIvCollect = null;
    target.tecPicIvShare = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}
