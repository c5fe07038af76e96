/*
 * Tests the defence page: first its plan list, then the modes view, an expandable list of
 * detectors grouped by mode in which each detector row has a switch that arms it in that mode.
 * standIn.fillCaches loads the devices from the test cloud before the page opens, so any change to
 * a cloud detector must be made before that call. The switch test reads the cloud's own detector
 * object to see what the page wrote. It also checks that a request made with a rejected session
 * closes the page and leaves the flag unchanged.
 */
package com.oblatix.devicemgt.safemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.testing.StandIn;
import com.videogo.util.LocalInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceDefenceSettingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opens the defence page, turns to the modes page and waits for the detectors. */
    private ExpandableListView openModes(DeviceDefenceSettingActivity page) throws Exception {
        // The modes list is created only after the mode button is pressed, so the test waits until
        // the view exists.
        page.findViewById(R.id.defence_mode_btn).performClick();
        StandIn.await(() -> page.findViewById(R.id.listview) != null);
        return (ExpandableListView) page.findViewById(R.id.listview);
    }

    /** The "Front door" contact's switch in the shown mode, bound as the list binds it. */
    private static View frontDoorSwitch(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Asks the adapter for group 1, child 0 with no view to reuse, so every call binds a fresh
        // row from the current state. The name check makes sure that position still holds the
        // Front door.
        View row = adapter.getChildView(1, 0, false, null, list);
        assertEquals("Front door", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
        return row.findViewById(R.id.onoffBtn);
    }

    @Test
    public void defencePageShowsThePlanThenTheModesDetectorsOfEveryType() throws Exception {
        JsonObject smoke = new JsonObject();
        smoke.addProperty("channelSerial", "DET000009");
        smoke.addProperty("channelType", "SMOKE");
        smoke.addProperty("location", "Kitchen");
        // The smoke detector is added to the cloud before fillCaches, so the cached device already
        // includes it.
        standIn.cloud.device("A1S000001").getAsJsonArray("detectors").add(smoke);
        standIn.fillCaches();
        DeviceDefenceSettingActivity page = standIn.openDevicePage(DeviceDefenceSettingActivity.class, "A1S000001");
        ListView plan = (ListView) page.findViewById(R.id.defence_plan_list);
        // Three plan entries, each formatted as time, two spaces and then the mode name.
        StandIn.await(() -> plan.getCount() == 3);
        assertEquals("22:30  Sleep", plan.getItemAtPosition(2));

        ExpandableListView list = openModes(page);
        ExpandableListAdapter modes = list.getExpandableListAdapter();
        assertEquals(2, modes.getGroupCount());
        // Group 1 holds four detectors, and the smoke detector added above is the last one, at
        // index 3.
        assertEquals(4, modes.getChildrenCount(1));
        View unknown = modes.getChildView(1, 3, true, null, list);
        assertEquals("Kitchen", ((TextView) unknown.findViewById(R.id.nameTv)).getText().toString());
        // For this detector the row shows its location as the name, and no switch is shown.
        assertEquals(View.GONE, unknown.findViewById(R.id.onoffBtn).getVisibility());
    }

    @Test
    public void detectorSwitchArmsItInTheModeAndAnExpiredSessionClosesThePage() throws Exception {
        standIn.fillCaches();
        DeviceDefenceSettingActivity page = standIn.openDevicePage(DeviceDefenceSettingActivity.class, "A1S000001");
        ExpandableListView list = openModes(page);
        // Entry 1 of the cloud's detectors is read live, so the assertions see what the page sent.
        JsonObject frontDoor = standIn.cloud.device("A1S000001").getAsJsonArray("detectors").get(1).getAsJsonObject();

        frontDoorSwitch(list).performClick();
        StandIn.await(() -> "Arming disabled".equals(ShadowToast.getTextOfLatestToast()));
        // The successful click leaves atHomeEnable false on the cloud and shows the "Arming
        // disabled" toast.
        assertFalse(frontDoor.get("atHomeEnable").getAsBoolean());

        // A session id the cloud does not accept makes the next request fail with a session error.
        LocalInfo.getInstance().setSessionId("expired");
        frontDoorSwitch(list).performClick();
        StandIn.await(page::isFinishing);
        // The failed request leaves the flag as it was. The page shows the session-expired text
        // and finishes.
        assertFalse(frontDoor.get("atHomeEnable").getAsBoolean());
        assertEquals(page.getString(R.string.frame_session_expired), ShadowToast.getTextOfLatestToast());
    }
}
