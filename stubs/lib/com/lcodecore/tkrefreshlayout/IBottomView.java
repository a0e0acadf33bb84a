/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): what the layout asks of its footer view.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /** The footer is pulled out; fraction is the pulled distance over the load-more height. */
    void onPullingUp(float fraction);

    /** Loading more has started. */
    void startAnim();

    /** Loading ended or the pull was given up. */
    void reset();
}
