/*
 * Fills XianXiaAllPingLunActivity's list, refresh-layout and text-view fields with the views found
 * by their ids, and clears all three on unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument form searches any given root view. The activity's
 * onCreate relies on these fields being set before it sends its first request.
 */
package com.xn.zhi.education.activity.listitem.xianxiake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.R;

public class XianXiaAllPingLunActivity_ViewBinding implements Unbinder {
  private XianXiaAllPingLunActivity target;

  @UiThread
  public XianXiaAllPingLunActivity_ViewBinding(XianXiaAllPingLunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianXiaAllPingLunActivity_ViewBinding(XianXiaAllPingLunActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, naming the field
    // in the message.
    target.kechengAllPinglunRv = Utils.findRequiredViewAsType(source, R.id.kecheng_all_pinglun_rv, "field 'kechengAllPinglunRv'", RecyclerView.class);
    target.kechengAllpinglunRefresh = Utils.findRequiredViewAsType(source, R.id.kecheng_Allpinglun_Refresh, "field 'kechengAllpinglunRefresh'", TwinklingRefreshLayout.class);
    // The text view is required too, so a layout without tv_shuju fails here rather than later
    // when the activity writes its no-data message.
    target.tvShuju = Utils.findRequiredViewAsType(source, R.id.tv_shuju, "field 'tvShuju'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianXiaAllPingLunActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines a late network callback finds the refresh layout null and skips it;
    // tvShuju is written without such a check.
    target.kechengAllPinglunRv = null;
    target.kechengAllpinglunRefresh = null;
    target.tvShuju = null;
  }
}
