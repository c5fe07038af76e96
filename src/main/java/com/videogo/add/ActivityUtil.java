/*
 * Helpers for the add-device screens. One starts a page with the device config wrapped by Parceler
 * under a fixed extra key. One opens the Wi-Fi configuration page and carries the current screen's
 * extras on. One asks ActivityStack to finish each page class of the flow.
 */
package com.videogo.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.videogo.add.device.doorbell.ChimeInstallGuidActivity;
import com.videogo.add.device.doorbell.ChimeInstallVideoGuidActivity;
import com.videogo.add.device.doorbell.ChimeInstalledConfirmActivity;
import com.videogo.add.device.doorbell.ChimeNoInstallActivity;
import com.videogo.add.device.doorbell.ChimeRingTimeSettingActivity;
import com.videogo.add.device.doorbell.ChimeTypeSelectActivity;
import com.videogo.add.device.step.AutoWifiPrepareStepOneActivity;
import com.videogo.add.device.step.ResetIntroduceActivity;
import com.videogo.add.device.step.ResetStepTwoActivity;
import com.videogo.add.device.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.common.ActivityStack;
import com.videogo.pre.model.device.DeviceConfigPrama;

import org.parceler.Parcels;

/** Moves through the add-device flow, handing the device config on. */
public class ActivityUtil {
    /**
     * The page classes exitAddDevice finishes, in this order; a new screen of the flow must be
     * added here to be closed with the rest.
     */
    private static final Class<?>[] ADD_FLOW = {ChimeInstallGuidActivity.class, ChimeTypeSelectActivity.class,
            ChimeInstallVideoGuidActivity.class, ChimeInstalledConfirmActivity.class, ChimeNoInstallActivity.class,
            ChimeRingTimeSettingActivity.class, AutoWifiPrepareStepOneActivity.class, ResetIntroduceActivity.class,
            ResetStepTwoActivity.class, AutoWifiNetConfigActivity.class};

    public static void startActivityWithConfig(Context context, Class<?> page, DeviceConfigPrama config) {
        Intent intent = new Intent(context, page);
        // Parcels.wrap turns the config into a Parcelable; a page gets the config back by passing
        // this extra, under this same key, to Parcels.unwrap.
        intent.putExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA", Parcels.wrap(config));
        context.startActivity(intent);
    }

    /** Opens the Wi-Fi configuration with the extras (the config) of the current screen. */
    public static void startWifiConfigActivity(Activity activity) {
        // putExtras(Intent) copies every extra of the current intent, so the config key set by
        // startActivityWithConfig travels on to the next page.
        activity.startActivity(new Intent(activity, AutoWifiNetConfigActivity.class).putExtras(activity.getIntent()));
    }

    /** Closes every open screen of the add-device flow. */
    public static void exitAddDevice() {
        for (Class<?> page : ADD_FLOW) {
            ActivityStack.getInstance().finishActivity(page);
        }
    }
}
