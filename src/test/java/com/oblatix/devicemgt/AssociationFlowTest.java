/*
 * Robolectric tests that drive the association and accessory screens reached from the non-video
 * device page, with StandIn supplying caches and a scriptable cloud whose JSON each test edits to
 * steer the screens. Each test opens a page through StandIn, taps views by id, reads the next
 * started intent from the shadow activity and waits with StandIn.await for asynchronous results
 * before asserting. They cover the association description and list, the router Wi-Fi page and the
 * accessory introduction.
 */
package com.oblatix.devicemgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.oblatix.R;
import com.oblatix.devicelist.DeviceIntroduceActivity;
import com.oblatix.devicelist.w2s.RouterConfigWifiActivity;
import com.oblatix.testing.StandIn;
import com.videogo.widget.WaitDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Association, the router Wi-Fi hand-off and the accessory introduction, from the device page. */
@RunWith(RobolectricTestRunner.class)
public class AssociationFlowTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Fills the caches, opens the device page for serial and returns only once its list holds rows
     * entries and no WaitDialog is showing, so later clicks act on loaded data.
     */
    NonVideoDeviceInfoActivity open(String serial, int rows) throws Exception {
        standIn.fillCaches();
        NonVideoDeviceInfoActivity page = standIn.openDevicePage(NonVideoDeviceInfoActivity.class, serial);
        ListView list = page.findViewById(R.id.associated_device_list);
        StandIn.await(() -> list.getAdapter().getCount() == rows
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WaitDialog && d.isShowing()));
        return page;
    }

    @Test
    public void describeShowsStepsReturnsOkAndOpensTheList() throws Exception {
        NonVideoDeviceInfoActivity page = open("A1S000001", 5);
        page.findViewById(R.id.associated_button).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The intent the device page started is replayed into a real AssociationDescribeActivity,
        // chaining the two screens.
        AssociationDescribeActivity describe = standIn.open(AssociationDescribeActivity.class, intent);
        assertEquals(View.VISIBLE, describe.findViewById(R.id.layout3).getVisibility());
        describe.findViewById(R.id.ok_btn).performClick();
        Intent list = shadowOf(describe).getNextStartedActivity();
        assertEquals(AssociationDeviceListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("A1S000001", list.getStringExtra(StandIn.EXTRA_DEVICE_ID));
        describe.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(describe).getResultCode());

        // An unknown serial must make the description page finish at once with a toast instead of
        // showing its steps.
        AssociationDescribeActivity unknown = standIn.openDevicePage(AssociationDescribeActivity.class, "NOPE");
        assertTrue(unknown.isFinishing());
        assertEquals("The device has not been added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listLoadsRefreshesAndCompletesBackToThePage() throws Exception {
        standIn.fillCaches();
        Intent intent = new Intent().putExtra(StandIn.EXTRA_DEVICE_ID, "A1S000001");
        AssociationDeviceListActivity list = standIn.open(AssociationDeviceListActivity.class, intent);
        View tip = list.findViewById(R.id.no_associated_device_tip);
        // With no related IPCs in the cloud yet, the visible empty tip is the sign that the first
        // load has finished.
        StandIn.await(() -> tip.getVisibility() == View.VISIBLE);

        JsonArray ipcs = new JsonArray();
        ipcs.add("IPC000001");
        // Adding a related IPC to the cloud device and tapping the refresh bar checks that the
        // list refetches: one row appears and the tip hides.
        standIn.cloud.device("A1S000001").add("relatedIpcs", ipcs);
        list.findViewById(R.id.refresh_bar).performClick();
        ListView rows = list.findViewById(R.id.list);
        StandIn.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals(View.GONE, tip.getVisibility());

        list.findViewById(R.id.complete_btn).performClick();
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(NonVideoDeviceInfoActivity.class.getName(), back.getComponent().getClassName());
        // Exact equality means CLEAR_TOP is the only flag set on the return intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertEquals("A1S000001", back.getStringExtra(StandIn.EXTRA_DEVICE_ID));

        // The same intent reopened with the setting extras must send completion to the device
        // setting page for the device named in those extras, not back to the device page.
        intent.putExtra("com.intelbrasEXTRA_FROM_DEVICE_SETTING_WIFI", true)
                .putExtra("com.intelbrasEXTRA_FROM_DEVICE_SETTING_DEVICE_ID", "W2D000001");
        AssociationDeviceListActivity fromSetting = standIn.open(AssociationDeviceListActivity.class, intent);
        fromSetting.findViewById(R.id.complete_btn).performClick();
        back = shadowOf(fromSetting).getNextStartedActivity();
        assertEquals("com.oblatix.devicemgt.setting.DeviceSettingActivity", back.getComponent().getClassName());
        assertEquals("W2D000001", back.getStringExtra(StandIn.EXTRA_DEVICE_ID));
    }

    @Test
    public void routerWifiShowsItsWifiAndFollowsTheRouter() throws Exception {
        NonVideoDeviceInfoActivity page = open("W2S000001", 1);
        page.findViewById(R.id.add_device).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        RouterConfigWifiActivity wifi = standIn.open(RouterConfigWifiActivity.class, intent);
        TextView pwd = wifi.findViewById(R.id.router_wifi_pwd);
        // The password arrives asynchronously, so the test waits for it before checking the
        // network name.
        StandIn.await(() -> "w2s-pass-0001".equals(pwd.getText().toString()));
        assertEquals("Router-W2S-5G", ((TextView) wifi.findViewById(R.id.router_wifi_name)).getText().toString());

        wifi.findViewById(R.id.copy_pwd).performClick();
        StandIn.idle();
        ClipboardManager clipboard = (ClipboardManager) wifi.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("w2s-pass-0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        wifi.findViewById(R.id.change_net).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
        StandIn.idle();

        // Stage 1 in the cloud's routerWifi object must show the first step as done, the next as
        // waiting and a progress of 1.
        standIn.cloud.device("W2S000001").getAsJsonObject("routerWifi").addProperty("stage", 1);
        wifi.findViewById(R.id.connect_done).performClick();
        TextView mac = wifi.findViewById(R.id.tip_wifi_config_mac);
        StandIn.await(() -> "Done".equals(mac.getText().toString()));
        assertEquals("Waiting…", ((TextView) wifi.findViewById(R.id.tip_register_server)).getText().toString());
        assertEquals(1, ((ProgressBar) wifi.findViewById(R.id.progress_bar)).getProgress());

        standIn.cloud.device("W2S000001").getAsJsonObject("routerWifi").addProperty("stage", 3);
        // Advancing the main looper two seconds lets delayed work the page posted run and read
        // stage 3, after which the page must finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(wifi::isFinishing);
    }

    @Test
    public void introductionItemsExpandAndCollapse() throws Exception {
        NonVideoDeviceInfoActivity page = open("A1S000001", 5);
        ListView list = page.findViewById(R.id.associated_device_list);
        // Row 0's add button on the hub page leads to the introduction, which the test then opens
        // from that intent.
        list.getAdapter().getView(0, null, list).findViewById(R.id.device_add).performClick();
        DeviceIntroduceActivity intro = standIn.open(DeviceIntroduceActivity.class, shadowOf(page).getNextStartedActivity());
        ViewGroup items = intro.findViewById(R.id.introduce_view);
        assertEquals(2, items.getChildCount());
        View item = items.getChildAt(0);
        View detail = item.findViewById(R.id.detail_info);
        assertEquals(View.GONE, detail.getVisibility());
        // Each tap on an item toggles its detail between gone and visible.
        item.performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        item.performClick();
        assertEquals(View.GONE, detail.getVisibility());
    }
}
