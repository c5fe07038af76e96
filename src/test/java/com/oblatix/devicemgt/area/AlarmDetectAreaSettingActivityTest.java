/*
 * Exercises the alarm detection area page for one channel of a battery camera. The cover image
 * first fails to load while the device status is 0, and loads after a retry once the status is 1.
 * Touches on the area view then draw and erase cells, the clean button clears them, and the area
 * is saved from full-screen mode. Opening a second page afterwards must show the same area string,
 * which shows that the save reached the cloud.
 */
package com.oblatix.devicemgt.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.oblatix.R;
import com.oblatix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmDetectAreaSettingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private AlarmDetectAreaSettingActivity open() {
        return standIn.open(AlarmDetectAreaSettingActivity.class, new Intent()
                .putExtra("com.intelbras.EXTRA_DEVICE_ID", "BAT000001").putExtra("com.intelbras.EXTRA_CHANNEL_NO", 1));
    }

    /**
     * Sends only an ACTION_DOWN at x,y; the area view acts on the cell under a press alone,
     * without a move or an up.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void drawsErasesAndSavesTheAreaOverTheCoverWhichRetriesAfterAFailure() throws Exception {
        // Status 0 makes the cover load fail so the retry path is taken; status 1 lets the retry
        // succeed.
        standIn.cloud.device("BAT000001").addProperty("status", 0);
        AlarmDetectAreaSettingActivity page = open();
        StandIn.await(() -> page.loadCoverFail.getVisibility() == View.VISIBLE);
        standIn.cloud.device("BAT000001").addProperty("status", 1);
        page.retry.performClick();
        StandIn.idle();
        StandIn.await(() -> page.loading.getVisibility() == View.GONE && page.loadCoverFail.getVisibility() == View.GONE);

        // The area string of the untouched grid is kept so that drawing and clearing can be
        // compared against it.
        String empty = page.areaSelectView.getArea();
        touch(page.areaSelectView, 1, 1);
        // Touching just inside opposite corners marks two cells, so the string must differ from
        // the empty one.
        touch(page.areaSelectView, page.areaSelectView.getWidth() - 1, page.areaSelectView.getHeight() - 1);
        String drawn = page.areaSelectView.getArea();
        assertNotEquals(empty, drawn);
        page.rubberButton.performClick();
        StandIn.idle();
        touch(page.areaSelectView, 1, 1);
        // In rubber mode the same touch clears the top-left cell, whose state is the string's
        // first character: '0' when clear.
        assertEquals('0', page.areaSelectView.getArea().charAt(0));
        page.cleanButton.performClick();
        StandIn.idle();
        assertEquals(empty, page.areaSelectView.getArea());
        page.rubberButton.performClick();
        StandIn.idle();
        // The second rubber click returns to drawing, so this touch marks the top-left cell, which
        // the reopened page later expects as '1'.
        touch(page.areaSelectView, 1, 1);

        // Full screen hides the operate layout; playback is started there and awaited before the
        // horizontal save, and back leaves full screen again.
        page.findViewById(R.id.full_btn).performClick();

        StandIn.idle();
        assertEquals(View.GONE, page.operateLayout.getVisibility());
        page.findViewById(R.id.start_play).performClick();
        StandIn.idle();
        StandIn.await(() -> page.findViewById(R.id.start_play).getVisibility() == View.GONE);
        page.horizontalSaveButton.performClick();
        // The save is taken as done once its progress dialog has closed.
        StandIn.await(() -> !page.isDialogShowing());
        page.backButton.performClick();
        StandIn.idle();
        assertEquals(View.VISIBLE, page.operateLayout.getVisibility());

        AlarmDetectAreaSettingActivity again = open();
        StandIn.await(() -> again.areaSelectView.getArea().charAt(0) == '1');
        assertEquals(page.areaSelectView.getArea(), again.areaSelectView.getArea());
    }
}
