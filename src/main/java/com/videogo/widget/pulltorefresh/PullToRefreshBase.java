/*
 * The subclass-supplied view fills the layout, and an optional creator adds hidden header and
 * footer strips around it. Touch handling records the down position and takes over a vertical drag
 * once it passes the touch slop at an edge the view cannot scroll past. On release it shows the
 * matching strip, sets refreshing and calls the listener; onRefreshComplete hides the strips and
 * allows the next pull.
 */
package com.videogo.widget.pulltorefresh;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view. Pulling down at its top refreshes from the start (header); pulling up at
 * its bottom loads more (footer), as the mode allows.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface LoadingLayoutCreator {
        LoadingLayout create(Context context, boolean headerOrFooter, Orientation orientation);
    }

    public enum Orientation {
        VERTICAL
    }

    public T refreshableView;
    public IPullToRefresh.OnRefreshListener<T> onRefreshListener;
    private LoadingLayout mHeader;
    private LoadingLayout mFooter;
    private IPullToRefresh.Mode mMode = IPullToRefresh.Mode.PULL_FROM_START;
    private boolean mFooterRefreshEnabled = true;
    private boolean mRefreshing;
    private float mDownY;
    private final int mTouchSlop;

    public PullToRefreshBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Called from this constructor, so a subclass's createRefreshableView runs before the
        // subclass's own fields are initialised.
        refreshableView = createRefreshableView(context);
        // Height 0 with weight 1 lets the wrapped view take the space the strips leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context);

    public void setLoadingLayoutCreator(LoadingLayoutCreator creator) {
        // Any earlier pair of strips is removed before the new pair is added.
        if (mHeader != null) {
            removeView(mHeader);
            removeView(mFooter);
        }
        mHeader = creator.create(getContext(), true, Orientation.VERTICAL);
        mFooter = creator.create(getContext(), false, Orientation.VERTICAL);
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        // The header goes at index 0 above the wrapped view, and the footer at the end below it.
        addView(mHeader, 0);
        addView(mFooter);
    }

    public void setMode(IPullToRefresh.Mode mode) {
        mMode = mode;
    }

    public void setFooterRefreshEnabled(boolean enabled) {
        mFooterRefreshEnabled = enabled;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
            mFooter.setVisibility(GONE);
        }
    }

    private boolean canPull(float dy) {
        // Blocks a new pull while one is running and ignores moves within the slop, e.g. a 5px
        // drag with slop 8.
        if (mRefreshing || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        if (dy > 0) {
            return !refreshableView.canScrollVertically(-1);
        }
        // Upward pulls load more only in BOTH mode, with footer refresh enabled and the view at
        // its bottom.
        return mMode == IPullToRefresh.Mode.BOTH && mFooterRefreshEnabled && !refreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            if (canPull(dy)) {
                boolean header = dy > 0;
                mRefreshing = true;
                if (mHeader != null) {
                    (header ? mHeader : mFooter).setVisibility(VISIBLE);
                }
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(this, header);
                }
            }
        }
        return true;
    }
}
