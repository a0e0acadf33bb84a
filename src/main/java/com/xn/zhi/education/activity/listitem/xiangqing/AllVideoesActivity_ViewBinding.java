/*
 * ButterKnife view binding for the all-videos screen. It finds the one RecyclerView by id under
 * the given root, which is the decor view by default, and stores it in the activity; unbind clears
 * it.
 */
package com.xn.zhi.education.activity.listitem.xiangqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class AllVideoesActivity_ViewBinding implements Unbinder {
  private AllVideoesActivity target;

  @UiThread
  public AllVideoesActivity_ViewBinding(AllVideoesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllVideoesActivity_ViewBinding(AllVideoesActivity target, View source) {
    this.target = target;

    target.allVideoRv = Utils.findRequiredViewAsType(source, R.id.all_video_rv, "field 'allVideoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVideoesActivity target = this.target;
    // A second unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allVideoRv = null;
  }
}
