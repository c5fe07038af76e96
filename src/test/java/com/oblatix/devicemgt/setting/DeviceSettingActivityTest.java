/*
 * Tests the device settings page for several device types, plus the video mode page. Every test
 * starts from caches filled from the test cloud, and the device helper reads or edits that cloud's
 * device entries directly. Values shown on the page load asynchronously, so each check waits for
 * text to appear before comparing. Tests that need a failed read set a session id the cloud
 * rejects and then restore the cloud's own session.
 */
package com.oblatix.devicemgt.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.devicemgt.VideoModeSettingActivity;
import com.oblatix.testing.StandIn;
import com.videogo.device.DeviceManager;
import com.videogo.pre.model.device.DeviceWhistle;
import com.videogo.util.LocalInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void fill() throws Exception {
        // Runs before each test so every device page finds its device in the cache.
        standIn.fillCaches();
    }

    /**
     * Scans the cloud's "devices" list in order and returns the first entry whose deviceSerial
     * matches, as the live object. It returns null when no entry matches, which the delete test
     * relies on.
     */
    private JsonObject device(String serial) {
        for (JsonElement device : standIn.cloud.list("devices")) {
            if (device.getAsJsonObject().get("deviceSerial").getAsString().equals(serial)) {
                return device.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void doorBellShowsItsRowsWithTheirState() throws Exception {
        DeviceSettingActivity page = standIn.openDevicePage(DeviceSettingActivity.class, "DB0000001");
        // The window's decor view is used so that text() searches the whole page.
        View root = page.getWindow().getDecorView();
        // The chime and power-mode values load separately, so the test waits until both are
        // non-empty.
        StandIn.await(() -> text(root, R.id.doorbell_chime_state).length() > 0
                && text(root, R.id.doorbell_power_mode_state).length() > 0);

        assertEquals("Mechanical", text(root, R.id.doorbell_chime_state));
        assertEquals("Always on", text(root, R.id.doorbell_power_mode_state));
        assertEquals(View.VISIBLE, page.mReciveDoorBellLayout.getVisibility());
        assertEquals(View.VISIBLE, page.mInstructionBookLy.getVisibility());
        assertEquals(View.VISIBLE, page.mHumanDetectionLayout.getVisibility());
        // For a doorbell, the socket light row and the whistle row are hidden.
        assertEquals(View.GONE, page.mSocketLightLayout.getVisibility());
        assertEquals(View.GONE, page.mWhistleLayout.getVisibility());
    }

    @Test
    public void whistleRowOpensTheSirenPageAndShowsItsResult() throws Exception {
        DeviceSettingActivity page = standIn.openDevicePage(DeviceSettingActivity.class, "A1S000001");
        StandIn.await(() -> page.mWhistleTV.getText().length() > 0);
        assertEquals("On", page.mWhistleTV.getText().toString());

        page.mWhistleLayout.performClick();
        // Idle lets the click's work finish so the next page's start is recorded.
        StandIn.idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.oblatix.devicemgt.WhistleSettingActivity", next.getComponent().getClassName());
        DeviceWhistle whistle = next.getParcelableExtra("com.intelbrasEXTRA_DEVICE_WHISTLE");
        // The whistle passed on has a duration of 60, together with a list of exactly one camera
        // whistle.
        assertEquals(60, whistle.getDuration());
        assertEquals(1, next.getParcelableArrayListExtra("com.intelbrasEXTRA_CAMERA_WHISTLE").size());

        whistle.setStatus(0);
        // Sends back a result, with the code this test uses, whose whistle has status 0. The label
        // then changes from On to Off.
        shadowOf(page).receiveResult(next, 8, new Intent().putExtra("com.intelbrasEXTRA_DEVICE_WHISTLE", whistle));
        assertEquals("Off", page.mWhistleTV.getText().toString());
    }

    @Test
    public void bellCallButtonSwitchesTheSettingOnTheCloud() throws Exception {
        DeviceSettingActivity page = standIn.openDevicePage(DeviceSettingActivity.class, "DB0000001");
        StandIn.await(() -> page.mBellCallBtn.getText().length() > 0);
        assertEquals("Off", page.mBellCallBtn.getText().toString());

        page.mBellCallBtn.performClick();
        StandIn.idle();
        StandIn.await(() -> page.mBellCallBtn.getText().toString().equals("On"));
        // The click writes bell_call "1" into channel "1" of the device's config on the cloud.
        assertEquals("1", device("DB0000001").getAsJsonObject("config").getAsJsonObject("1").get("bell_call").getAsString());
    }

    @Test
    public void deleteRemovesTheDeviceAndCloses() throws Exception {
        DeviceSettingActivity page = standIn.openDevicePage(DeviceSettingActivity.class, "SKT000001");
        page.mDeleteDevice.performClick();
        StandIn.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(page::isFinishing);

        assertNull(device("SKT000001"));
        assertNull(DeviceManager.getInstance().getDeviceInfoExById("SKT000001"));
        // The device is gone from both the cloud and the device cache, and the page returns
        // RESULT_OK to its caller.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void powerModeRetryReloadsAfterAFailedRead() throws Exception {
        // With a rejected session the power-mode read fails, and the page shows its retry control.
        LocalInfo.getInstance().setSessionId("expired");
        DeviceSettingActivity page = standIn.openDevicePage(DeviceSettingActivity.class, "DB0000001");
        StandIn.await(() -> page.doorbellPowerModeRetry.getVisibility() == View.VISIBLE);

        // The cloud's valid session is restored, so the retry succeeds.
        LocalInfo.getInstance().setSessionId(standIn.cloud.session());
        page.doorbellPowerModeRetry.performClick();
        StandIn.idle();
        StandIn.await(() -> page.doorbellPowerModeState.getText().length() > 0);
        assertEquals("Always on", page.doorbellPowerModeState.getText().toString());
        // After a successful read the retry control is hidden again.
        assertEquals(View.GONE, page.doorbellPowerModeRetry.getVisibility());
    }

    @Test
    public void videoModeRowSetsTheStandardAndReadsItBack() throws Exception {
        JsonObject config = new JsonObject();
        config.addProperty("video_mode", "PAL");
        // Replaces any existing config with a new object whose channel "1" holds video_mode PAL.
        // The local reference lets the test see what the page writes.
        device("BAT000001").add("config", new JsonObject());
        device("BAT000001").getAsJsonObject("config").add("1", config);
        VideoModeSettingActivity page = standIn.openDevicePage(VideoModeSettingActivity.class, "BAT000001");
        CheckBox pal = (CheckBox) page.findViewById(R.id.mode_pal_onoff);
        CheckBox ntsc = (CheckBox) page.findViewById(R.id.mode_ntsc_onoff);
        // PAL is checked once the page has read the config.
        StandIn.await(pal::isChecked);
        assertFalse(ntsc.isChecked());

        page.findViewById(R.id.mode_ntsc).performClick();
        StandIn.idle();
        StandIn.await(ntsc::isChecked);
        assertFalse(pal.isChecked());
        // Selecting NTSC clears PAL and writes "NTSC" into the same config object on the cloud.
        assertEquals("NTSC", config.get("video_mode").getAsString());
    }
}
