package com.videogo.widget;

import android.content.Context;

import com.oblatix.R;
import com.videogo.widget.pulltorefresh.LoadingLayout;

/**
 * The strip shown above the list while it reloads from the start.
 */
public class PullToRefreshHeader extends LoadingLayout {

    /** NO_TIME: the strip shows no last-refresh time. */
    public enum Style {
        NO_TIME
    }

    public PullToRefreshHeader(Context context, Style style) {
        super(context, R.string.pull_to_refresh_refreshing);
    }
}
