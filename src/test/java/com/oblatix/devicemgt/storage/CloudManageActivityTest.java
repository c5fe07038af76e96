/*
 * Tests how the cloud storage page is reached and what its page does. The launcher helper chooses
 * between the web page, a React Native page, or an update toast, depending on a saved preference
 * and the device. The web page test loads the URL from the test cloud and follows the callback
 * link found in the returned HTML. It checks that the device's cloud status is updated in the
 * cache and that one change event is posted on the default EventBus, which this test object counts
 * while registered.
 */
package com.oblatix.devicemgt.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.oblatix.R;
import com.oblatix.testing.StandIn;
import com.videogo.accountmgt.AccountMgtCtrl;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.eventbus.DeviceCloudInfoChangedEvent;
import com.videogo.reactnative.RNPageActivity;
import com.videogo.util.LocalInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CloudManageActivityTest {
    private static final String IPC = "IPC000001";

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Counted by onEvent only while this object is registered on the default EventBus.
     */
    private int mEvents;

    @Subscribe
    public void onEvent(DeviceCloudInfoChangedEvent event) {
        mEvents++;
    }

    @Before
    public void setUp() throws Exception {
        // Fills the device and camera caches from the test cloud before each test.
        standIn.fillCaches();
    }

    private void setDisplayByRN(boolean rn) {
        // Writes the flag with commit, so it is stored before the next openCloudPage call reads
        // it.
        LocalInfo.getInstance().context.getSharedPreferences("local_info", Context.MODE_PRIVATE).edit()
                .putBoolean(AccountMgtCtrl.AccountSettings.KEY_CLOUD_STORAGE_DISPLAY_BY_RN, rn).commit();
    }

    @Test
    public void theLauncherOpensTheWebPageTheRNPageOrAsksForAnUpdate() {
        // A plain activity serves as the caller, so the intents it starts can be read from its
        // shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceInfoEx ipc = DeviceManager.getInstance().getDeviceInfoExById(IPC);

        // With the flag not set, the helper starts the web page for a result and passes the device
        // id.
        CloudStateHelperUtls.openCloudPage(activity, IPC);
        Intent web = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CloudManageActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(IPC, web.getStringExtra("com.intelbras.EXTRA_DEVICE_ID"));
        // Clears the recorded starts so that the next check sees only the React Native start.
        shadowOf(activity).clearNextStartedActivities();

        setDisplayByRN(true);
        // With the flag set, the overload taking the device and camera starts the React Native
        // page with channel 1 and returns true.
        assertTrue(CloudStateHelperUtls.openCloudPage(ipc, CameraManager.getInstance().getCamera(IPC, 1), activity));
        Intent rn = shadowOf(activity).getNextStartedActivity();
        assertEquals(RNPageActivity.class.getName(), rn.getComponent().getClassName());
        assertEquals(1, rn.getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 0));

        // For A1S000001 with no camera, the helper returns false, shows the update toast and
        // starts nothing.
        assertFalse(CloudStateHelperUtls.openCloudPage(DeviceManager.getInstance().getDeviceInfoExById("A1S000001"), null, activity));
        assertEquals(activity.getString(R.string.need_update_to_open_cloud), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePageLoadsForTheDeviceAndItsCallbackUpdatesTheCloudState() throws Exception {
        Intent intent = new Intent().putExtra("com.intelbras.EXTRA_DEVICE_ID", IPC).putExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
        CloudManageActivity page = standIn.open(CloudManageActivity.class, intent);
        WebView webView = page.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The URL is the server URL plus the cloud path, with the session, device serial, channel
        // 1 and client type as query values.
        assertEquals(LocalInfo.getInstance().getServerUrl() + "/cloud/mallAuth?sessionId=" + standIn.cloud.session()
                + "&subSerial=" + IPC + "&channelNo=1&clientType=android", url);

        // The status is set on the cloud before the page is fetched, so the callback reports the
        // new value.
        standIn.cloud.device(IPC).addProperty("cloudServiceStatus", 1);
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the href value of the custom-scheme mobileCloud link, up to its closing quote.
        Matcher back = Pattern.compile("href=\"(shipin7://mobileCloud[^\"]*)\"").matcher(html);
        assertTrue(html, back.find());

        // The test object is registered only around this call, and the finally block removes it so
        // the bus holds no reference after the test.
        EventBus.getDefault().register(this);
        try {
            // True means the page's WebViewClient handled the callback itself instead of loading
            // it.
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back.group(1)));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, DeviceManager.getInstance().getDeviceInfoExById(IPC).getCloudServiceStatus());
        // Exactly one change event was posted for the callback.
        assertEquals(1, mEvents);
    }
}
