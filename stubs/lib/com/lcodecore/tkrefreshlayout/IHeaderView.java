/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): what the layout asks of its header view.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** The header is pulled out; fraction is the pulled distance over the refresh height (1 or more = release refreshes). */
    void onPullingDown(float fraction);

    /** Refreshing has started. */
    void startAnim();

    /** Refreshing ended or the pull was given up. */
    void reset();
}
