/*
 * Opens the human detection settings for BAT000001 and follows its sensitivity row into the
 * sensitivity page. There the test picks the first level and checks that the choice reaches the
 * cached device and the checked list row. After a pause and resume it also reaches the parent
 * page's label.
 */
package com.oblatix.devicemgt.sensitivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.oblatix.R;
import com.oblatix.devicemgt.body.DetectionPeopleSettingActivity;
import com.oblatix.testing.StandIn;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetectionSensitivityActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void opensFromHumanDetectionAndSetsTheSensitivity() throws Exception {
        standIn.fillCaches();
        // The parent page is built and set up directly with Robolectric, carrying the device id
        // extra, so its controller can be paused and resumed later.
        ActivityController<DetectionPeopleSettingActivity> people = Robolectric.buildActivity(DetectionPeopleSettingActivity.class,
                new Intent().putExtra("com.intelbras.EXTRA_DEVICE_ID", "BAT000001")).setup();
        people.get().findViewById(R.id.detection_sensitivity_layout).performClick();
        DetectionSensitivityActivity page = standIn.open(DetectionSensitivityActivity.class,
                shadowOf(people.get()).getNextStartedActivity());
        ListView list = page.findViewById(R.id.detector_item_list);
        // The page opens with row 1 checked, taken from the device's current sensitivity.
        assertEquals(1, list.getCheckedItemPosition());

        // Row 0 is expected to store sensitivity 0, which the parent page later shows as "Low".
        shadowOf(list).performItemClick(0);
        DeviceInfoEx device = DeviceManager.getInstance().getDeviceInfoExById("BAT000001");
        // The save is asynchronous, so the test waits on the cached device object rather than on
        // the list.
        StandIn.await(() -> device.getDeviceExtStatus().getHoleSensitivity() == 0);
        assertEquals(0, list.getCheckedItemPosition());
        // The parent page goes through pause and resume, as on returning from the sensitivity
        // page, before its label is read.
        people.pause().resume();
        assertEquals("Low", ((android.widget.TextView) people.get().findViewById(R.id.detection_sensitivity_state)).getText().toString());
    }
}
