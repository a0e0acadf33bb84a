/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a layout around one scrolling view (e.g. a
 * RecyclerView); pulling down at its top and letting go past the header height refreshes, pulling up at its end
 * and letting go past the footer height loads more.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final FrameLayout headContainer;
    private final FrameLayout bottomContainer;
    private final float headHeight;
    private final float maxHeadHeight;
    private final float bottomHeight;
    private final float maxBottomHeight;
    private final int touchSlop;

    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter refreshListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private int pullState = PULL_NONE;
    private float pullOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = context.getResources().getDisplayMetrics().density;
        headHeight = 80 * dp;
        maxHeadHeight = 120 * dp;
        bottomHeight = 60 * dp;
        maxBottomHeight = 120 * dp;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headContainer = new FrameLayout(context);
        addView(headContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        bottomContainer = new FrameLayout(context);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    /** The scrolling view the layout wraps: its first child other than the header and footer. */
    private View childView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headContainer && child != bottomContainer) return child;
        }
        return null;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) return;
        headContainer.removeAllViews();
        headContainer.addView(headerView.getView(),
                new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.BOTTOM));
        this.headerView = headerView;
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) return;
        bottomContainer.removeAllViews();
        bottomContainer.addView(bottomView.getView(),
                new LayoutParams(LayoutParams.MATCH_PARENT, (int) bottomHeight, Gravity.TOP));
        this.bottomView = bottomView;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** Shows the header as refreshing and calls the listener's onRefresh. */
    public void startRefresh() {
        // The header jumps open and onRefresh runs at once, unlike the library, which animates the
        // header open before it reports the refresh.
        refreshing = true;
        setHeadOffset(headHeight);
        if (headerView != null) headerView.startAnim();
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    /** Shows the footer as loading and calls the listener's onLoadMore. */
    public void startLoadMore() {
        loadingMore = true;
        setBottomOffset(bottomHeight);
        if (bottomView != null) bottomView.startAnim();
        if (refreshListener != null) refreshListener.onLoadMore(this);
    }

    /** Hides the header: refreshing is over. */
    public void finishRefreshing() {
        // The header closes at once with no finishing animation, unlike the library, which
        // animates it back.
        refreshing = false;
        setHeadOffset(0);
        if (headerView != null) headerView.reset();
    }

    /** Hides the footer: loading more is over. */
    public void finishLoadmore() {
        loadingMore = false;
        setBottomOffset(0);
        if (bottomView != null) bottomView.reset();
    }

    private void setHeadOffset(float offset) {
        headContainer.getLayoutParams().height = (int) offset;
        headContainer.requestLayout();
        View child = childView();
        if (child != null) child.setTranslationY(offset);
    }

    private void setBottomOffset(float offset) {
        bottomContainer.getLayoutParams().height = (int) offset;
        bottomContainer.requestLayout();
        View child = childView();
        if (child != null) child.setTranslationY(-offset);
    }

    /** Which pull a move of dy from the touch-down point starts, if any. */
    private int pullFor(float dy) {
        if (refreshing || loadingMore) return PULL_NONE;
        View childView = childView();
        // With no setHeaderView or setBottomView call, that pull never starts, unlike the library,
        // which puts in a header and a footer of its own when none is set.
        if (dy > touchSlop && enableRefresh && headerView != null
                && (childView == null || !childView.canScrollVertically(-1))) {
            return PULL_DOWN;
        }
        if (dy < -touchSlop && enableLoadmore && bottomView != null
                && (childView == null || !childView.canScrollVertically(1))) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                pullState = pullFor(ev.getY() - downY);
                if (pullState != PULL_NONE) return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullState = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (pullState == PULL_NONE) pullState = pullFor(dy);
                if (pullState == PULL_DOWN) {
                    pullOffset = Math.max(0, Math.min(maxHeadHeight, dy / 2));
                    setHeadOffset(pullOffset);
                    headerView.onPullingDown(pullOffset / headHeight);
                } else if (pullState == PULL_UP) {
                    pullOffset = Math.max(0, Math.min(maxBottomHeight, -dy / 2));
                    setBottomOffset(pullOffset);
                    bottomView.onPullingUp(pullOffset / bottomHeight);
                }
                return pullState != PULL_NONE;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int state = pullState;
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                pullState = PULL_NONE;
                if (state == PULL_DOWN) {
                    if (release && pullOffset >= headHeight) {
                        startRefresh();
                    } else {
                        finishRefreshing();
                    }
                } else if (state == PULL_UP) {
                    if (release && pullOffset >= bottomHeight) {
                        startLoadMore();
                    } else {
                        finishLoadmore();
                    }
                }
                pullOffset = 0;
                return state != PULL_NONE;
            }
        }
        return super.onTouchEvent(ev);
    }
}
