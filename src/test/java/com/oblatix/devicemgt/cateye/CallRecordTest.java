/*
 * Covers the call record list of door bell devices and the detail page opened from it. Records
 * live in the cloud's callRecords list. The page loads them page by page, fetches more with a
 * pull-up drag once scrolled to the end, and marks loaded records as read. Other tests check the
 * empty view for a bell without records, swiping the detail gallery and playing its clip, the
 * toast when the clip cannot play, and that two rows show different face crops on two separate
 * openings.
 */
package com.oblatix.devicemgt.cateye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.testing.StandIn;
import com.videogo.widget.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallRecordTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private PullToRefreshRecyclerView openList(String serial) throws Exception {
        // fillCaches runs before the page opens so the device is already cached when the page
        // starts.
        standIn.fillCaches();
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        DetectionAndBellCallRecordActivity page = standIn.open(DetectionAndBellCallRecordActivity.class,
                DetectionAndBellCallRecordActivity.createIntent(caller, false, serial, 1, null));
        // The pull-to-refresh list is expected as the first child of content_view.
        return (PullToRefreshRecyclerView) ((ViewGroup) page.findViewById(R.id.content_view)).getChildAt(0);
    }

    /**
     * Rows are read from the wrapped RecyclerView, not from the pull-to-refresh wrapper.
     */
    private static RecyclerView rows(PullToRefreshRecyclerView list) {
        return list.refreshableView;
    }

    /**
     * A down, one midway move and an up at x 100 over 20 ms; dragging from 300 to 100 is an upward
     * pull.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void recordsComePageByPageAndAreMarkedRead() throws Exception {
        // Adds 33 records aged 40 to 72 hours; with the list's existing two this gives 35 in
        // total, so a first page of 30 and a second of 5.
        for (int i = 0; i < 33; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("deviceSerial", "DB0000001");
            record.addProperty("hoursAgo", 40 + i);
            standIn.cloud.list("callRecords").add(record);
        }
        PullToRefreshRecyclerView list = openList("DB0000001");
        StandIn.await(() -> rows(list).getAdapter().getItemCount() == 30);

        // The list is scrolled to its end before the drag that loads the rest.
        list.refreshableView.scrollBy(0, Integer.MAX_VALUE);
        drag(list, 300, 100);
        StandIn.await(() -> rows(list).getAdapter().getItemCount() == 35);
        // Every record of this bell, from either page, must now have msgStatus 1.
        for (JsonElement record : standIn.cloud.list("callRecords")) {
            if ("DB0000001".equals(record.getAsJsonObject().get("deviceSerial").getAsString())) {
                assertEquals(1, record.getAsJsonObject().get("msgStatus").getAsInt());
            }
        }
    }

    @Test
    public void aDoorBellWithoutRecordsShowsItsEmptyView() throws Exception {
        // Index 1 goes first so that removing index 0 afterwards still hits the original first
        // record.
        standIn.cloud.list("callRecords").remove(1);
        standIn.cloud.list("callRecords").remove(0);
        PullToRefreshRecyclerView list = openList("DB0000001");
        Activity page = (Activity) list.getContext();
        // The empty view appears only after loading, so its presence is awaited before its text is
        // read.
        StandIn.await(() -> page.findViewById(R.id.empty_view_desc) != null);

        assertEquals(page.getString(R.string.door_bell_record_empty_desc),
                ((TextView) page.findViewById(R.id.empty_view_desc)).getText().toString());
    }

    @Test
    public void aTappedRecordOpensItsDetailWhichPagesAndPlaysTheClip() throws Exception {
        PullToRefreshRecyclerView list = openList("DH1000001");
        StandIn.await(() -> rows(list).getAdapter().getItemCount() == 2);
        // The first row's detail opens with the name checked below as its title.
        BellCallDetailActivity page = openDetail(list);
        TextView title = page.findViewById(R.id.cat_eye_title);
        assertEquals("Bruno", title.getText().toString());

        View gallery = page.findViewById(R.id.gallery);
        // A quick swipe from x 300 to x 50 moves the gallery to the next picture, which is titled
        // with the stranger label.
        long t = SystemClock.uptimeMillis();
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100, 0));
        assertEquals(page.getString(R.string.cat_eye_stranger), title.getText().toString());

        Button play = page.findViewById(R.id.video_button);
        play.performClick();
        // Once playing starts, the button text turns to the stop label and the extra view shows.
        StandIn.await(() -> page.getString(R.string.bell_call_stop).contentEquals(play.getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.exra_view).getVisibility());
    }

    /**
     * Clicks the first row and opens the detail activity from the intent that this click started
     * on the list's activity.
     */
    private BellCallDetailActivity openDetail(PullToRefreshRecyclerView list) {
        rows(list).getChildAt(0).performClick();
        return standIn.open(BellCallDetailActivity.class, shadowOf((Activity) list.getContext()).getNextStartedActivity());
    }

    @Test
    public void aClipThatCannotPlayToastsItsCodeOnce() throws Exception {
        PullToRefreshRecyclerView list = openList("DH1000001");
        StandIn.await(() -> rows(list).getAdapter().getItemCount() == 2);
        BellCallDetailActivity page = openDetail(list);
        // Setting the bell offline after the detail has opened makes playback fail, and the toast
        // carries code 20007.
        standIn.cloud.device("DH1000001").addProperty("status", 0);
        page.findViewById(R.id.video_button).performClick();
        StandIn.await(() -> "Playing failed (20007)".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachFaceShowsItsOwnCropAlsoFromTheDiskCache() throws Exception {
        // The second round reopens the list after the first has already loaded both pictures.
        for (int round = 0; round < 2; round++) {
            PullToRefreshRecyclerView list = openList("DH1000001");
            StandIn.await(() -> rows(list).getAdapter().getItemCount() == 2 && picture(list, 0) != null && picture(list, 1) != null);
            Bitmap left = picture(list, 0);
            Bitmap right = picture(list, 1);
            assertNotEquals(left.getPixel(left.getWidth() / 2, left.getHeight() / 2),
                    right.getPixel(right.getWidth() / 2, right.getHeight() / 2));
        }
    }

    /**
     * Returns the bitmap behind a row's picture, or null while the drawable is not a
     * BitmapDrawable, which lets the await above keep polling.
     */
    private static Bitmap picture(PullToRefreshRecyclerView list, int row) {
        ImageView image = rows(list).getChildAt(row).findViewById(R.id.bell_call_picture);
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }
}
