/*
 * Opens the human detection settings for channel 1 of a battery camera through its launch helper,
 * then switches detection off and on again. Turning it off needs a confirmation, and the negative
 * button is the one that proceeds. The result is checked both in the cached device info and in the
 * cloud JSON, and the sensitivity row must follow the switch.
 */
package com.oblatix.devicemgt.body;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;
import com.oblatix.testing.StandIn;
import com.videogo.device.DeviceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DetectionPeopleSettingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsHumanDetectionAndSwitchesItOffAfterConfirmAndOnAgain() throws Exception {
        standIn.fillCaches();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launch is called on a plain activity and the intent it started is reopened, so the
        // extras come from the helper itself.
        DetectionPeopleSettingActivity.launch(caller, "BAT000001", 1);
        DetectionPeopleSettingActivity page = standIn.open(DetectionPeopleSettingActivity.class,
                shadowOf(caller).getNextStartedActivity());
        JsonObject device = standIn.cloud.device("BAT000001");
        assertEquals(View.VISIBLE, page.mDetectionSensitivityLayout.getVisibility());
        // With detection on, the sensitivity row shows and reads "High".
        assertEquals("High", page.mDetectionSensitivityStateView.getText().toString());

        page.mDetectionBtn.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waiting on DeviceManager's cached device confirms that the page updated local state, not
        // only the cloud.
        StandIn.await(() -> DeviceManager.getInstance().getDeviceInfoExById("BAT000001").getHumanIntelligentDetection() == 0);
        assertEquals(0, device.get("humanIntelligentDetection").getAsInt());
        assertEquals(View.GONE, page.mDetectionSensitivityLayout.getVisibility());

        // No dialog is answered here when switching back on; both the cloud flag and the visible
        // row are awaited.
        page.mDetectionBtn.performClick();
        StandIn.await(() -> device.get("humanIntelligentDetection").getAsInt() == 1);
        StandIn.await(() -> page.mDetectionSensitivityLayout.getVisibility() == View.VISIBLE);
    }
}
