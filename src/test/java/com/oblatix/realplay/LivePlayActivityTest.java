/*
 * Drives LivePlayActivity, the live view with its recording history, against the StandIn server
 * through clicks and touch events. Checks cover the live player in mOpControl, the history player
 * in mHistoryManager, popups, dialogs, started intents, files and server state. open() waits until
 * live video plays and the history strip has at least one entry, so each test starts from a loaded
 * page. click() and touch() idle the main looper after dispatching. Results of background requests
 * still need StandIn.await.
 */
package com.oblatix.realplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.stub.CloudServer;
import com.oblatix.testing.StandIn;
import com.oblatix.widget.realplay.FecPlayPopupWindow;
import com.oblatix.xrouter.XRouter;
import com.videogo.voicetalk.VoiceTalkManager;
import com.videogo.xrouter.navigator.PlayerPageNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest {
    /**
     * Serial of the camera most tests open.
     */
    private static final String IPC = "IPC000001";

    @Rule
    public final StandIn standIn = new StandIn();

    private LivePlayActivity open(String serial) throws Exception {
        standIn.fillCaches();
        LivePlayActivity page = standIn.openDevicePage(LivePlayActivity.class, serial);
        // Tests tap history entries right away, so open() also waits for the history strip to
        // fill, not only for live play.
        StandIn.await(() -> page.mOpControl.mPlayer.isPlaying() && page.mHistoryManager.historyIncludeView.getChildCount() > 0);
        return page;
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        StandIn.idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // Each call sends one event with the current uptime as both down time and event time. A
        // tap is a DOWN call followed by an UP call.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        StandIn.idle();
    }

    private static View root(LivePlayActivity page) {
        return page.getWindow().getDecorView();
    }

    private static PopupWindow latestPopup() {
        // The application's shadow records the latest PopupWindow shown, which is how popup
        // contents are reached.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void controlBarPlaysSoundsSharesTurnsAndPagesChannels() throws Exception {
        // A second channel on the same device, plus a copy of one recording moved to channel 2
        // with fileId S9, gives the page a second gallery page. That page's history then holds
        // only S9.
        JsonObject second = new JsonObject();
        second.addProperty("deviceSerial", IPC);
        second.addProperty("channelNo", 2);
        second.addProperty("cameraName", "Hall camera 2");
        second.addProperty("status", 1);
        standIn.cloud.list("cameras").add(second);
        // deepCopy leaves the fourth recording in the server list unchanged while the copy gets
        // the new fileId and channel.
        JsonObject clip = standIn.cloud.list("recordings").get(3).getAsJsonObject().deepCopy();
        clip.addProperty("fileId", "S9");
        clip.addProperty("channelNo", 2);
        standIn.cloud.list("recordings").add(clip);
        LivePlayActivity page = open(IPC);
        RealplayerOpControl control = page.mOpControl;
        View root = root(page);

        // The sound and play buttons both switch the live player off, and the play button's label
        // then reads the play text.
        click(root, R.id.sound_btn);
        assertFalse(control.mPlayer.isSoundOn());
        click(root, R.id.play_btn);
        assertFalse(control.mPlayer.isPlaying());
        assertEquals(page.getString(R.string.realplay_play), control.mPlayBtn.getText().toString());

        // Share wraps a send intent in a chooser, and its text includes the camera name.
        click(root, R.id.device_share);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Hall camera"));

        click(root, R.id.enlarge_tip_layout);
        assertEquals(View.GONE, control.mEnlargeLayout.getVisibility());

        // amplify requests landscape and swaps the portrait history layout for the full-screen
        // one; narrow reverses both.
        click(root, R.id.amplify_btn);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertEquals(View.VISIBLE, control.mFullScreenHistoryLayout.getVisibility());
        assertEquals(View.GONE, control.mHistoryLayout.getVisibility());
        click(root, R.id.narrow_btn);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertEquals(View.VISIBLE, control.mHistoryLayout.getVisibility());

        assertEquals(View.VISIBLE, control.multiRealPlayPageGalleryLayout.getVisibility());
        // Gallery item 1 is channel 2. Switching to it plays that channel with sound still off and
        // reloads the history to the single S9 clip under the new camera name.
        control.mPagesGallery.performItemClick(null, 1, 1);
        StandIn.await(() -> control.mPlayer.isPlaying());
        assertEquals(2, control.mCameraInfo.getChannelNo());
        assertFalse(control.mPlayer.isSoundOn());
        HistoryManager history = page.mHistoryManager;
        StandIn.await(() -> history.mFiles.size() == 1 && "S9".equals(history.mFiles.get(0).fileId));
        assertEquals("Hall camera 2", history.titleTv.getText().toString());
        click(root, R.id.device_settings);
        // Settings carries the current channel, which is 2 after the switch.
        assertEquals(2, shadowOf(page).getNextStartedActivity().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 0));

        // The router's live-player route must resolve to this activity and carry the channel
        // extra.
        XRouter.navigator(page, PlayerPageNavigator.class).toLivePlayerActivity(IPC, 2, false, false);
        Intent route = shadowOf(page).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(2, route.getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 0));
    }

    @Test
    public void fullScreenTimeBarIsItsDayWideAndPlaysWhereTapped() throws Exception {
        LivePlayActivity page = open(IPC);
        click(root(page), R.id.amplify_btn);
        View bar = page.mHistoryManager.fullRemoteFileTimeBar;
        // The full-screen time bar is 1440 dp wide, one dp per minute of the day; at density 1.0
        // that is 1440 px.
        assertEquals(Math.round(1440 * page.getResources().getDisplayMetrics().density), bar.getWidth());
        // DOWN then UP at x=10 is a tap near the start of the bar, which starts history playback.
        touch(bar, MotionEvent.ACTION_DOWN, 10, 1);
        touch(bar, MotionEvent.ACTION_UP, 10, 1);
        StandIn.await(page.mHistoryManager.mPlayer::isPlaying);
    }

    @Test
    public void talkSpeaksWhilePressedAndClosingEndsTheTalk() throws Exception {
        // With supportTalk 3 on the device record, talk opens in the press-to-speak mode this test
        // checks.
        standIn.cloud.device(IPC).addProperty("supportTalk", 3);
        LivePlayActivity page = open(IPC);
        click(root(page), R.id.realplay_talk_btn);
        VoiceTalkManager talk = page.mOpControl.mVoiceTalkManager;
        StandIn.await(talk::isTalking);
        // Opening talk marks the device as talking on the server.
        assertTrue(standIn.cloud.device(IPC).get("talking").getAsBoolean());
        PopupWindow window = latestPopup();
        assertTrue(window.isShowing());
        View button = window.getContentView().findViewById(R.id.talkback_control_btn);
        View ring = window.getContentView().findViewById(R.id.talkback_rv);

        // Speaking lasts only while the button is held: DOWN starts it and shows the ring, and UP
        // stops it and hides the ring.
        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(talk.isSpeaking());
        assertEquals(View.VISIBLE, ring.getVisibility());
        touch(button, MotionEvent.ACTION_UP, 1, 1);
        assertFalse(talk.isSpeaking());
        assertEquals(View.GONE, ring.getVisibility());

        JsonObject device = standIn.cloud.device(IPC);
        // Close dismisses the popup and ends talk locally at once. The server's talking flag
        // clears later, hence the await.
        click(window.getContentView(), R.id.talkback_close_btn);
        assertFalse(window.isShowing());
        assertFalse(talk.isTalking());
        StandIn.await(() -> !device.get("talking").getAsBoolean());
    }

    @Test
    public void fullDuplexTalkShowsTheRingAndSpeaksAtOnce() throws Exception {
        // The bell device talks both ways at once, so speaking starts without a press, the ring
        // shows, and the press button is disabled.
        LivePlayActivity page = open("DB0000001");
        click(root(page), R.id.realplay_talk_btn);
        VoiceTalkManager talk = page.mOpControl.mVoiceTalkManager;
        StandIn.await(talk::isSpeaking);
        View content = latestPopup().getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.talkback_rv).getVisibility());
        assertFalse(content.findViewById(R.id.talkback_control_btn).isEnabled());
        click(content, R.id.talkback_close_btn);
        assertFalse(talk.isTalking());
    }

    @Test
    public void recordingsPlayPauseCaptureRecordDownloadFailDeleteAndSettings() throws Exception {
        LivePlayActivity page = open(IPC);
        HistoryManager history = page.mHistoryManager;
        View root = root(page);
        // Playing a history entry stops the live player, so only one player runs.
        history.historyIncludeView.getChildAt(0).performClick();
        StandIn.await(history.mPlayer::isPlaying);
        assertFalse(page.mOpControl.mPlayer.isPlaying());

        click(root, R.id.simplify_time_screenshot_iv);
        // A screenshot adds exactly one file to the app's pictures folder.
        assertEquals(1, page.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
        // Recording starts from one button and stops from the full-screen record button, since
        // both drive the history player. After it stops, the file size text is filled.
        click(root, R.id.simplify_time_video_iv);
        assertTrue(history.mPlayer.isRecording());
        click(root, R.id.full_remote_playback_video_recording_btn);
        assertFalse(history.mPlayer.isRecording());
        assertFalse(history.fileSizeTv.getText().toString().isEmpty());
        click(root, R.id.remote_playback_sound_btn);
        assertFalse(history.mPlayer.isSoundOn());
        // Download shows one download in progress and writes a file whose name starts with the
        // clip's fileId S1.
        click(root, R.id.vertical_remote_playback_download_btn);
        StandIn.await(() -> "1".equals(history.downloadingNumber.getText().toString()));
        assertTrue(page.getExternalFilesDir("download").list()[0].startsWith("S1"));
        // The portrait button pauses and the full-screen button resumes the same player.
        click(root, R.id.remote_playback_pause_btn);
        assertFalse(history.mPlayer.isPlaying());
        click(root, R.id.full_remote_playback_pause_btn);
        assertTrue(history.mPlayer.isPlaying());

        click(root, R.id.history_time_tab);
        assertEquals(View.VISIBLE, history.mTimeShaftView.getVisibility());
        // With the device offline, a tap a tenth of the way along the time shaft asks for playback
        // there. That request fails and shows the offline reason.
        standIn.cloud.device(IPC).addProperty("status", 0);
        float x = history.mTimeShaftView.getWidth() / 10f;
        touch(history.mTimeShaftView, MotionEvent.ACTION_DOWN, x, 1);
        touch(history.mTimeShaftView, MotionEvent.ACTION_UP, x, 1);
        StandIn.await(() -> history.timeExceptionLayout.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.realplay_reason_offline), history.failReasonTv.getText().toString());

        // Back online, delete is confirmed in the dialog. The current file then clears and S1 is
        // gone from the server's recordings.
        standIn.cloud.device(IPC).addProperty("status", 1);
        click(root, R.id.remote_playback_delete_btn);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> history.mCurrentFile == null);
        for (JsonElement file : standIn.cloud.list("recordings")) {
            assertFalse("S1".equals(file.getAsJsonObject().get("fileId").getAsString()));
        }

        // The preview text returns to live view.
        click(root, R.id.preview_device_text);
        StandIn.await(page.mOpControl.mPlayer::isPlaying);

        click(root, R.id.device_settings);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.oblatix.devicemgt.setting.DeviceSettingActivity", next.getComponent().getClassName());
        assertEquals(IPC, next.getStringExtra(StandIn.EXTRA_DEVICE_ID));
    }

    @Test
    public void speedDialogSetsTheChosenSpeedAndCancelCloses() throws Exception {
        LivePlayActivity page = open(IPC);
        click(root(page), R.id.history_speed_btn);
        HistorySpeedDialog dialog = (HistorySpeedDialog) ShadowDialog.getLatestDialog();
        // The speed dialog lists four speeds. Position 2 is 4X; choosing it applies 4 to the
        // history player, shows 4X on the button and closes the dialog.
        assertEquals(4, dialog.historySpeedList.getCount());
        dialog.historySpeedList.performItemClick(null, 2, 2);
        assertEquals(4, page.mHistoryManager.mPlayer.getSpeed());
        assertFalse(dialog.isShowing());
        assertEquals("4X", page.mHistoryManager.mHistorySpeedBtn.getText().toString());

        click(root(page), R.id.full_remote_playback_speed_btn);
        HistorySpeedDialog again = (HistorySpeedDialog) ShadowDialog.getLatestDialog();
        // Reopening from the full-screen button keeps position 2 checked, and cancel only closes
        // the dialog.
        assertTrue(again.historySpeedList.isItemChecked(2));
        again.mCancelTv.performClick();
        StandIn.idle();
        assertFalse(again.isShowing());
    }

    @Test
    public void ptzPanelTakesThePanoramaTurnsToATappedPointAndBack() throws Exception {
        LivePlayActivity page = open(IPC);
        click(root(page), R.id.realplay_ptz_btn);
        RealPlayPtzFragment ptz = (RealPlayPtzFragment) page.getFragmentManager().findFragmentById(R.id.realplay_ptz_container);
        PtzOverViewHelper overview = ptz.mOverViewHelper;
        // The panorama first shows its load-failure view. Reload generates one, after which the
        // image has a drawable and the linkage tip names the linked detector.
        StandIn.await(() -> overview.mLoadFailureLy.getVisibility() == View.VISIBLE);
        overview.reloadGenerateBtn.performClick();
        StandIn.await(() -> overview.mProcessImage.getDrawable() != null);
        assertEquals(View.GONE, overview.noDetectorTip.getVisibility());
        assertTrue(overview.detectorLinkageTip.getText().toString().contains("Front door"));

        float w = overview.mProcessImage.getWidth();
        // A tap a quarter of the way across the image turns the camera there. The server stores x
        // as a fraction of the width, so w/4 becomes 0.25.
        touch(overview.mProcessImage, MotionEvent.ACTION_DOWN, w / 4, 1);
        touch(overview.mProcessImage, MotionEvent.ACTION_UP, w / 4, 1);
        // The test reads the device record's ptz entry under the key "1".
        JsonObject state = CloudServer.child(CloudServer.child(standIn.cloud.device(IPC), "ptz"), "1");
        StandIn.await(() -> state.has("x"));
        assertEquals(0.25, state.get("x").getAsDouble(), 0.01);

        // The source button turns the camera back to x 0.5. The reset text filling in is the sign
        // that this has finished.
        ptz.mSourceTranslatorBtn.performClick();
        StandIn.await(() -> ptz.mResetTv.getText().length() > 0);
        assertEquals(0.5, state.get("x").getAsDouble(), 0.01);
    }

    @Test
    public void fisheyePopupAppliesModeAndPlaceToThePlayer() throws Exception {
        LivePlayActivity page = open(IPC);
        HistoryManager history = page.mHistoryManager;
        // The popup acts on the history player, so a history clip is started first.
        history.historyIncludeView.getChildAt(0).performClick();
        click(root(page), R.id.remote_playback_fec_btn);
        View popup = latestPopup().getContentView();
        // Correct mode and place mode are kept apart: choosing wall keeps the 360 correction, and
        // the wall icon is selected instead of the ceiling icon.
        click(popup, R.id.panorama_360_btn);
        assertEquals(FecPlayPopupWindow.CORRECT_360, history.mPlayer.getFecCorrectMode());
        assertTrue(popup.findViewById(R.id.panorama_360_btn).isSelected());
        click(popup, R.id.well_btn);
        assertEquals(FecPlayPopupWindow.PLACE_WALL, history.mPlayer.getFecPlaceMode());
        assertEquals(FecPlayPopupWindow.CORRECT_360, history.mPlayer.getFecCorrectMode());
        assertTrue(popup.findViewById(R.id.well_btn_iv).isSelected());
        assertFalse(popup.findViewById(R.id.ceiling_btn_iv).isSelected());
    }
}
