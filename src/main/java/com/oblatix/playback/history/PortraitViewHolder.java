/*
 * Holds the portrait card controls on top of CommonViewHolder. The shared part is set up first
 * through the super constructor; then this row is inflated, its views bound, and initCommonView
 * run on the same root. Clicks that only close a note are handled here, and all others go to the
 * plugin.
 */
package com.oblatix.playback.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.widget.CalendarView;

/**
 * The portrait card playback controls: the day, play, speed and help over the time bar, the
 * "open cloud storage" link, the error and the card fault notes.
 */
class PortraitViewHolder extends CommonViewHolder {

    View mHelpButton;
    CalendarView mTimeTextView;
    ImageButton mPlayButton;
    TextView mSpeedTextView;
    ViewGroup mLoadLayout;
    View mLoading;
    TextView mRetry;
    TextView mOpenCloudText;
    ViewGroup mErrorLayout;
    TextView mErrorView;
    ViewGroup mDiskNumTipLayout;
    ImageView mCloseDiskNumBadTip;
    ViewGroup mHistoryTimebarLayout;

    final View mRootView;
    private final HistoryPlaybackPlugin mPlugin;

    PortraitViewHolder(HistoryPlaybackPlugin plugin, LayoutInflater inflater, ViewGroup container) {
        super(plugin, inflater, container);
        mPlugin = plugin;
        mRootView = inflater.inflate(R.layout.playback_history_portrait, container, false);
        ButterKnife.bind(this, mRootView);
        initCommonView(mRootView, false);
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.error_close_button) {
            mErrorLayout.setVisibility(View.GONE);
        } else if (id == R.id.close_disknum_bad_tip || id == R.id.disknum_tip_layout) {
            mDiskNumTipLayout.setVisibility(View.GONE);
        } else {
            // Every other id, such as play, speed, help, retry or open-cloud, goes to the plugin's
            // switch.
            mPlugin.onClick(view);
        }
    }
}
