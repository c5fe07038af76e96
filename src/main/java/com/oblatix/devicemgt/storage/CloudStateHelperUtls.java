/*
 * Opens a device's cloud-storage page, either as a React Native screen or as CloudManageActivity,
 * depending on an account setting. Every overload funnels into the five-argument method. That
 * method rejects devices without cloud support, works out the channel, and starts the activity
 * either for a result or plainly.
 */
package com.oblatix.devicemgt.storage;

import android.app.Activity;
import android.content.Intent;

import com.oblatix.R;
import com.videogo.accountmgt.AccountMgtCtrl;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.util.Utils;

public class CloudStateHelperUtls {
    protected static final String TAG = "CloudStateHelperUtls";

    public static final int CLOUD_TYPE_CLOUD_SETTING = 0x03;
    public static final int REQUEST_CODE_CLOUD = 999;

    public static void openCloudPage(Activity activity, String deviceInfoId) {

        DeviceInfoEx deviceInfo = DeviceManager.getInstance()
                .getDeviceInfoExById(deviceInfoId);

        // If the lookup returns null, the five-argument method shows the update toast and opens
        // nothing.
        openCloudPage(activity, deviceInfo);
    }

    public static void openCloudPage(Activity activity, DeviceInfoEx deviceInfo) {

        // Asks for a result with REQUEST_CODE_CLOUD and no source; the boolean outcome is dropped.
        openCloudPage(deviceInfo, null, activity, REQUEST_CODE_CLOUD, -1);
    }

    public static boolean openCloudPage(DeviceInfoEx mDeviceInfo, CameraInfoEx cameraInfo, Activity activity) {
        return openCloudPage(mDeviceInfo, cameraInfo, activity, -1, -1);
    }

    public static boolean openCloudPage(DeviceInfoEx mDeviceInfo, CameraInfoEx cameraInfo, Activity activity, int cloudFrom) {
        return openCloudPage(mDeviceInfo, cameraInfo, activity, -1, cloudFrom);
    }

    public static boolean openCloudPage(DeviceInfoEx mDeviceInfo, CameraInfoEx cameraInfo, Activity activity, int requestCode, int cloudFrom) {
        // A null device or a support version of 0 shows the update message and returns false.
        if (mDeviceInfo == null
                || mDeviceInfo.getSupportCloudVersion() == 0) {
            Utils.showToast(activity, R.string.need_update_to_open_cloud);
            return false;
        }

        String deviceId = mDeviceInfo.getDeviceID();
        // Without a camera the channel is 1, which matches CloudManageActivity's default.
        int channelNo = cameraInfo == null ? 1 : cameraInfo.getChannelNo();

        boolean isReact = AccountMgtCtrl.getInstance().settings.isCloudStorageDisplayByRN();
        if (isReact) {
            RNActivityUtils.startCloudStoragePage(activity, deviceId, channelNo);
        } else {
            Intent intent = new Intent(activity, CloudManageActivity.class);
            intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
            if (cameraInfo != null)
                intent.putExtra("com.intelbras.EXTRA_CHANNEL_NO", cameraInfo.getChannelNo());
            if (cloudFrom >= 0)
                intent.putExtra("com.intelbras.EXTRA_CLOUD_FROM", cloudFrom);

            // A negative request code, which the three- and four-argument overloads pass, starts
            // the page without expecting a result.
            if (requestCode >= 0)
                activity.startActivityForResult(intent, requestCode);
            else
                activity.startActivity(intent);
        }
        return true;
    }
}
