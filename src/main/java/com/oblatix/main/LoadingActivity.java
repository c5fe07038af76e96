/*
 * Launch screen that fetches the account's devices and routes to a page by the first device's
 * model. The fetch runs on a plain background thread, and its result or error code is passed back
 * through runOnUiThread. A camera opens the device settings page; any other model opens the
 * non-video device page, and then this screen closes. An empty list or a failed fetch leaves the
 * screen open with a message.
 */
package com.oblatix.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.xrouter.XRouter;
import com.videogo.cameralist.CameraMgtCtrl;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.xrouter.navigator.DeviceNavigator;
import com.videogo.xrouter.navigator.MainNavigator;

import java.util.List;

/**
 * The launcher (route /main/LoadingActivity): loads the account's devices from the cloud into
 * DeviceManager and CameraManager, then opens the first device's page.
 */
public class LoadingActivity extends Activity {

    private static final String TAG = "LoadingActivity";

    private TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_activity);
        mMessage = (TextView) findViewById(R.id.loading_message);
        // fetchDevices is a blocking network call, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<DeviceInfoEx> devices = CameraMgtCtrl.fetchDevices();
                    // The list is handled on the UI thread because onDevicesLoaded touches views
                    // and starts activities.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDevicesLoaded(devices);
                        }
                    });
                } catch (final VideoGoNetSDKException e) {
                    // Only the error code is logged and shown; the screen stays on the failure
                    // message.
                    Log.w(TAG, "loading devices failed: " + e.getErrorCode());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMessage.setText(getString(R.string.loading_failed, e.getErrorCode()));
                        }
                    });
                }
            }
        }).start();
    }

    private void onDevicesLoaded(List<DeviceInfoEx> devices) {
        // With no devices there is nothing to open, so the screen stays on the message.
        if (devices.isEmpty()) {
            mMessage.setText(R.string.loading_no_device);
            return;
        }
        // Only the first device in the list is used to decide which page to open.
        DeviceInfoEx device = devices.get(0);
        if (device.getEnumModel().isCamera()) {
            XRouter.navigator(this, DeviceNavigator.class).toDeviceSettingActivity(device.getDeviceID());
        } else {
            XRouter.navigator(this, MainNavigator.class).toNonVideoDeviceInfoActivity(device.getDeviceID());
        }
        // Finishing removes the loading screen from the back stack, so back does not return to it.
        finish();
    }
}
