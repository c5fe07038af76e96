/*
 * Builds card playback on PlaybackPlugin. It adds its two control rows, hooks the calendar, retry,
 * time bar and zoom bar to the base handlers, and starts the first list load. The base class then
 * calls the hooks here to switch the portrait row between its loading, no-file, error and loaded
 * states and to mirror the player on the buttons.
 */
package com.oblatix.playback.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblatix.R;
import com.oblatix.playback.PlaybackActivity;
import com.oblatix.playback.core.PlaybackPlugin;
import com.oblatix.playback.core.PlaybackView;
import com.oblatix.playback.widget.HistoryTimeBar;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;

import java.util.Collections;
import java.util.List;

/**
 * Device (memory card) playback: the day's recordings on the card, on the time bar; a tap on the
 * bar plays from that time. Offers cloud storage when the camera has none active.
 */
public class HistoryPlaybackPlugin extends PlaybackPlugin {

    private final PlayViewHolder mPlay;
    private final PortraitViewHolder mPortrait;

    public HistoryPlaybackPlugin(PlaybackActivity activity, PlaybackView playbackView, ViewGroup controlLayout,
                                 CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo) {
        // Passing cloud as false makes the list request ask with cloud set to 0.
        super(activity, playbackView, controlLayout, cameraInfo, deviceInfo, false);
        LayoutInflater inflater = LayoutInflater.from(activity);
        mPlay = new PlayViewHolder(this, inflater, controlLayout);
        mPortrait = new PortraitViewHolder(this, inflater, controlLayout);
        // Inserted at indexes 0 and 1 so both rows stand ahead of the items row that the base
        // constructor already appended.
        controlLayout.addView(mPlay.mRootView, 0);
        controlLayout.addView(mPortrait.mRootView, 1);
        // The open-cloud link hides only when the cloud service status equals 1.
        mPortrait.mOpenCloudText.setVisibility(deviceInfo.getCloudServiceStatus() == 1 ? View.GONE : View.VISIBLE);
        mPortrait.mTimeTextView.setOnDateChangeListener(this);
        mPortrait.mRetry.setOnClickListener(this);
        mPortrait.mTimeBar.setOnTimeSelectedListener(this);
        mPortrait.mZoomBar.setOnSeekBarChangeListener(this);
        // Called last because onLoading reads mPortrait, which is null until the holders above
        // exist.
        loadFiles();
    }

    @Override
    protected void onLoading() {
        mPortrait.mErrorLayout.setVisibility(View.GONE);
        mPortrait.mLoadLayout.setVisibility(View.VISIBLE);
        mPortrait.mLoading.setVisibility(View.VISIBLE);
        mPortrait.mRetry.setVisibility(View.GONE);
    }

    @Override
    protected void onFilesLoaded() {
        mPortrait.mTimeBar.setFiles(mDay.getTimeInMillis(), mFiles);
        // The load layout stays visible only when the day has no files, and then it shows the
        // retry view with the no-file text.
        mPortrait.mLoadLayout.setVisibility(mFiles.isEmpty() ? View.VISIBLE : View.GONE);
        mPortrait.mLoading.setVisibility(View.GONE);
        mPortrait.mRetry.setVisibility(View.VISIBLE);
        mPortrait.mRetry.setText(R.string.playback_no_file);
    }

    @Override
    protected void onFilesFailed(int errorCode) {
        mPortrait.mLoading.setVisibility(View.GONE);
        mPortrait.mRetry.setVisibility(View.VISIBLE);
        // The same retry view now reads as a retry. Its clicks go to the base onClick, registered
        // in the constructor.
        mPortrait.mRetry.setText(R.string.frame_retry);
        mPortrait.mErrorLayout.setVisibility(View.VISIBLE);
        // The error text is the failed string plus the code in parentheses; for example, code 500
        // ends in " (500)".
        mPortrait.mErrorView.setText(getContext().getString(R.string.playback_failed) + " (" + errorCode + ")");
    }

    @Override
    protected List<HistoryTimeBar> timeBars() {
        // There is a single bar, so play and zoom changes move only the portrait bar.
        return Collections.singletonList(mPortrait.mTimeBar);
    }

    @Override
    protected void setZoomMode(boolean zoom) {
        mPortrait.setZoomMode(zoom);
    }

    @Override
    protected void updateControls() {
        // The play button is selected while playing, the record button while recording and the
        // sound button while sound is on.
        mPortrait.mPlayButton.setSelected(isPlaying());
        mPortrait.mSpeedTextView.setText(speedText());
        mPortrait.mRecordButton.setSelected(mPlayer.isRecording());
        mPlay.mSoundButton.setSelected(mPlayer.isSoundOn());
    }
}
