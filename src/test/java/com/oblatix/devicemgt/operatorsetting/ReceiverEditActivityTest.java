/*
 * Drives the receiver editor end to end against the test cloud in standIn.cloud and reads that
 * cloud's "receivers" array of device A1S000001 to see what was written. A save opens a confirm
 * dialog. Confirming starts the verification page for a result, and the test types the code the
 * cloud recorded. That page's OK result is then handed back to the editor, which finishes once the
 * receiver is stored. The third test comes from the receiver list, changes the area code through
 * the area picker, saves, and then deletes the receiver.
 */
package com.oblatix.devicemgt.operatorsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.accountmgt.AreaSelectActivity;
import com.oblatix.accountmgt.VerifyCodeActivity;
import com.oblatix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiverEditActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Reads the array live from the cloud each time, so it shows whatever the editor has saved or
     * deleted so far.
     */
    private JsonArray receivers() throws Exception {
        return standIn.cloud.device("A1S000001").getAsJsonArray("receivers");
    }

    /** Saves the form, confirms the SMS dialog and passes the verification page with the code sent. */
    private void saveWithVerification(ReceiverEditActivity editor, String phone) throws Exception {
        OperatorSettingActivityTest.clickText(editor, "Save");
        // The positive button sends the SMS request, and idle lets that pending work run so the
        // start of the verification page is recorded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idle();
        // The verification page must get the full number with the country prefix and no '+', e.g.
        // "55" + "21912345678".
        Intent verify = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(phone, verify.getStringExtra("com.intelbrasEXTRA_PHONE_OR_EMAIL_INFO"));
        VerifyCodeActivity verifyPage = standIn.open(VerifyCodeActivity.class, verify);
        // The code exists only after the cloud records it under "<phone>/ADD_ALARM_CONTACT", so
        // the test waits for that key before reading it.
        StandIn.await(() -> standIn.cloud.state.has("smsCodes")
                && standIn.cloud.state.getAsJsonObject("smsCodes").has(phone + "/ADD_ALARM_CONTACT"));
        String code = standIn.cloud.state.getAsJsonObject("smsCodes").get(phone + "/ADD_ALARM_CONTACT").getAsString();

        ((EditText) verifyPage.findViewById(R.id.verify_code_et)).setText(code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        verifyPage.findViewById(R.id.verify_code_confirm_btn).performClick();
        StandIn.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code shows a toast but must leave the page open for another try.
        assertFalse(verifyPage.isFinishing());
        ((EditText) verifyPage.findViewById(R.id.verify_code_et)).setText(code);
        verifyPage.findViewById(R.id.verify_code_confirm_btn).performClick();
        StandIn.await(verifyPage::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verifyPage).getResultCode());
        // The page's OK result is delivered to the editor by hand, and the editor finishing
        // afterwards shows that the save went through.
        shadowOf(editor).receiveResult(verify, Activity.RESULT_OK, null);
        StandIn.await(editor::isFinishing);
    }

    @Test
    public void newReceiverIsSavedAfterSmsVerification() throws Exception {
        ReceiverEditActivity editor = standIn.openDevicePage(ReceiverEditActivity.class, "A1S000001");
        ((EditText) editor.findViewById(R.id.name_et)).setText("Bruno");
        ((EditText) editor.findViewById(R.id.phone_et)).setText("21912345678");
        // Only the local number was typed, so the expected "5521912345678" is the default area
        // prefix 55 put in front of it.
        saveWithVerification(editor, "5521912345678");

        // Index 1, because the new receiver follows the one receiver the device already has (the
        // list test sees a count of 1).
        JsonObject saved = receivers().get(1).getAsJsonObject();
        assertEquals("Bruno", saved.get("name").getAsString());
        assertEquals("+55", saved.get("areaCode").getAsString());
    }

    @Test
    public void theSmsDialogNamesTheNumberAndAnEmptyCodeIsAskedFor() throws Exception {
        ReceiverEditActivity editor = standIn.openDevicePage(ReceiverEditActivity.class, "A1S000001");
        ((EditText) editor.findViewById(R.id.name_et)).setText("Bruno");
        ((EditText) editor.findViewById(R.id.phone_et)).setText("21912345678");
        OperatorSettingActivityTest.clickText(editor, "Save");
        // The dialog shows the same number as the verification page, but with a leading '+'.
        assertEquals("A verification code will be sent to +5521912345678",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idle();
        VerifyCodeActivity verifyPage = standIn.open(VerifyCodeActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent);
        // Confirming with an empty code field is checked without any wait, so the prompt toast
        // must appear within the click itself.
        verifyPage.findViewById(R.id.verify_code_confirm_btn).performClick();
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receiverFromTheListGetsANewAreaCodeThenIsDeleted() throws Exception {
        AlarmReceiverSettingActivity list = standIn.openDevicePage(AlarmReceiverSettingActivity.class, "A1S000001");
        ListView listView = (ListView) list.findViewById(R.id.receiver_list);
        // The list fills asynchronously, so the test waits until the device's single receiver is
        // shown.
        StandIn.await(() -> listView.getCount() == 1);
        listView.performItemClick(null, 0, 0);
        // The row starts the editor with a plain start. This intent is kept and reused below to
        // reopen the editor on the same receiver.
        Intent edit = shadowOf(list).getNextStartedActivity();
        ReceiverEditActivity editor = standIn.open(ReceiverEditActivity.class, edit);

        editor.findViewById(R.id.areacode_tv).performClick();
        Intent area = shadowOf(editor).getNextStartedActivityForResult().intent;
        AreaSelectActivity areaPage = standIn.open(AreaSelectActivity.class, area);
        ((ListView) areaPage.findViewById(R.id.area_list)).performItemClick(null, 8, 8);
        // Passes the picker's own result code and result intent back to the editor, as a real
        // return would.
        shadowOf(editor).receiveResult(area, shadowOf(areaPage).getResultCode(), shadowOf(areaPage).getResultIntent());
        // The verified number is the new prefix "1" followed by the receiver's stored number
        // "11987654321".
        saveWithVerification(editor, "111987654321");
        assertEquals("+1", receivers().get(0).getAsJsonObject().get("areaCode").getAsString());

        // Reopening with the same intent loads the receiver as it now stands on the cloud, with
        // the changed area code.
        ReceiverEditActivity again = standIn.open(ReceiverEditActivity.class, edit);
        again.findViewById(R.id.delete_receiver_bt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete is confirmed in a dialog, and the page finishes only after the cloud call has
        // returned.
        StandIn.await(again::isFinishing);
        assertEquals(0, receivers().size());
    }
}
