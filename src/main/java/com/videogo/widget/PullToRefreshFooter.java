package com.videogo.widget;

import android.content.Context;

import com.oblatix.R;
import com.videogo.widget.pulltorefresh.LoadingLayout;

/**
 * The strip shown below the list while the next page loads.
 */
public class PullToRefreshFooter extends LoadingLayout {

    public PullToRefreshFooter(Context context) {
        super(context, R.string.pull_to_refresh_loading);
    }
}
