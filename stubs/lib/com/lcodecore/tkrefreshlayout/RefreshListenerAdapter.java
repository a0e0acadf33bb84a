/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): the refresh / load-more listener.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    /** A pull down was released past the header height (or startRefresh() was called). */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** A pull up at the end of the content was released past the footer height (or startLoadMore() was called). */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
