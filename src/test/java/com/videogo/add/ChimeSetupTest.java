/*
 * Walks the chime setup pages of the add flow: each test opens a page through StandIn, clicks a
 * view, then checks the started Intent or the chime saved in standIn.cloud for DB0000001.
 * withConfig packs a DeviceConfigPrama from ResetAndWifiConfigTest under the shared key. click
 * performs a click, waits through StandIn.idle and pops the next started intent. openStarted
 * checks that intent's class, then opens the page with it. Static starters run on a plain activity
 * from caller, and their intents are read back the same way.
 */
package com.videogo.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.oblatix.testing.StandIn;
import com.videogo.add.device.doorbell.ChimeInstallGuidActivity;
import com.videogo.add.device.doorbell.ChimeInstallVideoGuidActivity;
import com.videogo.add.device.doorbell.ChimeInstalledConfirmActivity;
import com.videogo.add.device.doorbell.ChimeNoInstallActivity;
import com.videogo.add.device.doorbell.ChimeRingTimeSettingActivity;
import com.videogo.add.device.doorbell.ChimeTypeSelectActivity;
import com.videogo.add.device.step.AutoWifiPrepareStepOneActivity;
import com.videogo.add.other.ShowPdfActivity;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.widget.SimpleSeekBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChimeSetupTest {
    /**
     * Shares the extra key with ResetAndWifiConfigTest, so both tests pack and read
     * DeviceConfigPrama under the same name.
     */
    static final String KEY = ResetAndWifiConfigTest.KEY;
    @Rule
    public final StandIn standIn = new StandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The page that calls a starter. */
    private Activity caller() {
        // setupActivity runs the activity through create, start and resume, so a starter can call
        // startActivity on it.
        return Robolectric.setupActivity(Activity.class);
    }

    private Intent withConfig(String capabilities) {
        return new Intent().putExtra(KEY, Parcels.wrap(ResetAndWifiConfigTest.config("Home", capabilities)));
    }

    /** Clicks the view and returns the page it opened. */
    private Intent click(Activity page, int id) {
        page.findViewById(id).performClick();
        StandIn.idle();
        // Reads started intents from the application's shadow, so one helper serves both the pages
        // and the caller activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T openStarted(Class<T> page) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Opens the page with the very intent the starter built, so the page reads its extras as
        // passed.
        return standIn.open(page, intent);
    }

    private JsonObject chime() throws Exception {
        // Reads the chime object saved for DB0000001 in standIn.cloud, so assertions check what
        // was stored rather than what a page shows.
        return standIn.cloud.device("DB0000001").getAsJsonObject("chime");
    }

    @Test
    public void installGuideGoesToTypeSelectionOrStraightToWifi() {
        ChimeInstallGuidActivity page = standIn.open(ChimeInstallGuidActivity.class, withConfig("{}"));
        Intent select = click(page, R.id.install_device);
        assertEquals(ChimeTypeSelectActivity.class.getName(), select.getComponent().getClassName());
        // The test expects the from-activity extra to be 3 when type selection is opened from the
        // install guide.
        assertEquals(3, select.getIntExtra("com.intelbrasEXTRA_FROM_ACTIVITY", 0));
        Intent wifi = click(page, R.id.btn_has_installed);
        assertEquals(AutoWifiPrepareStepOneActivity.class.getName(), wifi.getComponent().getClassName());
        // The has-installed button skips type selection and hands the DeviceConfigPrama straight
        // to the Wi-Fi step, checked here by its device id.
        assertEquals("DB0000001", ((DeviceConfigPrama) Parcels.unwrap(wifi.getParcelableExtra(KEY))).getDeviceId());
    }

    @Test
    public void typeSelectionShowsTheSavedChimeAndOpensTheGuidanceOfThePick() throws Exception {
        ChimeTypeSelectActivity.startFromSettings(caller(), "DB0000001");
        ChimeTypeSelectActivity page = openStarted(ChimeTypeSelectActivity.class);
        CheckBox machine = page.findViewById(R.id.chime_machine_ckb);
        // Waits until the machine box is checked before clicking, so the pick below runs after the
        // page has loaded its state.
        StandIn.await(machine::isChecked);
        Intent next = click(page, R.id.chime_electronic);
        assertEquals(ChimeNoInstallActivity.class.getName(), next.getComponent().getClassName());
        // Picking electronic is expected to open the no-install page with chime type 2, duration 5
        // and the from-settings flag set, since the page was started from settings.
        assertEquals(2, next.getIntExtra("com.intelbrasEXTRA_CHIME_TYPE", 0));
        assertEquals(5, next.getIntExtra("com.intelbrasEXTRA_DURING", 0));
        assertTrue(next.getBooleanExtra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING", false));
    }

    @Test
    public void videoGuideShowsTheTipOfTheTypeAndOpensThePdf() {
        ChimeInstallVideoGuidActivity.start(caller(), ResetAndWifiConfigTest.config("Home", "{supportBatteryManage:1}"), 2);
        ChimeInstallVideoGuidActivity page = openStarted(ChimeInstallVideoGuidActivity.class);
        // Type 2 passed to start is expected to put the chime_02_tip4 text in the tips view.
        assertEquals(app.getString(R.string.chime_02_tip4), ((TextView) page.findViewById(R.id.tips)).getText().toString());
        Intent pdf = click(page, R.id.btn_has_installed);
        assertEquals(ShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
        // Each click pops its own intent, so has-installed is checked to open the PDF page and
        // install to open the Wi-Fi step.
        assertEquals(AutoWifiPrepareStepOneActivity.class.getName(), click(page, R.id.install_device).getComponent().getClassName());
    }

    @Test
    public void installedConfirmHandsTheConfigOn() {
        ChimeInstalledConfirmActivity page = standIn.open(ChimeInstalledConfirmActivity.class, withConfig("{}"));
        Intent next = click(page, R.id.install_device);
        assertEquals(AutoWifiPrepareStepOneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Home", ((DeviceConfigPrama) Parcels.unwrap(next.getParcelableExtra(KEY))).getWiwiSSid());
    }

    @Test
    public void noChimeIsSavedFromSettingsAndThePageCloses() throws Exception {
        // The test expects type 3 to be saved with duration 0, even though 5 is passed in here.
        ChimeNoInstallActivity.start(caller(), "DB0000001", 3, 5, true);
        ChimeNoInstallActivity page = openStarted(ChimeNoInstallActivity.class);
        page.findViewById(R.id.btn_next).performClick();
        // The stored chime is read only after the page is finishing, so the assertions see the
        // result of the save.
        StandIn.await(page::isFinishing);
        assertEquals(3, chime().get("type").getAsInt());
        assertEquals(0, chime().get("duration").getAsInt());
    }

    @Test
    public void ringTimeIsSavedAndClosesTheGuidanceToo() throws Exception {
        ChimeNoInstallActivity.start(caller(), "DB0000001", 2, 5, true);
        ChimeNoInstallActivity guidance = openStarted(ChimeNoInstallActivity.class);
        // For type 2, next opens the ring-time page instead of saving, and that page is opened
        // with the intent the click produced.
        ChimeRingTimeSettingActivity page = standIn.open(ChimeRingTimeSettingActivity.class, click(guidance, R.id.btn_next));
        ((SimpleSeekBarView) page.findViewById(R.id.seekbar)).setProgress(8);
        page.findViewById(R.id.btn_next).performClick();
        StandIn.await(page::isFinishing);
        // Saving the ring time is expected to close the guidance page that led to it as well.
        assertTrue(guidance.isFinishing());
        assertEquals(2, chime().get("type").getAsInt());
        assertEquals(8, chime().get("duration").getAsInt());
    }

    @Test
    public void aFailedRingTimeSaveRollsTheBarBack() throws Exception {
        // The save for device id "unknown" is expected to fail. The bar must then show the 4
        // passed here again, not the 9 set below.
        ChimeRingTimeSettingActivity.start(caller(), "unknown", 2, 4, false);
        ChimeRingTimeSettingActivity page = openStarted(ChimeRingTimeSettingActivity.class);
        SimpleSeekBarView bar = page.findViewById(R.id.seekbar);
        bar.setProgress(9);
        page.findViewById(R.id.btn_next).performClick();
        // The failure toast marks the end of the save attempt, so the bar is read only after it
        // appears.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(4, bar.progress);
        assertEquals(app.getString(R.string.operational_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfGuideIsDownloadedKeptAndShown() throws Exception {
        ShowPdfActivity.start(caller(), "http://devpic.vendor.example/device/image/chime_setup/HSDB2_QSG_00-min.pdf");
        ShowPdfActivity page = openStarted(ShowPdfActivity.class);
        PDFView pdf = page.findViewById(R.id.pdfView);
        // The guide is fetched from standIn.cloud before it is shown. The wait ends when the
        // viewer holds both pages of the file.
        StandIn.await(() -> pdf.getPageCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The download is expected to be kept in the files dir under the last segment of its URL.
        assertTrue(new java.io.File(page.getFilesDir(), "HSDB2_QSG_00-min.pdf").exists());
    }

    @Test
    public void pdfGuideThatCannotBeFetchedClosesTheWaitAndSaysSo() throws Exception {
        standIn.cloud.stop(); // no connection
        ShowPdfActivity.start(caller(), "http://devpic.vendor.example/device/image/chime_setup/HSDB2_QSG_00-min.pdf");
        openStarted(ShowPdfActivity.class);
        // On failure the wait dialog must also close, and a load-fail toast must follow.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.load_fail), ShadowToast.getTextOfLatestToast());
    }
}
