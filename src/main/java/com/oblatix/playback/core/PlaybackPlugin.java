/*
 * Holds the playback state that cloud and card playback share, and routes every control to one
 * player. A subclass builds its views and then calls loadFiles; the list answer fills mFiles and
 * calls the subclass hooks onLoading, onFilesLoaded or onFilesFailed, plus updateControls to
 * redraw. Taps on the time bar, the play icon, the calendar and the buttons all lead to play,
 * which sets mCurrentFile and starts the player from a given time up to the file's end. The
 * player's callbacks then switch the picture between loading, playing and failure. Captures and
 * recordings are written to the app's external files and shown as items in one row under the
 * controls.
 */
package com.oblatix.playback.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.oblatix.R;
import com.oblatix.devicemgt.storage.CloudStateHelperUtls;
import com.oblatix.playback.PlaybackActivity;
import com.oblatix.playback.TimeRollerHelpActivity;
import com.oblatix.playback.widget.HistoryTimeBar;
import com.oblatix.stub.player.StandInPlayer;
import com.oblatix.widget.CalendarView;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.restful.VideoGoNetSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What cloud and device (card) playback share: the day's recordings from the cloud, the player
 * and the buttons that drive it (play, pause, sound, speed, forward, capture, record, full screen,
 * help, cloud storage), and the items of the pictures, recordings and downloads made.
 */
public abstract class PlaybackPlugin implements View.OnClickListener, StandInPlayer.Callback,
        PlaybackView.OnPlayClickListener, CalendarView.OnDateChangeListener,
        HistoryTimeBar.OnTimeSelectedListener, SeekBar.OnSeekBarChangeListener {

    protected final PlaybackActivity mActivity;
    protected final PlaybackView mPlaybackView;
    protected final StandInPlayer mPlayer;
    protected final CameraInfoEx mCameraInfo;
    protected final DeviceInfoEx mDeviceInfo;
    /**
     * Sent as the list request's cloud flag, "1" when true and "0" when false, and passed on to
     * the help screen.
     */
    private final boolean mCloud;
    /**
     * The chosen day's recordings, kept in the order of the list answer. Each answer for the day
     * that is still chosen replaces the whole list.
     */
    protected final List<PlaybackFile> mFiles = new ArrayList<>();
    /**
     * The file last passed to play. It is null until then and again after the day changes. stop
     * keeps it, so the play icon restarts that file from its start.
     */
    protected PlaybackFile mCurrentFile;
    /**
     * Tells a paused player from a stopped one, since isPlaying is false for both. The play button
     * sets it, and play and stop clear it.
     */
    private boolean mPaused;
    /**
     * Midnight of the chosen day in local time. loadFiles formats it as the request date, and each
     * answer is matched against its milliseconds.
     */
    protected final Calendar mDay = Calendar.getInstance();
    /**
     * A row appended to the control layout that holds the capture and record items, each created
     * on first use.
     */
    protected final LinearLayout mItemsLayout;
    private com.oblatix.playback.capture.ViewHolder mCaptureItem;
    private com.oblatix.playback.record.ViewHolder mRecordItem;
    protected com.oblatix.playback.download.ViewHolder mDownloadItem;
    /**
     * Wall clock time at which the running recording started; the recording length shown when it
     * stops is measured from here.
     */
    private long mRecordStart;
    private File mRecordFile;

    /**
     * Only stores and wires. It calls none of the abstract hooks, since subclass fields are still
     * null while it runs, so the subclass must call loadFiles itself once its views exist.
     */
    protected PlaybackPlugin(PlaybackActivity activity, PlaybackView playbackView, ViewGroup controlLayout,
                             CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo, boolean cloud) {
        mActivity = activity;
        mPlaybackView = playbackView;
        mCameraInfo = cameraInfo;
        mDeviceInfo = deviceInfo;
        mCloud = cloud;
        // Clears the time of day so mDay is that day's midnight. Without it, the compare in
        // loadFiles and the day start given to the time bars would carry the current hour.
        mDay.set(mDay.get(Calendar.YEAR), mDay.get(Calendar.MONTH), mDay.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        mDay.set(Calendar.MILLISECOND, 0);
        // One player per plugin, bound to this camera's serial and channel. Its callbacks come
        // back to onPlaySuccess and onPlayFailed, and it draws into the view's texture.
        mPlayer = new StandInPlayer(cameraInfo.getDeviceID(), cameraInfo.getChannelNo());
        mPlayer.setCallback(this);
        mPlayer.setDisplay(playbackView.getPlayView());
        playbackView.setOnPlayClickListener(this);
        mItemsLayout = new LinearLayout(activity);
        // Appended after whatever the layout already holds. Subclasses that insert their own rows
        // at fixed indexes keep those rows ahead of this one.
        controlLayout.addView(mItemsLayout);
    }

    public Context getContext() {
        return mActivity;
    }

    public Resources getResources() {
        return mActivity.getResources();
    }

    /** The camera's serial and channel, then the other name/value pairs of a request. */
    public static String[] fileParams(CameraInfoEx camera, String... more) {
        // Builds the alternating name and value array that requestAsync takes, so more must itself
        // hold pairs. For example, serial S on channel 2 with more = {"fileId", "f1"} gives
        // {"deviceSerial", "S", "channelNo", "2", "fileId", "f1"}.
        String[] params = new String[4 + more.length];
        params[0] = "deviceSerial";
        params[1] = camera.getDeviceID();
        params[2] = "channelNo";
        params[3] = String.valueOf(camera.getChannelNo());
        System.arraycopy(more, 0, params, 4, more.length);
        return params;
    }

    /** Loads the recordings of the chosen day. */
    public void loadFiles() {
        // Lets the subclass show its loading state while the request is out.
        onLoading();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(mDay.getTime());
        // The day's midnight is captured so each callback can tell whether the day it asked for is
        // still the chosen one.
        final long day = mDay.getTimeInMillis();
        VideoGoNetSDK.requestAsync("/api/playback/files", PlaybackFile.ListResp.class, resp -> {
            if (day != mDay.getTimeInMillis()) {
                return; // an earlier day's answer, come after the day was changed again
            }
            mFiles.clear();
            // Replaces the list rather than merging into it. A day with no recordings leaves
            // mFiles empty, and the subclass shows its no-file state.
            mFiles.addAll(resp.files);
            onFilesLoaded();
            updateControls();
        }, code -> {
            // A failure for a day no longer chosen is dropped, just as a late answer is, so it
            // can't cover the newer day's list.
            if (day == mDay.getTimeInMillis()) {
                onFilesFailed(code);
            }
        }, fileParams(mCameraInfo, "date", date, "cloud", mCloud ? "1" : "0"));
    }

    protected abstract void onLoading();

    protected abstract void onFilesLoaded();

    protected abstract void onFilesFailed(int errorCode);

    /** Shows the player's state (playing, sound, speed, recording) on the buttons. */
    protected abstract void updateControls();

    protected abstract List<HistoryTimeBar> timeBars();

    protected abstract void setZoomMode(boolean zoom);

    /**
     * Starts the player at from and runs it to the file's end; from may lie inside the file, as
     * when a time-bar tap lands mid-recording. The loading view goes up first and stays until
     * onPlaySuccess or onPlayFailed, and every time bar is moved to from.
     */
    protected void play(PlaybackFile file, long from) {
        mCurrentFile = file;
        mPaused = false;
        mPlaybackView.showLoading();
        mPlayer.startPlayback(from, file.endTime);
        for (HistoryTimeBar bar : timeBars()) {
            bar.setTime(from);
        }
        updateControls();
    }

    public void stop() {
        // The recording ends before the player stops, so stopRecord can still grab a frame for the
        // record item.
        stopRecord();
        mPlayer.stop();
        // Clears the paused mark, so the next play tap starts playback instead of resuming.
        mPaused = false;
        mPlaybackView.showStopped();
        updateControls();
    }

    protected boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    /**
     * Formats the player's current speed through the playback_speed string; the result goes on the
     * speed button and into the picture's info text.
     */
    protected String speedText() {
        return getContext().getString(R.string.playback_speed, mPlayer.getSpeed());
    }

    @Override
    public void onPlaySuccess() {
        mPlaybackView.showPlaying(mCameraInfo.getDeviceID() + "-" + mCameraInfo.getChannelNo() + " " + speedText());
        updateControls();
    }

    @Override
    public void onPlayFailed(int errorCode) {
        // The failure text carries the player's error code. showFailure also brings back the play
        // icon, so a tap retries through onPlayClick.
        mPlaybackView.showFailure(getContext().getString(R.string.playback_play_failed, errorCode));
        updateControls();
    }

    @Override
    public void onPlayClick() {
        // Restarts the current file from its start, or else plays the day's first file. A tap on
        // the icon never resumes from the point where playback stopped.
        if (mCurrentFile != null) {
            play(mCurrentFile, mCurrentFile.startTime);
        } else if (!mFiles.isEmpty()) {
            play(mFiles.get(0), mFiles.get(0).startTime);
        } else {
            toast(R.string.playback_no_file);
        }
    }

    @Override
    public void onDateChanged(Calendar day) {
        // Copies the chosen day in first, because loadFiles reads mDay. Playback then stops and
        // the current file is forgotten before the new list is requested.
        mDay.setTimeInMillis(day.getTimeInMillis());
        stop();
        mCurrentFile = null;
        loadFiles();
    }

    @Override
    public void onTimeSelected(long time) {
        // Plays the first file in list order whose end is after the chosen time. Playback starts
        // at that time, or at the file's start if the time falls before it. With files 10:00–10:30
        // and 11:00–11:30, a tap at 10:45 plays the second file from 11:00, and a tap at 11:40
        // finds none and shows the last-file toast.
        for (PlaybackFile file : mFiles) {
            if (time < file.endTime) {
                play(file, Math.max(time, file.startTime));
                return;
            }
        }
        toast(R.string.playback_last_file);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar must carry a Double under tag_key_value, or the cast or unboxing fails.
        // Each step multiplies the zoom by that ratio, starting from the bar's maximum factor:
        // with ratio 0.5, progress 0 gives 48 and progress 2 gives 48 × 0.25 = 12. setFactor
        // clamps each result to the bar's range.
        double ratio = (Double) seekBar.getTag(R.id.tag_key_value);
        for (HistoryTimeBar bar : timeBars()) {
            bar.setFactor((float) (bar.getMaxFactor() * Math.pow(ratio, progress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Zoom mode ends only when the finger lifts, not on each progress change.
        setZoomMode(false);
    }

    protected void toast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** A new file of the app's own files of the type (pictures, movies, downloads). */
    public static File newFile(Context context, String type, String name) {
        // getExternalFilesDir gives the app's own directory for the type, and mkdirs creates it if
        // it is missing. Only the path is returned; the file itself is not created here.
        File dir = context.getExternalFilesDir(type);
        dir.mkdirs();
        return new File(dir, name);
    }

    private void capture() {
        // A null picture means the player has no frame to give, so the user is asked to play
        // first.
        Bitmap picture = mPlayer.capture();
        if (picture == null) {
            toast(R.string.playback_play_first);
            return;
        }
        // The name is the serial, an underscore and the wall clock milliseconds, so captures made
        // a millisecond or more apart get distinct files.
        File file = newFile(getContext(), Environment.DIRECTORY_PICTURES, mCameraInfo.getDeviceID() + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved as JPEG at quality 90. try-with-resources closes the stream on both the
            // success and the IOException path.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            toast(R.string.playback_failed);
            return;
        }
        // Only one capture item exists; later captures replace its picture.
        if (mCaptureItem == null) {
            mCaptureItem = new com.oblatix.playback.capture.ViewHolder(mItemsLayout);
        }
        mCaptureItem.setPicture(file, picture);
        toast(R.string.playback_capture_saved);
    }

    private void toggleRecord() {
        // Decides on the player's own recording state rather than a field, so it stays in step
        // when stop ends a recording.
        if (mPlayer.isRecording()) {
            stopRecord();
            toast(R.string.playback_record_saved);
            return;
        }
        mRecordFile = newFile(getContext(), Environment.DIRECTORY_MOVIES, mCameraInfo.getDeviceID() + "_" + System.currentTimeMillis() + ".mp4");
        // The start time is kept only when the player accepts the path. A refusal, as when nothing
        // plays, leaves mRecordStart unchanged and shows the play-first toast.
        if (mPlayer.startRecord(mRecordFile.getPath())) {
            mRecordStart = System.currentTimeMillis();
        } else {
            toast(R.string.playback_play_first);
        }
        updateControls();
    }

    private void stopRecord() {
        // Does nothing unless a recording runs, so both stop and the record toggle can call it.
        if (!mPlayer.isRecording()) {
            return;
        }
        // The frame is taken before stopRecord and may be null, in which case the record item
        // keeps its old picture. The length is wall time since the start; for example 75 000 ms
        // shows as 01:15.
        Bitmap picture = mPlayer.capture();
        mPlayer.stopRecord();
        if (mRecordItem == null) {
            mRecordItem = new com.oblatix.playback.record.ViewHolder(mItemsLayout);
        }
        mRecordItem.setRecord(mRecordFile, picture, System.currentTimeMillis() - mRecordStart);
        updateControls();
    }

    protected File downloadFile(String fileId) {
        // The path is the download directory plus fileId and .mp4, so a second download of the
        // same file lands on the same path.
        return newFile(getContext(), "download", fileId + ".mp4");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_button:
                // The play button has three states: while playing it pauses, when paused it
                // resumes from the same spot, and when stopped it starts the current or first file
                // through onPlayClick.
                if (isPlaying()) {
                    mPlayer.pause();
                    mPaused = true;
                } else if (mPaused) {
                    mPlayer.resume();
                    mPaused = false;
                } else {
                    onPlayClick();
                }
                updateControls();
                break;
            case R.id.sound_button:
                mPlayer.setSound(!mPlayer.isSoundOn());
                updateControls();
                break;
            case R.id.speed_text:
                // Cycles the speed 1, 2, 4 and back to 1; any speed of 4 or more drops to 1.
                mPlayer.setSpeed(mPlayer.getSpeed() >= 4 ? 1 : mPlayer.getSpeed() * 2);
                updateControls();
                break;
            case R.id.forward_button:
                // indexOf gives -1 when no file has played or the current one isn't in the list.
                // next then becomes 0, and forward starts the day's first file.
                int next = mFiles.indexOf(mCurrentFile) + 1;
                if (next < mFiles.size()) {
                    play(mFiles.get(next), mFiles.get(next).startTime);
                } else {
                    toast(R.string.playback_last_file);
                }
                break;
            case R.id.capture_button:
                capture();
                break;
            case R.id.record_button:
                toggleRecord();
                break;
            case R.id.panorama_button:
                // Switches the correction mode between 0 and 1 while keeping the place mode, then
                // marks the button selected whenever correction is on.
                mPlayer.setFecMode(mPlayer.getFecCorrectMode() == 0 ? 1 : 0, mPlayer.getFecPlaceMode());
                view.setSelected(mPlayer.getFecCorrectMode() != 0);
                break;
            case R.id.fullscreen_button:
                mActivity.setFullScreen(true);
                break;
            case R.id.back_button:
                mActivity.setFullScreen(false);
                break;
            case R.id.time_text:
                ((CalendarView) view).onClick(view);
                break;
            case R.id.retry:
                // Reloads the same day.
                loadFiles();
                break;
            case R.id.help_button:
                mActivity.startActivity(new Intent(mActivity, TimeRollerHelpActivity.class)
                        .putExtra("com.intelbras.EXTRA_DEVICE_ID", mCameraInfo.getDeviceID())
                        .putExtra("com.intelbras.EXTRA_CHANNEL_NO", mCameraInfo.getChannelNo())
                        .putExtra("com.intelbrasEXTRA_CLOUD_PLAYBACK", mCloud));
                break;
            case R.id.cloud_expire_layout:
            case R.id.open_cloud_text:
                // Both the expiry row and the open-cloud link open the cloud storage page for this
                // device and camera.
                CloudStateHelperUtls.openCloudPage(mDeviceInfo, mCameraInfo, mActivity);
                break;
            default:
                break;
        }
    }
}
