/*
 * ButterKnife view binding for the comment screen. The constructor finds the three views by id and
 * stores them in the activity's fields, and unbind sets those fields back to null.
 */
package com.xn.zhi.education.activity.listitem.xiangqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.R;

public class AllPingLunActivity_ViewBinding implements Unbinder {
  private AllPingLunActivity target;

  @UiThread
  public AllPingLunActivity_ViewBinding(AllPingLunActivity target) {
    // With only the activity given, the window's decor view is the root that is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPingLunActivity_ViewBinding(AllPingLunActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when an id is
    // missing from the layout or has the wrong view type.
    target.allPinglunRv = Utils.findRequiredViewAsType(source, R.id.all_pinglun_rv, "field 'allPinglunRv'", RecyclerView.class);
    target.AllpinglunRefresh = Utils.findRequiredViewAsType(source, R.id.Allpinglun_Refresh, "field 'AllpinglunRefresh'", TwinklingRefreshLayout.class);
    target.allTvContent = Utils.findRequiredViewAsType(source, R.id.all_tv_content, "field 'allTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPingLunActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allPinglunRv = null;
    target.AllpinglunRefresh = null;
    target.allTvContent = null;
  }
}
