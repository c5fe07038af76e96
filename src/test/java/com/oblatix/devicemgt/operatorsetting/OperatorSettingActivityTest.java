/*
 * Drives the operator settings of a hub whose SIM data sits in the cloud under deviceExtStatus.
 * The first test turns on the traffic reminder, sets a monthly limit on the child page and hands
 * its result back, changes the APN, and turns mobile data off after a confirmation. The second
 * turns the reminder on when the cached device has no extended status. The third enters a wrong
 * PIN, then the right one. Each change is checked both on the page and in the cloud JSON.
 */
package com.oblatix.devicemgt.operatorsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.testing.StandIn;
import com.videogo.device.DeviceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OperatorSettingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Returns the hub's live cloud JSON, so reads after a request see its changes.
     */
    private JsonObject hub() throws Exception {
        return standIn.cloud.device("A1S000001");
    }

    /**
     * Returns one named SIM object nested under deviceExtStatus.
     */
    private JsonObject sim(String name) throws Exception {
        return hub().getAsJsonObject("deviceExtStatus").getAsJsonObject(name);
    }

    /**
     * Clicks the first view in the window whose text contains the given text, then idles;
     * found.get(0) throws when nothing matches.
     */
    static void clickText(android.app.Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        StandIn.idle();
    }

    @Test
    public void reminderLimitApnAndMobileDataAreSavedAndShown() throws Exception {
        standIn.fillCaches();
        OperatorSettingActivity page = standIn.openDevicePage(OperatorSettingActivity.class, "A1S000001");
        assertEquals(View.VISIBLE, page.findViewById(R.id.alarm_receive_setting_layout).getVisibility());
        // With the reminder off, the monthly limit row starts hidden.
        assertEquals(View.GONE, page.findViewById(R.id.flow_limit_every_month_layout).getVisibility());

        page.findViewById(R.id.flow_remind_switch).performClick();
        StandIn.await(() -> page.findViewById(R.id.flow_limit_every_month_layout).getVisibility() == View.VISIBLE);
        assertEquals(1, sim("deviceStatusSimTraffic").get("remind").getAsInt());
        // Turning the reminder on stores remind 1 and shows the limit row with 500MB.
        assertEquals("500MB", ((TextView) page.findViewById(R.id.flow_limit_every_month_arrow)).getText().toString());

        page.findViewById(R.id.flow_limit_every_month_layout).performClick();
        Intent limit = shadowOf(page).getNextStartedActivityForResult().intent;
        FlowLimitSettingActivity limitPage = standIn.open(FlowLimitSettingActivity.class, limit);
        ((EditText) limitPage.findViewById(R.id.flow_number_et)).setText("2");
        ((RadioButton) limitPage.findViewById(R.id.flow_unit_gb)).setChecked(true);
        // Entering 2 with the GB unit and saving gives result code 1000; the result is handed to
        // the main page by hand, where it reads "2GB".
        clickText(limitPage, "Save");
        assertEquals(1000, shadowOf(limitPage).getResultCode());
        shadowOf(page).receiveResult(limit, 1000, shadowOf(limitPage).getResultIntent());
        StandIn.await(() -> ((TextView) page.findViewById(R.id.flow_limit_every_month_arrow)).getText().toString().equals("2GB"));
        assertEquals("GB", sim("deviceStatusSimTraffic").get("data_unit").getAsString());

        page.findViewById(R.id.apn_setting_layout).performClick();
        APNSettingActivity apnPage = standIn.open(APNSettingActivity.class, shadowOf(page).getNextStartedActivity());
        EditText apn = apnPage.findViewById(R.id.apn_et);
        // The APN page loads the current APN, "internet", which must arrive before the field is
        // edited.
        StandIn.await(() -> apn.getText().toString().equals("internet"));
        apn.setText("m2m");
        clickText(apnPage, "Save");
        StandIn.await(apnPage::isFinishing);
        assertEquals("m2m", hub().getAsJsonObject("apn").get("apn").getAsString());

        page.findViewById(R.id.mobile_cellular_network_btn).performClick();
        // Confirming turns mobile data off: device4GStatus becomes 0 and the roaming row hides.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> page.findViewById(R.id.data_roaming_layout).getVisibility() == View.GONE);
        assertEquals(0, hub().get("device4GStatus").getAsInt());
    }

    @Test
    public void reminderSwitchWithoutExtendedStatusTurnsTheDefaultReminderOn() throws Exception {
        standIn.fillCaches();
        OperatorSettingActivity page = standIn.openDevicePage(OperatorSettingActivity.class, "A1S000001");
        // Clearing the cached extended status after the page has opened makes the switch work with
        // no status; the reminder must still be sent as 1.
        DeviceManager.getInstance().getDeviceInfoExById("A1S000001").setDeviceExtStatus(null);
        page.findViewById(R.id.flow_remind_switch).performClick();
        StandIn.await(() -> page.findViewById(R.id.flow_limit_every_month_layout).getVisibility() == View.VISIBLE);
        assertEquals(1, sim("deviceStatusSimTraffic").get("remind").getAsInt());
    }

    @Test
    public void wrongPinUsesUpAnAttemptAndTheRightOneLocksTheSim() throws Exception {
        standIn.fillCaches();
        OperatorSettingActivity page = standIn.openDevicePage(OperatorSettingActivity.class, "A1S000001");

        // 0000 is wrong and uses one attempt, leaving 2; 1234 is accepted and sets enable to 1.
        enterPin(page, "0000");
        StandIn.await(() -> "Wrong PIN, 2 attempts left".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, sim("deviceStatusPINInfo").get("leftunlock").getAsInt());

        enterPin(page, "1234");
        StandIn.await(() -> pinEnable() == 1);
    }

    /**
     * Wraps the cloud read for use in an await lambda, turning its checked exception into an
     * AssertionError.
     */
    private int pinEnable() {
        try {
            return sim("deviceStatusPINInfo").get("enable").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the PIN dialog, types the pin and submits it with the negative button, idling after
     * each step so the dialog and the request get handled.
     */
    private static void enterPin(OperatorSettingActivity page, String pin) {
        page.findViewById(R.id.sim_pin_lock_btn).performClick();
        StandIn.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.pin_text)).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.idle();
    }
}
