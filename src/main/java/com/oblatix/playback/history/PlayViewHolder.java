/*
 * Inflates the card playback's button row under the picture and hands every click it gets to the
 * plugin, whose switch handles the sound, panorama and full screen ids.
 */
package com.oblatix.playback.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.oblatix.R;

/**
 * The card playback buttons under the picture: sound, panorama and full screen.
 */
class PlayViewHolder {

    ImageButton mSoundButton;
    ImageButton mFullscreenButton;
    ImageButton mPanoramaButton;

    final View mRootView;
    private final HistoryPlaybackPlugin mPlugin;

    PlayViewHolder(HistoryPlaybackPlugin plugin, LayoutInflater inflater, ViewGroup container) {
        mPlugin = plugin;
        // Not attached here; the plugin inserts mRootView at index 0.
        mRootView = inflater.inflate(R.layout.playback_history_play, container, false);
        ButterKnife.bind(this, mRootView);
    }

    void onClick(View view) {
        mPlugin.onClick(view);
    }
}
