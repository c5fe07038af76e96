/*
 * Holds the cloud clip panel placed above the portrait controls: it inflates its layout without
 * attaching it, binds the banner and clip action views, and forwards clicks to the plugin. The
 * plugin attaches mRootView, sets the banner in its constructor, and updates the sound, collect
 * and faction views in updateControls.
 */
package com.oblatix.playback.cloud;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.R;

/**
 * The cloud clip panel: the cloud storage banner, and close, sound, delete, download, collect,
 * full screen and more (panorama, share) for the clip that plays.
 */
class PlayViewHolder {

    ViewGroup mCloudExpireLayout;
    TextView mCloudExpirePrompt;
    ImageButton mCloseButton;
    ImageButton mSoundButton;
    TextView mDeleteButton;
    ImageButton mPanoramaButton;
    TextView mDownloadButton;
    ImageButton mShareButton;
    TextView mCollectButton;
    ImageButton mFullscreenButton;
    ViewGroup mPortraitMoreLayout;
    ImageButton mPortraitMoreButton;
    ViewGroup mFactionLayout;

    final View mRootView;
    private final CloudPlaybackPlugin mPlugin;

    PlayViewHolder(CloudPlaybackPlugin plugin, LayoutInflater inflater, ViewGroup parent) {
        mPlugin = plugin;
        mRootView = inflater.inflate(R.layout.playback_cloud_play, parent, false);
        ButterKnife.bind(this, mRootView);
    }

    void onClick(View view) {
        if (view == mPortraitMoreButton) {
            // The more button only toggles the portrait more layout; every other view goes to
            // CloudPlaybackPlugin.onClick.
            mPortraitMoreLayout.setVisibility(mPortraitMoreLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            mPlugin.onClick(view);
        }
    }
}
