/*
 * Checks that the loading page fills the device and camera caches from the test cloud and then
 * opens the page of the first device. The device list is cleared beforehand so that everything
 * asserted comes from this load. The target page's component is registered with the package
 * manager so that the intent that starts it resolves.
 */
package com.oblatix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.oblatix.testing.StandIn;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceManager;
import com.videogo.device.DeviceModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void startFillsTheCachesAndOpensTheFirstDevicesPage() throws Exception {
        // Empties the device cache so the counts and lookups below reflect only what loading
        // fetched.
        DeviceManager.getInstance().clearDevices();
        // Makes the package manager know the next page's component, so the loading page can
        // resolve the intent that starts it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.oblatix", "com.oblatix.devicemgt.NonVideoDeviceInfoActivity"));
        LoadingActivity loading = standIn.open(LoadingActivity.class, new Intent());
        // Loading works asynchronously and finishes the page once it has started the next page.
        StandIn.await(loading::isFinishing);

        // All eight cloud devices are cached, with their models and camera battery levels parsed,
        // and A1S000001 is linked to its camera on channel 1.
        assertEquals(8, DeviceManager.getInstance().getDeviceList().size());
        assertEquals(DeviceModel.A1S, DeviceManager.getInstance().getDeviceInfoExById("A1S000001").getEnumModel());
        assertEquals(80, CameraManager.getInstance().getCamera("BAT000001", 1).batteryPercent);
        assertNotNull(DeviceManager.getInstance().getDeviceInfoExById("A1S000001").getRelatedCamera(1));
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals("com.oblatix.devicemgt.NonVideoDeviceInfoActivity", next.getComponent().getClassName());
        // The next page gets A1S000001 as the first device's id.
        assertEquals("A1S000001", next.getStringExtra(StandIn.EXTRA_DEVICE_ID));
    }
}
