package com.videogo.widget.pulltorefresh;

import android.view.View;

/**
 * Which ends of a pull-to-refresh view may be pulled, and who hears a pull.
 */
public interface IPullToRefresh {

    enum Mode {
        PULL_FROM_START,
        BOTH
    }

    interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView, boolean isHeaderRefresh);
    }
}
