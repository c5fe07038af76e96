/*
 * Extends the shared playback plugin with cloud views and actions. The constructor inflates three
 * holders, the clip panel and portrait controls into the control layout and the landscape controls
 * into the overlay layout, wires the date, retry, time bar and zoom listeners, and loads the day's
 * files. onLoading, onFilesLoaded and onFilesFailed update the portrait load area, both lists and
 * both time bars, and updateControls mirrors player state onto both orientations. Delete, download
 * and collect go through fileRequest and change local state only when the cloud answers.
 */
package com.oblatix.playback.cloud;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblatix.R;
import com.oblatix.playback.PlaybackActivity;
import com.oblatix.playback.core.PlaybackFile;
import com.oblatix.playback.core.PlaybackPlugin;
import com.oblatix.playback.core.PlaybackView;
import com.oblatix.playback.widget.HistoryTimeBar;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.restful.VideoGoNetSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;

/**
 * Cloud playback: the day's clips in cloud storage as a list and on the time bar, in portrait and
 * full screen, with delete, download, collect and share of the clip that plays, and the banner
 * that leads to cloud storage when it is not active.
 */
public class CloudPlaybackPlugin extends PlaybackPlugin {

    /**
     * Formats clip start times as hours, minutes and seconds for list rows, the landscape time and
     * shared text.
     */
    private static final DateFormat TIME = new SimpleDateFormat("HH:mm:ss", Locale.US);

    private final PlayViewHolder mPlay;
    private final PortraitViewHolder mPortrait;
    private final LandscapeViewHolder mLandscape;
    /**
     * Counts downloads finished in this plugin; each success increments it before it goes to the
     * download item.
     */
    private int mDownloadCount;

    public CloudPlaybackPlugin(PlaybackActivity activity, PlaybackView playbackView, ViewGroup controlLayout,
                               ViewGroup landscapeLayout, CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo) {
        super(activity, playbackView, controlLayout, cameraInfo, deviceInfo, true);
        LayoutInflater inflater = LayoutInflater.from(activity);
        mPlay = new PlayViewHolder(this, inflater, controlLayout);
        mPortrait = new PortraitViewHolder(this, inflater, controlLayout);
        mLandscape = new LandscapeViewHolder(this, inflater, landscapeLayout);
        // Indexes 0 and 1 put the clip panel first and the portrait controls second, ahead of any
        // views the layout already holds.
        controlLayout.addView(mPlay.mRootView, 0);
        controlLayout.addView(mPortrait.mRootView, 1);
        landscapeLayout.addView(mLandscape.mRootView);
        // The cloud storage banner is hidden only when the device's cloud service status is 1; any
        // other status shows it.
        mPlay.mCloudExpireLayout.setVisibility(deviceInfo.getCloudServiceStatus() == 1 ? View.GONE : View.VISIBLE);
        mPortrait.mTimeTextView.setOnDateChangeListener(this);
        mPortrait.mRetry.setOnClickListener(this);
        // Each orientation gets its own adapter over the same mFiles, and both time bars and zoom
        // bars report to this plugin, so either orientation drives the same playback.
        for (CommonViewHolder holder : new CommonViewHolder[]{mPortrait, mLandscape}) {
            holder.mCloudListView.setAdapter(new FileAdapter());
            holder.mHistoryTimeBar.setOnTimeSelectedListener(this);
            holder.mZoomBar.setOnSeekBarChangeListener(this);
        }
        loadFiles();
    }

    private class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.playback_cloud_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PlaybackFile file = mFiles.get(position);
            // Selection compares by identity with mCurrentFile, so only that same object is
            // highlighted.
            holder.itemView.setSelected(file == mCurrentFile);
            ((TextView) holder.itemView).setText(TIME.format(new Date(file.startTime)));
            holder.itemView.setOnClickListener(v -> play(file, file.startTime));
        }

        @Override
        public int getItemCount() {
            return mFiles.size();
        }
    }

    private void showList() {
        for (CommonViewHolder holder : new CommonViewHolder[]{mPortrait, mLandscape}) {
            holder.mCloudListView.getAdapter().notifyDataSetChanged();
            // Scrolls each list to the current clip; with none playing, indexOf gives -1, which is
            // passed on as is.
            holder.scrollCloudListView(mFiles.indexOf(mCurrentFile), 0, true);
        }
    }

    @Override
    protected void play(PlaybackFile file, long from) {
        // The base class handles play first, then both lists are refreshed to reflect the current
        // clip.
        super.play(file, from);
        showList();
    }

    @Override
    protected void onLoading() {
        mPortrait.mLoadLayout.setVisibility(View.VISIBLE);
        mPortrait.mLoading.setVisibility(View.VISIBLE);
        mPortrait.mRetry.setVisibility(View.GONE);
    }

    @Override
    protected void onFilesLoaded() {
        showList();
        for (HistoryTimeBar bar : timeBars()) {
            bar.setFiles(mDay.getTimeInMillis(), mFiles);
        }
        // The load area stays only when the day has no clips, and then shows retry with the
        // no-file text.
        mPortrait.mLoadLayout.setVisibility(mFiles.isEmpty() ? View.VISIBLE : View.GONE);
        mPortrait.mLoading.setVisibility(View.GONE);
        mPortrait.mRetry.setVisibility(View.VISIBLE);
        mPortrait.mRetry.setText(R.string.playback_no_file);
    }

    @Override
    protected void onFilesFailed(int errorCode) {
        mPortrait.mLoading.setVisibility(View.GONE);
        mPortrait.mRetry.setVisibility(View.VISIBLE);
        // The error code is appended in brackets; errorCode 5, for example, gives the retry text
        // followed by " (5)".
        mPortrait.mRetry.setText(getContext().getString(R.string.frame_retry) + " (" + errorCode + ")");
    }

    @Override
    protected List<HistoryTimeBar> timeBars() {
        return Arrays.asList(mPortrait.mHistoryTimeBar, mLandscape.mHistoryTimeBar);
    }

    @Override
    protected void setZoomMode(boolean zoom) {
        mPortrait.setZoomMode(zoom);
        mLandscape.setZoomMode(zoom);
    }

    @Override
    protected void updateControls() {
        boolean playing = isPlaying();
        mPortrait.mPlayButton.setSelected(playing);
        mLandscape.mPlayButton.setSelected(playing);
        mPortrait.mSpeedTextView.setText(speedText());
        mLandscape.mSpeedTextView.setText(speedText());
        mPlay.mSoundButton.setSelected(mPlayer.isSoundOn());
        mLandscape.mSoundButton.setSelected(mPlayer.isSoundOn());
        mPortrait.mRecordButton.setSelected(mPlayer.isRecording());
        mLandscape.mRecordButton.setSelected(mPlayer.isRecording());
        // With no current clip, the collect buttons are unselected, the faction layout hides and
        // the landscape time is empty.
        boolean collected = mCurrentFile != null && mCurrentFile.collected;
        mPlay.mCollectButton.setSelected(collected);
        mLandscape.mCollectButton.setSelected(collected);
        mPlay.mFactionLayout.setVisibility(mCurrentFile == null ? View.GONE : View.VISIBLE);
        mLandscape.mTimeTextView.setText(mCurrentFile == null ? "" : TIME.format(new Date(mCurrentFile.startTime)));
    }

    /** Asks the cloud to act on the clip ("delete", "download", "collect"). */
    private <T> void fileRequest(String action, Class<T> type, PlaybackFile file, Consumer<T> done) {
        // Each action posts to /api/playback/ plus its name with the clip's fileId; a failure only
        // shows a toast with the code and changes no state.
        VideoGoNetSDK.requestAsync("/api/playback/" + action, type, done, code -> mActivity.showToast(R.string.playback_failed, code),
                fileParams(mCameraInfo, "fileId", file.fileId));
    }

    private void delete(final PlaybackFile file) {
        fileRequest("delete", Object.class, file, resp -> {
            // Stops play and clears the current clip before removing it, then reruns onFilesLoaded
            // to redraw lists, time bars and the empty state.
            stop();
            mCurrentFile = null;
            mFiles.remove(file);
            onFilesLoaded();
            updateControls();
        });
    }

    private void download(final PlaybackFile file) {
        fileRequest("download", PlaybackFile.DownloadResp.class, file, resp -> {
            // The answer's file is written as JSON to the local path for this fileId; a write
            // error shows a toast and leaves the count unchanged.
            File saved = downloadFile(file.fileId);
            try (FileOutputStream out = new FileOutputStream(saved)) {
                out.write(new Gson().toJson(resp.file).getBytes("UTF-8"));
            } catch (IOException e) {
                toast(R.string.playback_failed);
                return;
            }
            // The download item is created on the first success and reused after that.
            if (mDownloadItem == null) {
                mDownloadItem = new com.oblatix.playback.download.ViewHolder(mItemsLayout);
            }
            mDownloadItem.setDownloads(++mDownloadCount, saved);
            toast(R.string.playback_downloaded);
        });
    }

    private void collect(final PlaybackFile file) {
        fileRequest("collect", Object.class, file, resp -> {
            // Marks the clip collected only after the cloud accepts, so updateControls then
            // selects both collect buttons.
            file.collected = true;
            updateControls();
            toast(R.string.playback_collected);
        });
    }

    @Override
    public void onClick(View view) {
        // Taken before any branch, so the delete dialog acts on the clip that was current at the
        // tap.
        final PlaybackFile file = mCurrentFile;
        int id = view.getId();
        if (id == R.id.close_button) {
            stop();
            mCurrentFile = null;
            showList();
            updateControls();
        } else if ((id == R.id.delete_button || id == R.id.download_button || id == R.id.collect_button
                || id == R.id.share_button) && file == null) {
            // Delete, download, collect and share need a current clip; without one a toast asks to
            // play first.
            toast(R.string.playback_play_first);
        } else if (id == R.id.delete_button) {
            new AlertDialog.Builder(getContext()).setMessage(R.string.playback_delete_confirm)
                    .setPositiveButton(R.string.playback_delete, (dialog, which) -> delete(file))
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else if (id == R.id.download_button) {
            download(file);
        } else if (id == R.id.collect_button) {
            collect(file);
        } else if (id == R.id.share_button) {
            // Shares plain text of the camera name and the clip start time through the system
            // chooser.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                    mCameraInfo.getCameraName() + " " + TIME.format(new Date(file.startTime)));
            mActivity.startActivity(Intent.createChooser(send, null));
        } else {
            // Any other id is handled by the base plugin.
            super.onClick(view);
        }
    }
}
