package com.videogo.add.device;

import android.app.Activity;
import android.os.Bundle;

import com.oblatix.xrouter.XRouter;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.xrouter.navigator.AddDeviceNavigator;

import org.parceler.Parcels;

/** Starts the device's Wi-Fi configuration: the AP-mode page, with the device config. */
public class WifiConfigUtil {
    public static void startWifiConfig(Activity activity, Bundle extras, DeviceConfigPrama config) {
        XRouter.navigator(activity, AddDeviceNavigator.class).toAutoWifiNetConfigActivity(Parcels.wrap(config));
    }
}
