/*
 * Opens TimeRollerHelpActivity for camera IPC000001 channel 1 with the cloud flag false. It checks
 * that the SD-card help shows, the cloud help is hidden, and the close button finishes the page.
 */
package com.oblatix.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.oblatix.R;
import com.oblatix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeRollerHelpActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsTheSdCardHelpForItsFlagAndCloseCloses() throws Exception {
        // Device caches are loaded first so the page can find the camera by its id.
        standIn.fillCaches();
        TimeRollerHelpActivity help = standIn.open(TimeRollerHelpActivity.class, new Intent()
                .putExtra("com.intelbras.EXTRA_DEVICE_ID", "IPC000001")
                .putExtra("com.intelbras.EXTRA_CHANNEL_NO", 1)
                .putExtra("com.intelbrasEXTRA_CLOUD_PLAYBACK", false));

        assertEquals(View.VISIBLE, help.sdCardMessage.getVisibility());
        assertEquals(View.GONE, help.cloudHelpMessage.getVisibility());
        // performClick runs the listener synchronously, so the finishing state can be checked
        // without idling.
        help.findViewById(R.id.close_iv).performClick();
        assertTrue(help.isFinishing());
    }
}
