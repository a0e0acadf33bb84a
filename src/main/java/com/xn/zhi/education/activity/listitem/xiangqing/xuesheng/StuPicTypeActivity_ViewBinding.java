/*
 * Connects StuPicTypeActivity's annotated fields to the views in its layout and routes taps on the
 * collect and share images to onViewClicked. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor does the lookups and fails if a required
 * id is missing or its view has the wrong type. unbind clears the fields and listeners and may run
 * only once.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.xuesheng;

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

public class StuPicTypeActivity_ViewBinding implements Unbinder {
  private StuPicTypeActivity target;

  /**
   * Holds the collect image so unbind can detach its click listener.
   */
  private View view2131296983;

  /**
   * Holds the share image so unbind can detach its click listener.
   */
  private View view2131296985;

  @UiThread
  public StuPicTypeActivity_ViewBinding(StuPicTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuPicTypeActivity_ViewBinding(final StuPicTypeActivity target, View source) {
    this.target = target;

    View view;
    target.stuPicTvTitle = Utils.findRequiredViewAsType(source, R.id.stu_pic_tv_title, "field 'stuPicTvTitle'", TextView.class);
    target.stuPicIvIcon = Utils.findRequiredViewAsType(source, R.id.stu_pic_iv_icon, "field 'stuPicIvIcon'", ImageView.class);
    target.stuPicTvName = Utils.findRequiredViewAsType(source, R.id.stu_pic_tv_name, "field 'stuPicTvName'", TextView.class);
    target.stuPicTvTime = Utils.findRequiredViewAsType(source, R.id.stu_pic_tv_time, "field 'stuPicTvTime'", TextView.class);
    target.stuPicRv = Utils.findRequiredViewAsType(source, R.id.stu_pic_rv, "field 'stuPicRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stu_pic_iv_collect, "field 'stuPicIvCollect' and method 'onViewClicked'");
    target.stuPicIvCollect = Utils.castView(view, R.id.stu_pic_iv_collect, "field 'stuPicIvCollect'", ImageView.class);
    view2131296983 = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous click has
    // been handled, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_pic_iv_share, "field 'stuPicIvShare' and method 'onViewClicked'");
    target.stuPicIvShare = Utils.castView(view, R.id.stu_pic_iv_share, "field 'stuPicIvShare'", ImageView.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StuPicTypeActivity target = this.target;
    // A second call throws here. target is set to null first, and that is what marks the binding
    // as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stuPicTvTitle = null;
    target.stuPicIvIcon = null;
    target.stuPicTvName = null;
    target.stuPicTvTime = null;
    target.stuPicRv = null;
    target.stuPicIvCollect = null;
    target.stuPicIvShare = null;

    // Removing the listeners stops the views from keeping references back to the activity through
    // the anonymous listener classes.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
  }
}
