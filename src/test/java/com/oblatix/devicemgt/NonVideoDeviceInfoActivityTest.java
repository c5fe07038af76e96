/*
 * Robolectric tests of the non-video device page, opened the way the app's start opens it, against
 * the StandIn cloud whose JSON each test edits. Tests open a page with open, which waits for the
 * associated-device list to reach a row count with no WaitDialog showing, then build rows from the
 * adapter, click them and read started intents, dialogs, toasts and the cloud's JSON. They cover
 * the list contents, arming modes, siren, detector toggles, the SIM PIN dialog, adding probes and
 * cameras, the timed association countdown and the settings pages. Some tests pause the
 * Choreographer and move the main looper's clock, so frame pausing is undone after each test.
 */
package com.oblatix.devicemgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.AnimationHandler;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.stub.qrcode.QrScanView;
import com.oblatix.testing.StandIn;
import com.videogo.widget.WaitDialog;
import com.videogo.add.qrcode.CaptureActivity;
import com.videogo.device.DeviceManager;
import com.videogo.device.PeripheralInfo;
import com.videogo.widget.SwitchLayout;
import com.videogo.widget.TitleBar;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The non-video device page as the start opens it, against the stand-in cloud. */
@RunWith(RobolectricTestRunner.class)
public class NonVideoDeviceInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Serial of the hub used by most tests; its page lists five rows.
     */
    static final String HUB = "A1S000001";

    /**
     * Runs after every test, whether it passed or failed, so a pause set partway through cannot
     * leak into the next one.
     */
    @After
    public void unpauseFrames() {
        ShadowChoreographer.setPaused(false); // not reset between tests
    }

    JsonObject device(String serial) throws Exception {
        return standIn.cloud.device(serial);
    }

    /**
     * Waits for rows entries and no WaitDialog showing, so clicks act on loaded data.
     */
    NonVideoDeviceInfoActivity open(String serial, int rows) throws Exception {
        standIn.fillCaches();
        NonVideoDeviceInfoActivity page = standIn.openDevicePage(NonVideoDeviceInfoActivity.class, serial);
        ListView list = page.findViewById(R.id.associated_device_list);
        StandIn.await(() -> list.getAdapter().getCount() == rows && noWaitDialog());
        return page;
    }

    /**
     * Builds a fresh row from the adapter with no view to recycle, so it reflects the adapter's
     * data at the time of the call; clicks on its child views still reach the page's listeners.
     */
    static View row(Activity page, int position) {
        ListView list = page.findViewById(R.id.associated_device_list);
        return list.getAdapter().getView(position, null, list);
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.device_name)).getText().toString();
    }

    /**
     * Removes the next started intent from the shadow's queue, so two calls return two different
     * intents.
     */
    static String nextPage(Activity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheDeviceWithItsDetectorsCamerasOrEmptyTip() throws Exception {
        // The hub's five rows: row 0 holds the add button, then detectors; row 1's name keeps its
        // accented characters and CRLF line break.
        NonVideoDeviceInfoActivity hub = open(HUB, 5);
        assertEquals(View.GONE, hub.findViewById(R.id.offline_tv).getVisibility());
        assertEquals("Notifica\u00e7\u00e3o\r\nde movimento", name(row(hub, 1)));
        assertEquals("Front door", name(row(hub, 2)));
        assertEquals("Low battery", ((TextView) row(hub, 3).findViewById(R.id.device_state)).getText().toString());

        // W2D000001 lists one linked camera after its add row; W2S000001 has no linked devices, so
        // only its empty tip with the router wording shows.
        NonVideoDeviceInfoActivity base = open("W2D000001", 2);
        assertEquals("Hall camera", name(row(base, 1)));
        ListView cameras = base.findViewById(R.id.associated_device_list); // mode 0: no toggle on a camera row, even a recycled detector row
        assertEquals(View.GONE, cameras.getAdapter().getView(1, row(hub, 2), cameras).findViewById(R.id.camera_toggle).getVisibility());

        NonVideoDeviceInfoActivity router = open("W2S000001", 1);
        assertEquals(View.VISIBLE, router.findViewById(R.id.no_associated_device_tip).getVisibility());
        assertEquals(router.getString(R.string.w2d_link_add_device_tip),
                ((TextView) router.findViewById(R.id.text_no_device)).getText().toString());

        // Changing the cloud's session makes the page's requests be rejected, and the page must
        // finish.
        standIn.cloud.state.addProperty("session", "another-session");
        NonVideoDeviceInfoActivity expired = standIn.openDevicePage(NonVideoDeviceInfoActivity.class, HUB);
        StandIn.await(expired::isFinishing);

        standIn.cloud.stop(); // no network: the linked cameras' request fails with the no-network code
        standIn.openDevicePage(NonVideoDeviceInfoActivity.class, "W2D000001");
        StandIn.await(() -> "Failed to get the linked devices (99991)".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void armingSwitchSetsTheModeAndForcesOnAlarmedDetector() throws Exception {
        device(HUB).addProperty("model", "A1");
        NonVideoDeviceInfoActivity page = open(HUB, 5);
        SwitchLayout modes = page.findViewById(R.id.mode_switch);
        // Child 1 of the switch must set defence 16 both in DeviceManager's cached device and in
        // the cloud.
        modes.getChildAt(1).performClick();
        StandIn.await(() -> DeviceManager.getInstance().getDeviceInfoExById(HUB).getDefence() == 16);
        assertEquals(16, device(HUB).get("defence").getAsInt());

        // Marking the second detector with zfStatus 1 makes choosing child 0 ask for confirmation
        // first; confirming must set defence 8, select child 0 and leave three operation reports
        // on the first cloud device.
        device("A1S000001").getAsJsonArray("detectors").get(1).getAsJsonObject().addProperty("zfStatus", 1);
        modes.getChildAt(0).performClick();
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> DeviceManager.getInstance().getDeviceInfoExById(HUB).getDefence() == 8);
        assertEquals(8, device(HUB).get("defence").getAsInt());
        assertTrue(modes.getChildAt(0).isSelected());
        JsonObject hub = standIn.cloud.list("devices").get(0).getAsJsonObject();
        // The reports are written asynchronously, so the test waits for the count rather than
        // asserting it.
        StandIn.await(() -> hub.has("operationReports") && hub.getAsJsonArray("operationReports").size() == 3);
    }

    @Test
    public void sirenOffStopsTheWhistle() throws Exception {
        NonVideoDeviceInfoActivity page = open(HUB, 5);
        page.findViewById(R.id.siren_off_layout).performClick();
        StandIn.await(() -> "Siren stopped".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, device(HUB).getAsJsonObject("whistle").get("status").getAsInt());
    }

    @Test
    public void detectorToggleSetsSleepAndRevertsOnFailure() throws Exception {
        NonVideoDeviceInfoActivity page = open(HUB, 5);
        // Row 2 is detectors[1] in the cloud: turning its selected toggle off must toast success
        // and store sleepEnable false.
        View toggle = row(page, 2).findViewById(R.id.camera_toggle);
        assertTrue(toggle.isSelected());
        toggle.performClick();
        StandIn.await(() -> page.getString(R.string.alarm_setted_close_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(toggle.isSelected());
        assertFalse(device(HUB).getAsJsonArray("detectors").get(1).getAsJsonObject().get("sleepEnable").getAsBoolean());

        View other = row(page, 3).findViewById(R.id.camera_toggle);
        // Deleting the cloud detector behind row 3 makes its request fail: the toggle flips at
        // once on click and flips back when the failure arrives.
        device(HUB).getAsJsonArray("detectors").remove(2);
        other.performClick();
        assertTrue(other.isSelected());
        StandIn.await(() -> !other.isSelected());
    }

    @Test
    public void simPinDialogChecksThePin() throws Exception {
        JsonObject ext = device(HUB).getAsJsonObject("deviceExtStatus");
        // 4G status 3 makes the page show the PIN dialog on opening; a wrong PIN reports the
        // attempts left, one attempt left reports the card locked, and with three left PIN 1234 is
        // accepted.
        ext.getAsJsonObject("deviceStatus4GInfo").addProperty("status", 3);
        enterPin("9999");
        StandIn.await(() -> "Wrong PIN, 2 attempts left".equals(ShadowToast.getTextOfLatestToast()));

        ext.getAsJsonObject("deviceStatusPINInfo").addProperty("leftunlock", 1);
        enterPin("9999");
        StandIn.await(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("locked"));

        ext.getAsJsonObject("deviceStatusPINInfo").addProperty("leftunlock", 3);
        NonVideoDeviceInfoActivity page = enterPin("1234");
        StandIn.await(() -> page.getString(R.string.check_pin_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens a fresh hub page and types pin into its PIN dialog; the negative button, disabled
     * while the field is empty, submits it.
     */
    NonVideoDeviceInfoActivity enterPin(String pin) throws Exception {
        NonVideoDeviceInfoActivity page = open(HUB, 5);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
        ((EditText) dialog.findViewById(R.id.pin_text)).setText(pin);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        return page;
    }

    @Test
    public void addTakesThePathOfTheModelAndAssociationCountsDown() throws Exception {
        NonVideoDeviceInfoActivity hub = open(HUB, 5);
        // The add row's path depends on the device: the hub goes to the introduction, W2D000001 to
        // a page opened with model W2D in an extra.
        row(hub, 0).findViewById(R.id.device_add).performClick();
        assertEquals("com.oblatix.devicelist.DeviceIntroduceActivity", nextPage(hub));

        NonVideoDeviceInfoActivity base = open("W2D000001", 2);
        row(base, 0).findViewById(R.id.device_add).performClick();
        Intent rn = shadowOf(base).getNextStartedActivity();
        assertEquals("W2D", rn.getStringExtra("com.intelbras.EXTRA_RN_MODEL"));

        // With supportRelatedStorage set, add shows a popup to choose between a probe and a
        // camera.
        device(HUB).addProperty("supportRelatedStorage", 1);
        hub = open(HUB, 5);
        row(hub, 0).findViewById(R.id.device_add).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.chooseProbePage).performClick();
        Intent ask = shadowOf(hub).getNextStartedActivity(); // the system asks for the camera; the user grants it
        // The test grants CAMERA, then delivers the permission result to the page; only then does
        // the page start the scanner with the hub's serial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(hub).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        Intent scan = shadowOf(hub).getNextStartedActivity();
        assertEquals(HUB, scan.getStringExtra("a1_device_series"));
        CaptureActivity capture = standIn.open(CaptureActivity.class, scan);
        QrScanView camera = capture.findViewById(R.id.scan_view);
        // Child 1 of QrScanView submits the code set on it; the capture page finishes with a
        // result that the test hands back to the hub page, which must then list six rows.
        camera.setCode("PIR:DET000009");
        camera.getChildAt(1).performClick();
        StandIn.await(capture::isFinishing);
        hub.onActivityResult(NonVideoDeviceInfoActivity.REQUEST_CODE_ADD_PROBE, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        ListView list = hub.findViewById(R.id.associated_device_list);
        StandIn.await(() -> list.getAdapter().getCount() == 6);
        row(hub, 0).findViewById(R.id.device_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.chooseDevicePage).performClick();
        AddIpcActivity addIpc = standIn.open(AddIpcActivity.class, shadowOf(hub).getNextStartedActivity());
        ListView ipcs = addIpc.findViewById(R.id.plain_list);
        // Position 3 of the four entries is the camera IPC000001, which must end up first in the
        // hub's relatedDevices.
        assertEquals(4, ipcs.getAdapter().getCount());
        ipcs.performItemClick(null, 3, 3);
        StandIn.await(addIpc::isFinishing);
        assertEquals("IPC000001", device(HUB).getAsJsonArray("relatedDevices").get(0).getAsString());

        ShadowChoreographer.setPaused(true); // the countdown's endless animation must not move the clock
        hub.findViewById(R.id.associated_button).performClick();
        assertEquals("com.oblatix.devicemgt.AssociationDescribeActivity", nextPage(hub));
        // An OK result for the association request starts a 120 second countdown shown in
        // speed_text, one less each second.
        hub.onActivityResult(NonVideoDeviceInfoActivity.REQUEST_CODE_ASSOCIATE, Activity.RESULT_OK, null);
        TextView seconds = hub.findViewById(R.id.speed_text);
        assertEquals("120", seconds.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("119", seconds.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, spinners(hub.findViewById(R.id.speed_up_iv))); // one, not one more a tick
        assertEquals(View.GONE, hub.findViewById(R.id.associated_button).getVisibility());
        // A click on the hidden button must not restart the countdown.
        hub.findViewById(R.id.associated_button).performClick();
        // The 2 s already passed plus 119 more gives 121 s, past the 120 s limit, so the button
        // returns and the countdown layout hides.
        for (int i = 0; i < 119; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.VISIBLE, hub.findViewById(R.id.associated_button).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.speed_up_layout).getVisibility());
        // The last 2 s refetch may still be running and, with the frames paused, a window's traversal
        // barrier holds its result back: run the frames, then wait, so its dismiss can't land in the next test.
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.await(NonVideoDeviceInfoActivityTest::noWaitDialog);
    }

    @Test
    public void leavingMidAssociationEndsItsRefetching() throws Exception {
        standIn.fillCaches();
        ActivityController<NonVideoDeviceInfoActivity> controller = Robolectric.buildActivity(NonVideoDeviceInfoActivity.class,
                new Intent().putExtra(StandIn.EXTRA_DEVICE_ID, HUB)).setup();
        NonVideoDeviceInfoActivity hub = controller.get();
        ListView list = hub.findViewById(R.id.associated_device_list);
        StandIn.await(() -> list.getAdapter().getCount() == 5 && noWaitDialog());
        // With association started the page is left at once; the test then removes a cloud
        // detector and advances 2 s, and the list still holding five rows shows the destroyed page
        // applied no refetch.
        hub.onActivityResult(NonVideoDeviceInfoActivity.REQUEST_CODE_ASSOCIATE, Activity.RESULT_OK, null);
        // Left at once (its endless spinner ends before it moves the clock), without finishing, as
        // when the system recreates the page; the refetch that association started still returns.
        controller.pause().stop().destroy();
        StandIn.await(NonVideoDeviceInfoActivityTest::noWaitDialog);
        device(HUB).getAsJsonArray("detectors").remove(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(NonVideoDeviceInfoActivityTest::noWaitDialog);
        assertEquals(5, list.getAdapter().getCount());
    }

    /** The running animators that turn the association spinner. */
    static long spinners(View spinner) throws Exception {
        Field callbacks = AnimationHandler.class.getDeclaredField("mAnimationCallbacks");
        callbacks.setAccessible(true);
        return ((List<?>) callbacks.get(AnimationHandler.getInstance())).stream()
                .filter(a -> a instanceof ObjectAnimator && ((ObjectAnimator) a).getTarget() == spinner).count();
    }

    /**
     * Dialogs once shown stay in the shadow's list after dismissal, hence the isShowing check.
     */
    static boolean noWaitDialog() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WaitDialog && d.isShowing());
    }

    @Test
    public void rowsAndTitleOpenSettingsAndResultsApply() throws Exception {
        NonVideoDeviceInfoActivity page = open(HUB, 5);
        ListView list = page.findViewById(R.id.associated_device_list);
        // Row 1 must start nothing on click, while a detector row starts its settings with a
        // PeripheralInfo extra.
        list.performItemClick(row(page, 1), 1, 1);
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        list.performItemClick(row(page, 2), 2, 2);
        Intent detector = shadowOf(page).getNextStartedActivity();
        PeripheralInfo info = detector.getParcelableExtra("com.intelbras.EXTRA_DETECTOR_INFO");
        assertEquals("DET000001", info.getChannelSerial());

        DetectorSettingActivity setting = standIn.open(DetectorSettingActivity.class, detector);
        setting.findViewById(R.id.plain_delete).performClick();
        StandIn.await(setting::isFinishing);
        // Deleting the detector in its settings and passing the result back must drop one row at
        // once, move the next detector up to row 2 and leave three detectors in the cloud.
        page.onActivityResult(NonVideoDeviceInfoActivity.REQUEST_CODE_DETECTOR, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Living room", name(row(page, 2)));
        assertEquals(3, device(HUB).getAsJsonArray("detectors").size());

        // Searching the title bar for its right-most image finds the button that opens the device
        // settings.
        find((ViewGroup) page.findViewById(R.id.title_bar)).performClick();
        assertEquals("com.oblatix.devicemgt.setting.DeviceSettingActivity", nextPage(page));

        NonVideoDeviceInfoActivity base = open("W2D000001", 2);
        DeviceManager.getInstance().clearDevices(); // the tapped camera is fetched first
        ListView cameras = base.findViewById(R.id.associated_device_list);
        cameras.performItemClick(row(base, 1), 1, 1);
        StandIn.await(() -> shadowOf(base).peekNextStartedActivity() != null);
        // The camera is fetched before its page opens, and the dialog for that fetch must be gone
        // by then.
        assertFalse(base.isDialogShowing());
        assertEquals("IPC000001", shadowOf(base).getNextStartedActivity().getStringExtra(StandIn.EXTRA_DEVICE_ID));
    }

    /** The title bar's right button. */
    static View find(ViewGroup group) {
        // Depth-first, from the last child to the first, so the right-most ImageView wins; nested
        // TitleBars are skipped and null means none was found.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView) {
                return child;
            }
            if (child instanceof ViewGroup && !(child instanceof TitleBar)) {
                View found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
