/*
 * Checks the reset step and the access-point Wi-Fi setup of the add flow, and supplies the config
 * helper and extra key that ChimeSetupTest also uses. runApConfig sets a device password in the
 * SDK singleton, opens AutoWifiNetConfigActivity with a config and points the shadow Wi-Fi at the
 * device's access point. It then advances the main looper a second and waits for the result text.
 * The AP tests then compare that text with the Wi-Fi settings the SDK singleton received, with
 * DeviceAddReport and with the log store.
 */
package com.videogo.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oblatix.ezvizlog.OblatixLog;
import com.hikvision.netsdk.HCNetSDK;
import com.oblatix.testing.StandIn;
import com.videogo.add.device.step.ResetStepTwoActivity;
import com.videogo.add.device.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.pre.model.device.DeviceConfigInfo;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.util.LocalInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ResetAndWifiConfigTest {
    static final String KEY = "com.intelbras.EXTRA_DEVICECONFIGPRAMA";
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Builds the config each page here receives: fixed device id, verify code and password, the
     * given SSID, and capabilities parsed from a JSON string such as "{supportApMode:2}". Gson's
     * fromJson reads the unquoted keys leniently.
     */
    static DeviceConfigPrama config(String ssid, String capabilities) {
        DeviceConfigPrama config = new DeviceConfigPrama();
        config.setDeviceId("DB0000001");
        config.setVerifycode("abcdef");
        config.setWiwiSSid(ssid);
        config.setWifiPassword("secret123");
        config.setDeviceConfigration(new Gson().fromJson(capabilities, DeviceConfigInfo.class));
        return config;
    }

    @Test
    public void resetStepWaitsForTheLightThenOpensTheWifiConfig() {
        Intent intent = new Intent().putExtra(KEY, Parcels.wrap(config("Home", "{supportApMode:2,supportDeviceDeviceLight:1}")));
        ResetStepTwoActivity page = standIn.open(ResetStepTwoActivity.class, intent);
        Button next = page.findViewById(R.id.btnNext);
        // The next button starts disabled and is expected to be enabled only after the blue-light
        // confirmation is clicked.
        assertFalse(next.isEnabled());
        page.findViewById(R.id.lly_light_blue_sure).performClick();
        StandIn.idle(); // lets butterknife's debounced clicks in again
        assertTrue(next.isEnabled());
        next.performClick();
        // The page's own shadow is read here, since this page made the start.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(AutoWifiNetConfigActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Home", ((DeviceConfigPrama) Parcels.unwrap(started.getParcelableExtra(KEY))).getWiwiSSid());
    }

    private String runApConfig(String homeSsid) throws Exception {
        HCNetSDK.getInstance().setDevicePassword("ABCDEF");
        AutoWifiNetConfigActivity page = standIn.open(AutoWifiNetConfigActivity.class,
                new Intent().putExtra(KEY, Parcels.wrap(config(homeSsid, "{supportApMode:2}"))));
        // the phone joins the device's access point
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("SoftAP_DB0000001");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
        // Runs main-looper tasks due within the next second, so anything the page scheduled for up
        // to a second runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView result = page.findViewById(R.id.tv_result);
        // The result view stays empty until the attempt ends, so a non-zero length marks
        // completion.
        StandIn.await(() -> result.length() > 0);
        return result.getText().toString();
    }

    @Test
    public void apConfigWritesTheHomeWifiIntoTheDevice() throws Exception {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ap_config_success), runApConfig("Home"));
        // Only the first four bytes of sEssid, the length of "Home", are made into text, so any
        // bytes after them are not compared.
        assertEquals("Home", new String(HCNetSDK.getInstance().getDeviceWifiCfg().sEssid, 0, 4));
        assertEquals(4, HCNetSDK.getInstance().getDeviceWifiCfg().dwSecurity);
        assertEquals(1, DeviceAddReport.getInstance().apLoginStatus);
        assertEquals(1, DeviceAddReport.getInstance().apSendWifiInfo);
    }

    @Test
    public void anAttemptWritesOneFreshReportWithTheAppVersion() throws Exception {
        // A leftover wifiResult of 1 is placed on the singleton report. The written line must show
        // -1, which proves the attempt starts from a fresh report.
        DeviceAddReport.getInstance().wifiResult = 1; // left by an earlier attempt
        runApConfig("Home");
        // Only lines carrying the app_device_add item id are counted, so other events in the store
        // do not upset the count of one.
        List<String> reports = Files.readAllLines(new File(LocalInfo.getInstance().context.getFilesDir(), OblatixLog.STORE).toPath())
                .stream().filter(line -> line.contains("\"app_device_add\"")).collect(Collectors.toList());
        assertEquals(1, reports.size());
        JsonObject report = new Gson().fromJson(reports.get(0), JsonObject.class);
        assertEquals(1, report.get("apSendWifiInfo").getAsInt());
        assertEquals(-1, report.get("wifiResult").getAsInt());
        assertEquals("1.0", report.get("appVer").getAsString());
    }

    @Test
    public void aRefusedWifiWriteIsShownAsAnError() throws Exception {
        // With an empty SSID the write is expected to be refused. Error code 330017 appears in the
        // result text and replaces apSendWifiInfo's success value of 1.
        assertEquals("Sending failed: NET_DVR_PARAMETER_ERROR (330017)", runApConfig(""));
        assertEquals(330017, DeviceAddReport.getInstance().apSendWifiInfo);
    }
}
