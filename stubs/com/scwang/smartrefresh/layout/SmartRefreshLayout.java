// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout,
// not served by the Maven registries): a layout holding one list. A pull down at the list's start, or
// autoRefresh(), starts a refresh; a pull up at the list's end, or a scroll that reaches the end, starts a
// load-more (once a load-more listener is set). Each runs until finishRefresh() /
// finishLoadMore(). No header or footer is drawn: the list follows the finger while pulled.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private int mState = IDLE;
    private boolean mEnableRefresh = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private float mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (y > oldY && !v.canScrollVertically(1)) {
                startLoadMore();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View list = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && list != null) {
            float dy = ev.getY() - mDownY;
            return dy > mTouchSlop && canRefresh() && !list.canScrollVertically(-1)
                    || dy < -mTouchSlop && canLoadMore() && !list.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View list = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                mPull = dy > 0 && canRefresh() || dy < 0 && canLoadMore() ? dy : 0;
                if (list != null) {
                    list.setTranslationY(mPull / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (list != null) {
                    list.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPull >= mTriggerDistance) {
                    autoRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPull <= -mTriggerDistance) {
                    startLoadMore();
                }
                mPull = 0;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mState == IDLE;
    }

    private boolean canLoadMore() {
        return mLoadMoreListener != null && mState == IDLE;
    }

    /**
     * The listener runs inside this call with no footer shown; the real layout shows a loading
     * footer.
     */
    private void startLoadMore() {
        if (canLoadMore()) {
            mState = LOADING;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        mState = REFRESHING;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Back to idle at once, with no header to close, unlike the real layout, which animates its
     * header shut.
     */
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
        }
        return this;
    }

    public boolean isRefreshing() {
        return mState == REFRESHING;
    }

    public boolean isLoading() {
        return mState == LOADING;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }
}
