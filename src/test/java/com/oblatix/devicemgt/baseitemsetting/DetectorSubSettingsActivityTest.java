/*
 * Checks the detector sub-setting list. It opens at index 1, picks index 2, and waits for the
 * cloud's third detector to hold that value under the "sirea" key. It then removes the detectors
 * so the next pick fails. The failed pick shows at once, is rolled back to 2 with a toast, and
 * back returns RESULT_OK with the info still at index 2.
 */
package com.oblatix.devicemgt.baseitemsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.testing.StandIn;
import com.videogo.pre.http.bean.device.DetectorSettingInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetectorSubSettingsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void picksAValueAndRestoresTheOldOneWhenTheServerRefuses() throws Exception {
        // The three numbers pair with the three labels; the final 1 is the starting selection,
        // which the list check below confirms.
        DetectorSettingInfo info = new DetectorSettingInfo("A1S000001", "DET000002", "sirea",
                new ArrayList<>(Arrays.asList(0, 1, 2)), new ArrayList<>(Arrays.asList("Off", "Low", "High")), 1);
        DetectorSubSettingsActivity page = standIn.open(DetectorSubSettingsActivity.class,
                new Intent().putExtra("com.intelbras.EXTRA_DETECTOR_SETTING_INFO", info));
        ListView list = page.findViewById(R.id.detector_item_list);
        assertEquals(1, list.getCheckedItemPosition());
        // Element 2 of the device's detectors array is the JSON watched for the written value.
        JsonObject detector = standIn.cloud.device("A1S000001").getAsJsonArray("detectors").get(2).getAsJsonObject();

        shadowOf(list).performItemClick(2);
        // Both the cloud value and the page's own index are awaited, so the page has handled the
        // answer before the next step.
        StandIn.await(() -> detector.has("sirea") && page.detectorSettingInfo.mCurrentIndex == 2);
        assertEquals(2, detector.get("sirea").getAsInt());

        // Without the detectors array the server refuses the change, which shows as code 20002 in
        // the toast.
        standIn.cloud.device("A1S000001").remove("detectors");
        shadowOf(list).performItemClick(0);
        // The list shows the new choice at once, before the answer arrives; the failure then puts
        // back 2.
        assertEquals(0, list.getCheckedItemPosition());
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Operation failed (20002)", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCheckedItemPosition());

        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        DetectorSettingInfo returned = shadowOf(page).getResultIntent().getParcelableExtra("com.intelbras.EXTRA_DETECTOR_SETTING_INFO");
        assertEquals(2, returned.mCurrentIndex);
    }
}
