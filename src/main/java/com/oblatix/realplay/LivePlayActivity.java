/*
 * Opens the live view of one camera. It reads the device id and channel number from the intent and
 * looks both up, then builds the control bar and the recordings strip over the same root view and
 * starts live play. Both helpers are released when the activity is destroyed.
 */
package com.oblatix.realplay;

import android.os.Bundle;
import android.view.View;

import com.oblatix.R;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.main.RootActivity;

/**
 * The live view of one camera (route /playerPage/LivePlayActivity): the picture with its control
 * bar, talk and PTZ (RealplayerOpControl), and the strip of the day's recordings on the device
 * (HistoryManager).
 */
public class LivePlayActivity extends RootActivity {

    RealplayerOpControl mOpControl;
    HistoryManager mHistoryManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        // Channel 1 is used when the intent carries no channel number.
        int channelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
        DeviceInfoEx device = DeviceManager.getInstance().getDeviceInfoExById(deviceId);
        CameraInfoEx camera = CameraManager.getInstance().getCamera(deviceId, channelNo);
        // An unknown device or channel closes the screen before any layout or helper exists, which
        // leaves mOpControl null.
        if (device == null || camera == null) {
            finish();
            return;
        }
        setContentView(R.layout.live_play_page);
        View root = findViewById(android.R.id.content);
        mOpControl = new RealplayerOpControl(this, root, device, camera);
        // Built after mOpControl, which it receives, and before play starts.
        mHistoryManager = new HistoryManager(this, root, device, camera, mOpControl);
        mOpControl.startRealPlay();
    }

    @Override
    protected void onDestroy() {
        // mOpControl is null only after the early finish; both helpers are set together, so this
        // one check also covers mHistoryManager.
        if (mOpControl != null) {
            mOpControl.release();
            mHistoryManager.release();
        }
        super.onDestroy();
    }
}
