/*
 * Holds the timeline, zoom, capture, record and forward controls shared by history playback
 * layouts. initCommonView must run after these fields are bound, since it sets tags and the zoom
 * scale on them. A click on the zoom button switches to the zoom bar at the current factor, while
 * the other three buttons pass their clicks to the plugin.
 */
package com.oblatix.playback.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblatix.R;
import com.oblatix.playback.widget.HistoryTimeBar;

class CommonViewHolder {
    @BindView(R.id.time_bar)
    HistoryTimeBar mTimeBar;
    @BindView(R.id.indicator)
    View mIndicatorView;
    @BindView(R.id.zoom_button)
    ImageButton mZoomButton;
    @BindView(R.id.zoom_bar)
    SeekBar mZoomBar;
    @BindView(R.id.capture_button)
    ImageButton mCaptureButton;
    @BindView(R.id.record_button)
    ImageButton mRecordButton;
    @BindView(R.id.forward_button)
    ImageButton mForwardButton;

    private HistoryPlaybackPlugin mHistoryPlaybackPlugin;
    /**
     * Per-step factor of the zoom bar: progress p stands for maxFactor * ratio^p, so progress 0 is
     * the max factor and 1000 is the min.
     */
    private double mZoomBarRatio;

    public CommonViewHolder(HistoryPlaybackPlugin plugin, LayoutInflater inflater, ViewGroup container) {

        mHistoryPlaybackPlugin = plugin;
    }

    protected void initCommonView(View rootView, boolean landscape) {
        // The record button starts out tagged false.
        mRecordButton.setTag(R.id.tag_key_value, false);
        mTimeBar.setTag(R.id.tag_key_flag, landscape);
        mZoomBar.setTag(R.id.tag_key_flag, landscape);
        // With min factor 1 and max factor 1000, the 1000th root of 0.001 gives a ratio of about
        // 0.9931.
        mZoomBarRatio = Math.pow((double) mTimeBar.getMinFactor() / mTimeBar.getMaxFactor(), 1 / 1000d);
        mZoomBar.setTag(R.id.tag_key_value, mZoomBarRatio);
        mZoomBar.setMax(1000);

    }

    public void setZoomMode(boolean showZoom) {
        mZoomBar.setVisibility(showZoom ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the zoom button's space in the layout, while the zoom bar is set to GONE
        // when it is hidden.
        mZoomButton.setVisibility(showZoom ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick({R.id.zoom_button, R.id.capture_button, R.id.record_button, R.id.forward_button})
    public void onCommonClick(View view) {
        if (view.getId() == R.id.zoom_button) {
            // Inverts the ratio mapping: with min 1, max 1000 and a current factor of 10,
            // log(0.01)/log(ratio) is 666.67, which rounds to progress 667.
            int progress = (int) Math.round(Math.log((double) mTimeBar.getFactor() / mTimeBar.getMaxFactor()) / Math.log(mZoomBarRatio));
            mZoomBar.setProgress(progress);
            setZoomMode(true);

        } else {
            mHistoryPlaybackPlugin.onClick(view);

        }
    }
}
