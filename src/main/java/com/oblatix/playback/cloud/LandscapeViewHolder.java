/*
 * Holds the full screen cloud controls: it inflates its layout into the given parent without
 * attaching it, binds the views and lets the shared base initialize its common views with the flag
 * true. The plugin attaches mRootView to the landscape layout and receives every click except the
 * more toggle.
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
 * The full screen cloud playback controls over the picture.
 */
class LandscapeViewHolder extends CommonViewHolder {

    TextView mTimeTextView;
    ImageButton mPlayButton;
    ImageButton mSoundButton;
    ImageButton mDeleteButton;
    ImageButton mPanoramaButton;
    ImageButton mDownloadButton;
    ImageButton mCollectButton;
    TextView mSpeedTextView;
    ImageButton mShareButton;
    ImageButton mLandScapeMoreBtn;
    ViewGroup mLandScapeMoreLayout;
    ViewGroup mLandScapeMoreAnimatorLayout;
    ViewGroup mPlayBackCloudLandLeftLayout;
    ViewGroup mPlayBackCloudLandRightLayout;
    ImageButton mBackButton;

    final View mRootView;
    private final CloudPlaybackPlugin mPlugin;

    LandscapeViewHolder(CloudPlaybackPlugin plugin, LayoutInflater inflater, ViewGroup parent) {
        super(plugin, inflater, parent);
        mPlugin = plugin;
        mRootView = inflater.inflate(R.layout.playback_cloud_landscape, parent, false);
        ButterKnife.bind(this, mRootView);
        initCommonView(mRootView, true);
    }

    void onClick(View view) {
        if (view == mLandScapeMoreBtn) {
            // The more button only toggles the more layout between visible and gone and is not
            // forwarded to the plugin.
            mLandScapeMoreLayout.setVisibility(mLandScapeMoreLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            mPlugin.onClick(view);
        }
    }
}
