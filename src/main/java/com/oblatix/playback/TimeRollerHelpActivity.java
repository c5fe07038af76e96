/*
 * Shows a playback help screen with either a cloud help message or an SD card message, chosen by a
 * boolean intent extra. onCreate sets the layout and binds the views before init runs. init reads
 * the device serial and channel number, looks up the camera and then its device, and closes the
 * screen if either lookup fails. Tapping the close icon also closes the screen.
 */
package com.oblatix.playback;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatix.R;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.main.RootActivity;

public class TimeRollerHelpActivity extends RootActivity implements View.OnClickListener{

    /**
     * true shows the cloud help text and false shows the SD card text; it stays true when the
     * extra is absent.
     */
    private boolean iCloudPlayBack = true;//清楚使用的是Cloud还是SD卡的回放
    private CameraInfoEx mCameraInfoEx = null;//使用的摄像机
    private DeviceInfoEx mDeviceInfoEx = null;// 摄像机所在的设备

    @BindView(R.id.sd_card_message)
    TextView sdCardMessage;
    @BindView(R.id.cloud_help_message)
    TextView cloudHelpMessage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_roller_help);
        // Binding must come after setContentView and before init, because init writes to the bound
        // text views.
        ButterKnife.bind(this);
        init();
    }




    private void init(){

        String deviceSerial = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        // The channel number defaults to 1 when the extra is missing.
        int cameraNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);

        iCloudPlayBack = getIntent().getBooleanExtra("com.intelbrasEXTRA_CLOUD_PLAYBACK", true);

        mCameraInfoEx = CameraManager.getInstance().getCamera(deviceSerial, cameraNo);
        if(null != mCameraInfoEx) {
            // The device lookup runs only when a camera was found, so mDeviceInfoEx stays null if
            // the camera lookup fails.
            mDeviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(mCameraInfoEx.getDeviceID());
        }
        // If either lookup fails the screen closes, and the return skips the view setup below.
        if(null == mCameraInfoEx || null == mDeviceInfoEx) {
            onBackPressed();
            return;
        }

        // LinkMovementMethod makes links inside the SD card text respond to taps.
        sdCardMessage.setMovementMethod(LinkMovementMethod.getInstance());
        sdCardMessage.setText(R.string.sd_card_message);
        if(iCloudPlayBack){
            cloudHelpMessage.setVisibility(View.VISIBLE);
            sdCardMessage.setVisibility(View.GONE);
        }else{
            cloudHelpMessage.setVisibility(View.GONE);
            sdCardMessage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.close_iv)
    @Override
    public void onClick(View view){

        int id = view.getId();
        // The id check makes onClick act only for close_iv, even if it is set as the listener on
        // other views.
        if(id == R.id.close_iv){
            onBackPressed();
        }
    }



}
