/*
 * Holds the portrait cloud controls: it inflates its layout without attaching it, binds the day
 * picker, play, speed and load area views, and lets the shared base initialize its common views
 * with the flag false. The plugin attaches mRootView and drives mLoadLayout, mLoading and mRetry
 * while files load.
 */
package com.oblatix.playback.cloud;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.widget.CalendarView;

/**
 * The portrait cloud playback controls: the day, play, speed and help over the clip list.
 */
class PortraitViewHolder extends CommonViewHolder {

    CalendarView mTimeTextView;
    ImageButton mPlayButton;
    TextView mSpeedTextView;
    ViewGroup mContentLayout;
    ViewGroup mLoadLayout;
    View mLoading;
    TextView mRetry;
    TextView mHelpButton;

    final View mRootView;
    private final CloudPlaybackPlugin mPlugin;

    PortraitViewHolder(CloudPlaybackPlugin plugin, LayoutInflater inflater, ViewGroup parent) {
        super(plugin, inflater, parent);
        mPlugin = plugin;
        mRootView = inflater.inflate(R.layout.playback_cloud_portrait, parent, false);
        ButterKnife.bind(this, mRootView);
        initCommonView(mRootView, false);
    }

    void onClick(View view) {
        // Every click goes straight to the plugin.
        mPlugin.onClick(view);
    }
}
