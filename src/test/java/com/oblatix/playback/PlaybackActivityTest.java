/*
 * Drives PlaybackActivity against the StandIn server in its two modes, cloud recordings or card
 * playback, which an intent flag selects. The tests check views, started intents, saved files and
 * the server's recording list. open() loads the device caches, starts the page for camera
 * IPC000001 channel 1 and lays out its window at 1080x1920. list() waits for the cloud list to
 * reach an exact item count and also serves as the wait after a reload. click() and tap() idle
 * after each click, and awaitPlaying() takes a hidden loading text as the sign that playback has
 * started.
 */
package com.oblatix.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * true gives the cloud-recording controls with their list; false gives the card controls with
     * a time bar and no cloud list.
     */
    private PlaybackActivity open(boolean cloud) throws Exception {
        standIn.fillCaches();
        PlaybackActivity activity = standIn.open(PlaybackActivity.class, new Intent()
                .putExtra("com.intelbras.EXTRA_DEVICE_ID", "IPC000001")
                .putExtra("com.intelbras.EXTRA_CHANNEL_NO", 1)
                .putExtra("com.intelbrasEXTRA_CLOUD_PLAYBACK", cloud));
        // Without a real measure and layout, the RecyclerView has no child rows to tap and the
        // time bar has zero width for touch coordinates.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static RecyclerView list(PlaybackActivity activity, int count) throws Exception {
        RecyclerView list = activity.mControlLayout.findViewById(R.id.cloud_list);
        // An exact count is awaited, so this also waits out a reload after a day change or a
        // delete.
        StandIn.await(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private static View click(PlaybackActivity activity, int id) {
        return tap(activity.mControlLayout.findViewById(id));
    }

    /** Clicks and idles, which lets butterknife take the next click. */
    private static View tap(View view) {
        view.performClick();
        StandIn.idle();
        return view;
    }

    private static void awaitPlaying(PlaybackActivity activity) throws Exception {
        StandIn.await(() -> activity.mPlaybackView.findViewById(R.id.loading_text).getVisibility() == View.GONE);
    }

    @Test
    public void opensCloudOrCardControlsAndBackLeavesFullScreenThenCloses() throws Exception {
        PlaybackActivity cloud = open(true);
        list(cloud, 2);
        // Full screen shows the landscape layout. The playback button first leaves full screen,
        // and only a second press finishes the page.
        click(cloud, R.id.fullscreen_button);
        assertEquals(View.VISIBLE, cloud.mLandscapeLayout.getVisibility());
        tap(cloud.mPlaybackBtn);
        assertEquals(View.GONE, cloud.mLandscapeLayout.getVisibility());
        assertFalse(cloud.isFinishing());
        tap(cloud.mPlaybackBtn);
        assertTrue(cloud.isFinishing());

        PlaybackActivity card = open(false);
        // Card mode has no cloud list in its control layout, so the lookup returns null.
        assertNull(card.mControlLayout.findViewById(R.id.cloud_list));
        assertEquals(View.VISIBLE, card.mControlLayout.findViewById(R.id.time_bar).getVisibility());
    }

    @Test
    public void playIconPlaysTheClipAndShowsLoadingFailureAndScale() throws Exception {
        PlaybackActivity activity = open(true);
        list(activity, 2);
        View icon = activity.mPlaybackView.findViewById(R.id.play_icon);
        // No idle follows this click, so the loading text is seen before the posted play work
        // runs.
        icon.performClick();
        assertEquals(View.VISIBLE, activity.mPlaybackView.findViewById(R.id.loading_text).getVisibility());
        awaitPlaying(activity);
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, activity.mPlaybackView.findViewById(R.id.cover).getVisibility());

        // Setting the device offline makes the next play request fail. The failure text then shows
        // the message with its code in parentheses.
        standIn.cloud.device("IPC000001").addProperty("status", 0);
        StandIn.idle();
        tap(icon);
        TextView failure = activity.mPlaybackView.findViewById(R.id.failure_text);
        StandIn.await(() -> failure.getVisibility() == View.VISIBLE);
        assertEquals("Playback failed (20007)", failure.getText().toString());

        // setScale formats the scale with one decimal and an X suffix, so 2 shows as 2.0X.
        activity.mPlaybackView.setScale(2);
        assertEquals("2.0X", ((TextView) activity.mPlaybackView.findViewById(R.id.scale_text)).getText().toString());
    }

    @Test
    public void controlsDriveThePlayerAndMakeItems() throws Exception {
        PlaybackActivity activity = open(true);
        RecyclerView list = list(activity, 2);
        // Tapping the first row plays that clip and marks the row selected.
        tap(list.getChildAt(0));
        awaitPlaying(activity);
        assertTrue(list.getChildAt(0).isSelected());
        // play_button toggles: the first click clears its selection and the second sets it again.
        assertFalse(click(activity, R.id.play_button).isSelected());
        assertTrue(click(activity, R.id.play_button).isSelected());
        // One click on the speed text moves the speed to 2X.
        assertEquals("2X", ((TextView) click(activity, R.id.speed_text)).getText().toString());
        assertFalse(click(activity, R.id.sound_button).isSelected());
        click(activity, R.id.zoom_button);
        assertEquals(View.VISIBLE, activity.mControlLayout.findViewById(R.id.zoom_bar).getVisibility());
        // Forward plays the next clip, which moves the selection to the second row.
        click(activity, R.id.forward_button);
        awaitPlaying(activity);
        assertTrue(list.getChildAt(1).isSelected());

        // Capture, then record on and off, make the picture and the video that the capture and
        // picture views open below.
        click(activity, R.id.capture_button);
        assertTrue(click(activity, R.id.record_button).isSelected());
        assertFalse(click(activity, R.id.record_button).isSelected());
        tap(activity.mControlLayout.findViewById(R.id.capture));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertTrue(activity.getContentResolver().openInputStream(view.getData()).read() >= 0);
        StandIn.idle();
        // After recording stops, the record time reads 00:00.
        assertEquals("00:00", ((TextView) activity.mControlLayout.findViewById(R.id.record_time)).getText().toString());
        tap(activity.mControlLayout.findViewById(R.id.picture));
        assertEquals("video/*", shadowOf(activity).getNextStartedActivity().getType());
    }

    @Test
    public void cloudClipIsCollectedDownloadedAndDeletedOnTheServer() throws Exception {
        PlaybackActivity activity = open(true);
        RecyclerView list = list(activity, 2);
        tap(list.getChildAt(0));
        awaitPlaying(activity);

        // Collect sets the recording's collected flag on the server. The button becomes selected
        // only when that request returns, hence the await.
        View collect = click(activity, R.id.collect_button);
        StandIn.await(collect::isSelected);
        assertTrue(standIn.cloud.list("recordings").get(0).getAsJsonObject().get("collected").getAsBoolean());
        click(activity, R.id.download_button);
        // download_count is looked up again on each check because it only appears once a download
        // has started.
        StandIn.await(() -> activity.mControlLayout.findViewById(R.id.download_count) != null);
        assertEquals("1", ((TextView) activity.mControlLayout.findViewById(R.id.download_count)).getText().toString());
        // The clip is saved in the app's external download folder, named after its fileId C1 plus
        // .mp4.
        assertTrue(activity.getExternalFilesDir("download").listFiles()[0].getName().equals("C1.mp4"));

        // Delete needs the confirm dialog's positive button. The list then reloads to one item,
        // and the server's first recording is C2.
        click(activity, R.id.delete_button);
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        list(activity, 1);
        assertEquals("C2", standIn.cloud.list("recordings").get(0).getAsJsonObject().get("fileId").getAsString());
    }

    @Test
    public void helpAndCloudStorageLinksOpenTheirPagesAndTheTimeBarPlays() throws Exception {
        PlaybackActivity cloud = open(true);
        list(cloud, 2);
        click(cloud, R.id.help_button);
        // Help opens its page with the same cloud flag the current page was opened with.
        assertTrue(shadowOf(cloud).getNextStartedActivity().getBooleanExtra("com.intelbrasEXTRA_CLOUD_PLAYBACK", false));
        // The cloud-storage link opens CloudManageActivity for the same device id.
        click(cloud, R.id.cloud_expire_layout);
        Intent storage = shadowOf(cloud).getNextStartedActivity();
        assertEquals("com.oblatix.devicemgt.storage.CloudManageActivity", storage.getComponent().getClassName());
        assertEquals("IPC000001", storage.getStringExtra("com.intelbras.EXTRA_DEVICE_ID"));

        PlaybackActivity card = open(false);
        View bar = card.mControlLayout.findViewById(R.id.time_bar);
        // Card mode waits for the load layout to hide, which means the card data has loaded,
        // before using the bar.
        StandIn.await(() -> card.mControlLayout.findViewById(R.id.load_layout).getVisibility() == View.GONE);
        click(card, R.id.help_button);
        assertFalse(shadowOf(card).getNextStartedActivity().getBooleanExtra("com.intelbrasEXTRA_CLOUD_PLAYBACK", true));
        click(card, R.id.open_cloud_text);
        assertEquals("com.oblatix.devicemgt.storage.CloudManageActivity", shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at half the bar's width is taken as a tap and starts card playback at
        // that point.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
        awaitPlaying(card);
        assertEquals(View.GONE, card.mPlaybackView.findViewById(R.id.play_icon).getVisibility());
    }

    @Test
    public void calendarArrowsReloadTheListForTheDay() throws Exception {
        PlaybackActivity activity = open(true);
        list(activity, 2);
        ViewGroup calendar = activity.mControlLayout.findViewById(R.id.time_text);
        TextView day = calendar.findViewById(R.id.time_text_tv);
        String today = day.getText().toString();
        // One left arrow goes back a day, to a list of one. Two right arrows from there go a day
        // past the first, to a list of none.
        tap(calendar.findViewById(R.id.playback_time_left_iv));
        list(activity, 1);
        tap(calendar.findViewById(R.id.playback_time_right_iv));
        tap(calendar.findViewById(R.id.playback_time_right_iv));
        list(activity, 0);
        tap(calendar);
        // Choosing today in the date dialog brings back the two items and the original day text.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        picker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        list(activity, 2);
        assertEquals(today, day.getText().toString());
    }
}
