/*
 * Tests the socket's indicator-light page and its switch log. The light page is opened with the
 * socket id and channel 1. It saves the chosen level through a save control in its title bar,
 * which saveButton finds by text, and then closes. The saved level is checked on the cloud, in the
 * device cache, and by reopening the page. A second test removes the cached status first to check
 * that the save still closes the page.
 */
package com.oblatix.devicemgt.socket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.testing.StandIn;
import com.videogo.device.DeviceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocketTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static Intent lightIntent() {
        // Builds a new intent on each call, so each opening of the page starts from the same
        // extras.
        return new Intent().putExtra(StandIn.EXTRA_DEVICE_ID, "SKT000001").putExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
    }

    @Test
    public void indicatorLightShowsTheLevelSavesTheChosenOneAndReadsItBack() throws Exception {
        standIn.fillCaches();
        IndicatorLightActivity page = standIn.open(IndicatorLightActivity.class, lightIntent());
        // The page opens with the middle level shown, read from the cached device status.
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_socket_light_middle).getVisibility());

        page.findViewById(R.id.socket_light_high).performClick();
        saveButton(page.findViewById(R.id.title_bar)).performClick();
        StandIn.await(page::isFinishing);

        JsonObject status = standIn.cloud.device("SKT000001").getAsJsonObject("deviceExtStatus");
        // The high level is stored as the string "70", both on the cloud and in the cached status.
        assertEquals("70", status.get("signalLight").getAsString());
        assertEquals("70", DeviceManager.getInstance().getDeviceInfoExById("SKT000001").getDeviceExtStatus().getSignalLight());
        // A fresh page reads the new value back, showing high and hiding middle.
        IndicatorLightActivity again = standIn.open(IndicatorLightActivity.class, lightIntent());
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_socket_light_high).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.img_socket_light_middle).getVisibility());
    }

    @Test
    public void aSaveClosesThePageAlsoWithoutACachedStatus() throws Exception {
        // The status is removed before fillCaches, so the cached device has none when the page
        // opens.
        standIn.cloud.device("SKT000001").remove("deviceExtStatus");
        standIn.fillCaches();
        IndicatorLightActivity page = standIn.open(IndicatorLightActivity.class, lightIntent());
        saveButton(page.findViewById(R.id.title_bar)).performClick();
        StandIn.await(page::isFinishing);
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose text equals the
     * app's save string, which also matches a Button. It returns null if none matches, so a click
     * on the result would then fail the test.
     */
    private static View saveButton(View view) {
        String save = RuntimeEnvironment.getApplication().getString(R.string.save_txt);
        if (view instanceof TextView && save.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = saveButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void socketLogListsTheMonthsSwitchesNewestFirst() throws Exception {
        SocketLogActivity page = standIn.openDevicePage(SocketLogActivity.class, "SKT000001");
        ViewGroup rows = page.findViewById(R.id.socket_log_list);
        // The log fills asynchronously, and the test waits until all three entries are shown as
        // rows.
        StandIn.await(() -> rows.getChildCount() == 3);

        assertEquals("Turned on", ((TextView) rows.getChildAt(0).findViewById(R.id.description)).getText().toString());
        // Newest first, so the latest switch ("Turned on") is row 0.
        assertEquals("Turned off", ((TextView) rows.getChildAt(1).findViewById(R.id.description)).getText().toString());
    }
}
