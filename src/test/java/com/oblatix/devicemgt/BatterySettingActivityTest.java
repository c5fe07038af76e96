/*
 * One Robolectric test of the battery setting page for channel 1 of a device in the StandIn cloud:
 * it waits for the loaded mode, checks the remaining-battery text, taps another mode and checks
 * both the checkboxes and the cloud config.
 */
package com.oblatix.devicemgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.oblatix.R;
import com.oblatix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatterySettingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsTheBatteryAndItsModeAndSetsAnotherMode() throws Exception {
        standIn.fillCaches();
        BatterySettingActivity page = standIn.open(BatterySettingActivity.class, new Intent()
                .putExtra("com.intelbras.EXTRA_DEVICE_ID", "BAT000001")
                .putExtra("com.intelbras.EXTRA_CHANNEL_NO", 1));
        StandIn.await(() -> page.batteryModeBalenceCkb.isChecked());
        assertEquals("Battery left: 80%", page.batteryRemainTip.getText().toString());

        page.findViewById(R.id.battery_mode_high).performClick();
        StandIn.await(() -> page.batteryModeHighCkb.isChecked());
        assertFalse(page.batteryModeBalenceCkb.isChecked());
        // The chosen mode lands in the cloud under config, keyed by the channel number as a
        // string, as battery_mode "1".
        assertEquals("1", standIn.cloud.device("BAT000001").getAsJsonObject("config").getAsJsonObject("1")
                .get("battery_mode").getAsString());
    }
}
