package com.oblatix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.oblatix.stub.CloudServer;
import com.videogo.cameralist.CameraMgtCtrl;
import com.videogo.util.LocalInfo;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.net.InetAddress;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * The tests' stand-in cloud: {@code @Rule public final StandIn standIn = new StandIn();} starts the
 * stand-in server (fresh state from stubs/cloud-data.json) on a free loopback port before each
 * test, points LocalInfo's server and session settings at it, and stops it after.
 */
public class StandIn extends ExternalResource {

    public static final String EXTRA_DEVICE_ID = "com.intelbras.EXTRA_DEVICE_ID";

    /** The server; its {@code state} can be read and changed by a test. */
    public CloudServer cloud;

    @Override
    protected void before() throws Throwable {
        // butterknife's click debounce is a static flag that a posted message sets again; a test that
        // ended before its looper ran that message would leave every later bound click ignored.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        cloud = new CloudServer(Paths.get(CloudServer.DEFAULT_DATA));
        int port = cloud.start(0);
        LocalInfo.getInstance().setServerUrl("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port);
        LocalInfo.getInstance().setSessionId(cloud.session());
    }

    @Override
    protected void after() {
        cloud.stop();
    }

    /** Loads the account's devices and cameras into DeviceManager and CameraManager. */
    public void fillCaches() throws Exception {
        CameraMgtCtrl.fetchDevices();
    }

    /** Opens a page with the intent, as its caller starts it, and runs what it posted. */
    public <T extends Activity> T open(Class<T> page, Intent intent) {
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens a device's page (the device id under "com.intelbras.EXTRA_DEVICE_ID"). */
    public <T extends Activity> T openDevicePage(Class<T> page, String deviceId) {
        return open(page, new Intent().putExtra(EXTRA_DEVICE_ID, deviceId));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work done), at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for background work");
            }
            Thread.sleep(20);
            idle();
        }
    }
}
