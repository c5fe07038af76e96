/*
 * Runs card playback inside the live view screen, with its own player drawing on the live view's
 * surface. The constructor binds the views, makes the player and loads today's file list. List
 * taps and both time bars lead to play, which stops live play first. selectCamera swaps to another
 * channel by releasing the old player and building a new one, and each list answer is checked
 * against the camera it was asked for. One click handler serves the portrait and full screen
 * buttons, and updateControls redraws both sets.
 */
package com.oblatix.realplay;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.playback.core.PlaybackFile;
import com.oblatix.playback.core.PlaybackPlugin;
import com.oblatix.stub.player.StandInPlayer;
import com.oblatix.widget.HistoryView;
import com.oblatix.widget.TimeShaftView;
import com.oblatix.widget.realplay.FecPlayPopupWindow;
import com.oblatix.xrouter.XRouter;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.main.RootActivity;
import com.videogo.remoteplayback.RemoteFileTimeBar;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.widget.TimeBarHorizontalScrollView;
import com.videogo.xrouter.navigator.DeviceNavigator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The strip of the day's recordings on the device's card under the live view, as a list or a
 * time shaft, with the controls of the recording that plays (pause, sound, delete, fisheye,
 * record, capture, download, speed) in portrait and full screen; device preview and settings.
 */
public class HistoryManager implements View.OnClickListener, StandInPlayer.Callback {

    HistoryView historyIncludeView;
    LinearLayout historyListTab;
    LinearLayout historyTimeTab;
    ImageView expandedIv;
    View shareButton;
    LinearLayout expandedLayout;
    TextView previewDeviceView;
    TextView titleTv;
    TextView historyTitleTv;
    Button settingBtn;
    View historyTabLayout;
    View titleLayout;
    ImageButton pauseBtn;
    ImageButton fullPauseBtn;
    ImageButton deleteBtn;
    ImageButton mFullDeleteBtn;
    ImageButton soundBtn;
    ImageButton fullSoundBtn;
    ViewStub timePhotoStub;
    ImageButton remoteFecBtn;
    ImageButton fullRemoteFecBtn;
    TextView fileSizeTv;
    TextView fullFileSizeTv;
    ImageButton recordBtn;
    View downloadBtn;
    View fullDownloadBtn;
    RelativeLayout downLayout;
    View controlArea;
    RelativeLayout remoteListPage;
    TextView downloadingNumber;
    ImageView downloading;
    TimeShaftView mTimeShaftView;
    TimeShaftView mFullTimeShaftView;
    TimeBarHorizontalScrollView fullTimeBarHorizontalScrollView;
    RemoteFileTimeBar fullRemoteFileTimeBar;
    ImageButton captureBtn;
    ImageButton videoBtn;
    View timeExceptionLayout;
    ImageView exceptionImage;
    TextView failReasonTv;
    TextView mHistorySpeedBtn;
    TextView mFullHistorySpeedBtn;

    private final RootActivity mActivity;
    private final DeviceInfoEx mDeviceInfo;
    /**
     * Not final, because selectCamera replaces it; pending list answers compare against it.
     */
    private CameraInfoEx mCameraInfo;
    private final RealplayerOpControl mOpControl;
    /**
     * Replaced by newPlayer on each camera change; its callbacks reach onPlaySuccess and
     * onPlayFailed.
     */
    StandInPlayer mPlayer;
    final List<PlaybackFile> mFiles = new ArrayList<>();
    /**
     * The file the player was last started on. It is null after stopPlayback, and then the buttons
     * past the speed case only show the play-first toast.
     */
    PlaybackFile mCurrentFile;
    /**
     * Tells pause from stop, since isPlaying is false for both.
     */
    private boolean mPaused;
    /**
     * Midnight of today. It is set once in the constructor and used for every list request and
     * time bar.
     */
    private final Calendar mDay = Calendar.getInstance();
    private File mRecordFile;
    /**
     * Downloads whose answer hasn't come yet; each callback lowers this count again.
     */
    private int mDownloading;
    /**
     * Downloads written to disk; failures are not counted.
     */
    private int mDownloaded;

    public HistoryManager(RootActivity activity, View root, DeviceInfoEx deviceInfo, CameraInfoEx cameraInfo, RealplayerOpControl opControl) {
        mActivity = activity;
        mDeviceInfo = deviceInfo;
        mCameraInfo = cameraInfo;
        mOpControl = opControl;
        ButterKnife.bind(this, root);
        newPlayer();
        opControl.mHistoryManager = this;
        // Only these four views get the click listener here.
        for (View v : new View[] {captureBtn, videoBtn, mHistorySpeedBtn, mFullHistorySpeedBtn}) {
            v.setOnClickListener(this);
        }
        // A list tap plays the file from its start.
        historyIncludeView.setOnFileClickListener(file -> play(file, file.startTime));
        // One listener serves both time bars. The shaft view is null-checked here and in every
        // later use.
        RemoteFileTimeBar.OnTimeSelectedListener onTime = this::onTimeSelected;
        fullRemoteFileTimeBar.setOnTimeSelectedListener(onTime);
        if (mTimeShaftView != null) {
            mTimeShaftView.setOnTimeSelectedListener(onTime);
        }
        titleTv.setText(cameraInfo.getCameraName());
        // Clears the time of day so mDay is midnight, which the time bars take as the day start.
        mDay.set(mDay.get(Calendar.YEAR), mDay.get(Calendar.MONTH), mDay.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        mDay.set(Calendar.MILLISECOND, 0);
        historyTitleTv.setText(DateFormat.getDateFormat(activity).format(mDay.getTime()));
        // Starts on the list tab and draws the buttons for a stopped player before the list loads.
        selectTab(true);
        updateControls();
        loadFiles();
    }

    private void newPlayer() {
        mPlayer = new StandInPlayer(mCameraInfo.getDeviceID(), mCameraInfo.getChannelNo());
        // Draws on the live view's surface, which is why play stops live play first.
        mPlayer.setDisplay(mOpControl.getPlayView());
        mPlayer.setCallback(this);
    }

    /** Follows the channel picked in the live view: its name, its recordings and a player of it. */
    void selectCamera(CameraInfoEx camera) {
        // The old player is released while mCameraInfo still names the old camera, so any
        // recording into mRecordFile ends before that player is dropped.
        release();
        mCameraInfo = camera;
        mCurrentFile = null;
        // Clearing and showing the empty list before the reload keeps the old channel's files off
        // screen while the new list loads.
        mFiles.clear();
        newPlayer();
        titleTv.setText(camera.getCameraName());
        showFiles();
        updateControls();
        loadFiles();
    }

    private void loadFiles() {
        // The camera asked for is held so each answer can be checked against mCameraInfo by
        // identity. After selectCamera, both answers and failures for the earlier channel are
        // dropped. The request asks for card files only, with cloud set to 0.
        CameraInfoEx camera = mCameraInfo;
        VideoGoNetSDK.requestAsync("/api/playback/files", PlaybackFile.ListResp.class, answer -> {
            if (camera != mCameraInfo) {
                return; // the answer for the channel shown before
            }
            mFiles.clear();
            mFiles.addAll(answer.files);
            showFiles();
        }, code -> {
            if (camera == mCameraInfo) {
                showFailure(code);
            }
        }, PlaybackPlugin.fileParams(mCameraInfo, "date", DateFormat.format("yyyy-MM-dd", mDay).toString(), "cloud", "0"));
    }

    private void showFiles() {
        // Feeds the list, the full screen bar and the shaft the same files; the list also gets the
        // current file.
        historyIncludeView.setFiles(mFiles, mCurrentFile);
        fullRemoteFileTimeBar.setFiles(mDay.getTimeInMillis(), mFiles);
        if (mTimeShaftView != null) {
            mTimeShaftView.setFiles(mDay.getTimeInMillis(), mFiles);
        }
    }

    private void selectTab(boolean list) {
        // The two tabs are selected as opposites, and the list and the shaft swap visibility with
        // them.
        historyListTab.setSelected(list);
        historyTimeTab.setSelected(!list);
        historyIncludeView.setVisibility(list ? View.VISIBLE : View.GONE);
        if (mTimeShaftView != null) {
            mTimeShaftView.setVisibility(list ? View.GONE : View.VISIBLE);
        }
    }

    private void onTimeSelected(long time) {
        // Uses the same rule as the card plugin: the first file in list order that ends after the
        // time, played from that time or from the file's start when the time falls in a gap. With
        // files 10:00–10:30 and 11:00–11:30, 10:45 plays the second file from 11:00.
        for (PlaybackFile file : mFiles) {
            if (time < file.endTime) {
                play(file, Math.max(time, file.startTime));
                return;
            }
        }
        mActivity.showToast(R.string.playback_last_file);
    }

    private void play(PlaybackFile file, long from) {
        // Live play stops first because both players use the same surface, and any recording of
        // the previous file ends before the switch.
        mOpControl.stopRealPlay();
        stopRecord();
        mCurrentFile = file;
        mPaused = false;
        // Hides a failure left from an earlier attempt.
        timeExceptionLayout.setVisibility(View.GONE);
        mPlayer.startPlayback(from, file.endTime);
        if (mTimeShaftView != null) {
            mTimeShaftView.setPlayTime(from);
        }
        // Redraws the list so it gets the new current file.
        showFiles();
        updateControls();
    }

    private void stopPlayback() {
        stopRecord();
        mPlayer.stop();
        // With the file forgotten, later control taps other than speed only ask to play first.
        mCurrentFile = null;
        showFiles();
        updateControls();
    }

    @Override
    public void onPlaySuccess() {
        updateControls();
    }

    @Override
    public void onPlayFailed(int errorCode) {
        showFailure(errorCode);
        updateControls();
    }

    private void showFailure(int errorCode) {
        timeExceptionLayout.setVisibility(View.VISIBLE);
        // Two error codes get their own reason strings; any other code is shown inside the generic
        // failure text.
        if (errorCode == 20007) {
            failReasonTv.setText(R.string.realplay_reason_offline);
        } else if (errorCode == 20010) {
            failReasonTv.setText(R.string.realplay_reason_password);
        } else {
            failReasonTv.setText(mActivity.getString(R.string.playback_play_failed, errorCode));
        }
    }

    private void updateControls() {
        // Pause buttons are selected when not playing and sound buttons when muted, the reverse of
        // how the card plugin marks its play and sound buttons.
        boolean paused = !mPlayer.isPlaying();
        pauseBtn.setSelected(paused);
        fullPauseBtn.setSelected(paused);
        soundBtn.setSelected(!mPlayer.isSoundOn());
        fullSoundBtn.setSelected(!mPlayer.isSoundOn());
        recordBtn.setSelected(mPlayer.isRecording());
        videoBtn.setSelected(mPlayer.isRecording());
        String speed = mActivity.getString(R.string.playback_speed, mPlayer.getSpeed());
        mHistorySpeedBtn.setText(speed);
        mFullHistorySpeedBtn.setText(speed);
        // The counter shows finished downloads. The spinner shows while any download is in flight,
        // and the row appears once any download has started.
        downloadingNumber.setText(String.valueOf(mDownloaded));
        downloading.setVisibility(mDownloading > 0 ? View.VISIBLE : View.INVISIBLE);
        downLayout.setVisibility(mDownloading + mDownloaded > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Branch order matters. Tabs, preview, settings, the downloads list and speed work without
        // a file. Every branch after the mCurrentFile check needs one, so with no file those
        // buttons only show the play-first toast.
        if (id == R.id.history_list_tab || id == R.id.history_time_tab) {
            selectTab(id == R.id.history_list_tab);
        } else if (id == R.id.preview_device_text) {
            // Stops card playback, ending any recording, before live play takes the surface back.
            stopPlayback();
            mOpControl.startRealPlay();
        } else if (id == R.id.device_settings) {
            XRouter.navigator(mActivity, DeviceNavigator.class).toDeviceSettingActivity(mDeviceInfo.getDeviceID(), mCameraInfo.getChannelNo());
        } else if (id == R.id.history_down_layout) {
            // Lists the names in the app's download directory; the items have no click action.
            new AlertDialog.Builder(mActivity).setTitle(R.string.realplay_downloads)
                    .setItems(mActivity.getExternalFilesDir("download").list(), null).show();
        } else if (id == R.id.history_speed_btn || id == R.id.full_remote_playback_speed_btn) {
            // The dialog gets the player and updateControls, so the speed text refreshes after a
            // change.
            new HistorySpeedDialog(mActivity, mPlayer, this::updateControls).show();
        } else if (mCurrentFile == null) {
            mActivity.showToast(R.string.playback_play_first);
        } else if (id == R.id.remote_playback_pause_btn || id == R.id.full_remote_playback_pause_btn) {
            // Three states, as in the card plugin: while playing it pauses, when paused it
            // resumes, and when stopped it restarts the current file from its start.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                mPaused = true;
            } else if (mPaused) {
                mPlayer.resume();
                mPaused = false;
            } else {
                play(mCurrentFile, mCurrentFile.startTime);
            }
        } else if (id == R.id.remote_playback_sound_btn || id == R.id.full_remote_playback_sound_btn) {
            mPlayer.setSound(!mPlayer.isSoundOn());
        } else if (id == R.id.remote_playback_delete_btn || id == R.id.full_remote_playback_delete_btn) {
            // The file is read when the dialog is confirmed, so the request deletes whatever plays
            // at that moment.
            new AlertDialog.Builder(mActivity).setMessage(R.string.realplay_delete_confirm)
                    .setPositiveButton(R.string.playback_delete, (dialog, which) -> delete(mCurrentFile))
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else if (id == R.id.remote_playback_fec_btn || id == R.id.full_remote_playback_fec_btn) {
            new FecPlayPopupWindow(mActivity, mPlayer).showAsDropDown(v);
        } else if (id == R.id.full_remote_playback_video_recording_btn || id == R.id.simplify_time_video_iv) {
            toggleRecord();
        } else if (id == R.id.full_remote_playback_capture_btn || id == R.id.simplify_time_screenshot_iv) {
            capture();
        } else if (id == R.id.vertical_remote_playback_download_btn || id == R.id.full_remote_playback_download_btn) {
            download(mCurrentFile);
        }
        // Runs after every branch, including the ones that only toast.
        updateControls();
    }

    private void delete(PlaybackFile file) {
        VideoGoNetSDK.requestAsync("/api/playback/delete", Object.class, answer -> {
            // Playback stops only if the deleted file is still the current one when the answer
            // comes; the file then leaves the list by identity.
            if (file == mCurrentFile) {
                stopPlayback();
            }
            mFiles.remove(file);
            showFiles();
        }, code -> mActivity.showToast(R.string.playback_failed, code), PlaybackPlugin.fileParams(mCameraInfo, "fileId", file.fileId));
    }

    private void capture() {
        Bitmap picture = mPlayer.capture();
        if (picture == null) {
            mActivity.showToast(R.string.playback_play_first);
            return;
        }
        // Uses the same naming and JPEG quality as the card plugin's capture, but no item is
        // shown. try-with-resources closes the stream on both paths.
        try (FileOutputStream out = new FileOutputStream(PlaybackPlugin.newFile(mActivity, Environment.DIRECTORY_PICTURES, mCameraInfo.getDeviceID() + "_" + System.currentTimeMillis() + ".jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            mActivity.showToast(R.string.playback_capture_saved);
        } catch (IOException e) {
            mActivity.showToast(R.string.playback_failed);
        }
    }

    private void toggleRecord() {
        if (mPlayer.isRecording()) {
            stopRecord();
            mActivity.showToast(R.string.playback_record_saved);
            return;
        }
        // Unlike the card plugin, no start time is kept; stopRecord shows the file's size instead
        // of a length.
        mRecordFile = PlaybackPlugin.newFile(mActivity, Environment.DIRECTORY_MOVIES, mCameraInfo.getDeviceID() + "_" + System.currentTimeMillis() + ".mp4");
        // A refused start, as when nothing plays, leaves mRecordFile on an unused path. stopRecord
        // won't read it, since the player isn't recording.
        if (!mPlayer.startRecord(mRecordFile.getPath())) {
            mActivity.showToast(R.string.playback_play_first);
        }
    }

    /** Ends a recording and shows the size of the file it made. */
    private void stopRecord() {
        if (!mPlayer.isRecording()) {
            return;
        }
        mPlayer.stopRecord();
        // The length is read after stopRecord returns, and the same size text goes to both the
        // portrait and the full screen labels.
        String size = Formatter.formatFileSize(mActivity, mRecordFile.length());
        fileSizeTv.setText(size);
        fullFileSizeTv.setText(size);
        updateControls();
    }

    private void download(PlaybackFile file) {
        // Raised before the request so the spinner can show at once. Both callbacks lower it, so
        // it returns to zero once all answers are in.
        mDownloading++;
        VideoGoNetSDK.requestAsync("/api/playback/download", JsonObject.class, answer -> {
            mDownloading--;
            // Written as download/fileId.mp4, the same path that PlaybackPlugin.downloadFile
            // gives, so a repeat download replaces it. The bytes are the UTF-8 JSON text of the
            // answer's file member.
            try (FileOutputStream out = new FileOutputStream(PlaybackPlugin.newFile(mActivity, "download", file.fileId + ".mp4"))) {
                out.write(answer.get("file").toString().getBytes("UTF-8"));
                // Counted only after the write succeeds.
                mDownloaded++;
                mActivity.showToast(R.string.playback_downloaded);
            } catch (IOException e) {
                mActivity.showToast(R.string.playback_failed);
            }
            updateControls();
        }, code -> {
            mDownloading--;
            mActivity.showToast(R.string.playback_failed, code);
            updateControls();
        }, PlaybackPlugin.fileParams(mCameraInfo, "fileId", file.fileId));
    }

    public void release() {
        // Ends any recording first so its size is shown, then stops the player; selectCamera calls
        // this before dropping the player.
        stopRecord();
        mPlayer.stop();
    }
}
