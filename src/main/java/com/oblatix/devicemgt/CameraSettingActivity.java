/*
 * Looks up the camera for the intent's device id and channel through CameraManager and shows its
 * name and channel number. It adds a cloud history line when the support flag equals
 * NonVideoDeviceInfoActivity.MULTI_SUPPORT_CLOUD_HISTORY. Back returns RESULT_OK with the camera.
 */
package com.oblatix.devicemgt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import com.oblatix.R;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/**
 * The settings page of one camera channel: shows the camera; leaving returns it under
 * "com.intelbras.EXTRA_CAMERA_INFO".
 */
public class CameraSettingActivity extends RootActivity {

    private CameraInfoEx mCamera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_plain_page);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.camera_setting_title);
        titleBar.addBackButton();
        // The channel defaults to 0 when the extra is missing.
        mCamera = CameraManager.getInstance().getCamera(getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID"),
                getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 0));
        // An unknown camera shows a toast and closes the screen at once, so the page text is built
        // only for a found camera.
        if (mCamera == null) {
            showToast(R.string.device_have_not_added);
            finish();
            return;
        }
        String text = getString(R.string.camera_setting_info, mCamera.getCameraName(), mCamera.getChannelNo());
        if (getIntent().getIntExtra("com.intelbras.EXTRA_SUPPORT_FLAG", 0) == NonVideoDeviceInfoActivity.MULTI_SUPPORT_CLOUD_HISTORY) {
            text += "\n" + getString(R.string.camera_cloud_history);
        }
        ((TextView) findViewById(R.id.plain_text)).setText(text);
    }

    @Override
    public void onBackPressed() {
        // The cast selects putExtra's Parcelable overload for the camera.
        setResult(RESULT_OK, new Intent().putExtra("com.intelbras.EXTRA_CAMERA_INFO", (Parcelable) mCamera));
        finish();
    }
}
