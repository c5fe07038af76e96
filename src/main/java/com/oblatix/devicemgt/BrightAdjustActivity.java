/*
 * Lets the user set a device's light brightness as a percentage with a MoveControlView slider.
 * onCreate finds the views, creates the presenter, resolves the device and channel, and starts
 * DeviceStatusTask to read the current luminance and place the slider. Dragging updates only the
 * percent label. Releasing sends the value through the presenter behind a blocking wait dialog,
 * and configBrightSuccess or configBrightFail then set the slider to the new value or back to the
 * last confirmed one. successLuminance holds that confirmed value and is shared by the callbacks
 * and both nested tasks.
 */
package com.oblatix.devicemgt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.oblatix.R;
import com.oblatix.util.ActivityUtils;
import com.oblatix.widget.MoveControlView;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.common.HikAsyncTask;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.RestfulUtils;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.AlarmLightRequest;
import com.videogo.restful.model.BooleanResponse;
import com.videogo.restful.model.devicemgr.DeviceStatus;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;

public class BrightAdjustActivity extends BaseActivity<BrightAdjustActivityContract.Presenter> implements BrightAdjustActivityContract.View
        ,MoveControlView.OnSpeedChangListener,MoveControlView.OnSpeedMoveListener {

    private static final String TAG = "BrightAdjustActivity";
    private TitleBar mTitleBar;
    private MoveControlView moveControlView;
    private DeviceInfoEx mDevice;
    private DeviceManager mDeviceManager;
    private CameraInfoEx mCamera;
    private String channelNo;
    private Dialog mWaitDialog;
    private BrightAdjustActivityPresenter brightAdjustActivityPresenter;

    private int enable = 1;
    /**
     * Last brightness known to be on the device, and the value that failure paths return the
     * slider to. It stays 0 until the status read succeeds.
     */
    private int successLuminance = 0;
    private int mErrorCode = 100000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bright_adjust_layout);
        findViews();
        initData();
        // initData has already finished the activity when no device matches the id.
        if (mDevice == null) {
            return;
        }
        initTitleBar();
        initViews();
    }

    private void findViews() {
        mTitleBar = findViewById(R.id.title_bar);
        moveControlView = findViewById(R.id.move_control);
        moveControlView.setOnSpeedChangListener(this);
        moveControlView.setOnSpeedMoveListener(this);
    }

    private void initData() {
        // The cast copy lets configLight call configBrightness through the concrete presenter
        // type.
        setPresenter(new BrightAdjustActivityPresenter(this,this));
        brightAdjustActivityPresenter = (BrightAdjustActivityPresenter) getPresenter();
        mDeviceManager = DeviceManager.getInstance();
        String sn = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        // Channel defaults to 1 when the extra is absent.
        int channelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
        mDevice = mDeviceManager.getDeviceInfoExById(sn);
        if (mDevice == null) {
            showToast(R.string.device_have_not_added);
            finish();
            return;
        }

        mCamera = CameraManager.getInstance().getCamera(mDevice.getDeviceID(), channelNo);
        // The presenter is given the channel as a string. A device with no camera on the channel
        // keeps the channel it was opened with.
        this.channelNo = String.valueOf(mCamera != null ? mCamera.getChannelNo() : channelNo);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.bright_adjust);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        // The slider sits at 0 until DeviceStatusTask reports the real value.
        moveControlView.setSpeed(0);
        new DeviceStatusTask(mDevice).execute();
    }

    @Override
    public void onSpeedMoveListener(int speed) {
        moveControlView.setStatusText(String.valueOf(speed) + "%");
    }

    @Override
    public void onSpeedChangListener(int speed) {
        configLight(speed);
    }

    public void configLight(int luminance){
        // A new non-cancelable dialog blocks further input until the success or fail callback
        // dismisses it.
        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
        HikStat.onEvent(1400015);
        brightAdjustActivityPresenter.configBright(mDevice.getDeviceID(),channelNo,luminance);
    }

    @Override
    public void configBrightSuccess(BaseRespV3 resultBean,int successLuminance) {
        // The slider and label take the luminance the presenter reports back, and that value
        // becomes the new fallback.
        mWaitDialog.dismiss();
        moveControlView.setSpeed(successLuminance);
        this.successLuminance = successLuminance;
        moveControlView.setStatusText(String.valueOf(this.successLuminance) + "%");
        showToast(R.string.set_bright_succ);
    }

    @Override
    public void configBrightFail(Throwable e) {
        mWaitDialog.dismiss();
        // Slider and label go back to the last confirmed value, so a rejected change is not left
        // on screen.
        moveControlView.setSpeed(successLuminance);
        moveControlView.setStatusText("1%");
        moveControlView.setStatusText(String.valueOf(successLuminance) + "%");
        showToast(R.string.set_bright_fail);
    }

    /**
     * Before handling the code, the slider returns to the last confirmed value. Two codes go to
     * the shared session and hardware handlers in ActivityUtils; any other is shown in a toast.
     */
    protected void onError(int errorCode) {
        moveControlView.setSpeed(successLuminance);
        switch (errorCode) {
            case 99997:
                ActivityUtils.handleSessionException(this);
                break;
            case 106002:
                ActivityUtils.handleHardwareError(this, null);
                break;
            default:
                showToast(R.string.operational_fail, errorCode);
                break;
        }
    }

    /**
     * Sends enable and luminance, taken from params[0] and params[1], to the alarm light endpoint
     * in the background. Returns the Boolean reply, or false after storing the SDK error code.
     */
    class ConfigLightTask extends HikAsyncTask<Integer, Void, Boolean> {

        private int enable;
        private int luminance;
        private Dialog mWaitDialog;
        private int mErrorCode = 100000;

        private ConfigLightTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mWaitDialog = new WaitDialog(BrightAdjustActivity.this);
            mWaitDialog.setCancelable(false);
            mWaitDialog.show();
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            try {
                enable = params[0];
                luminance = params[1];
                return (Boolean) RestfulUtils.doRequest(new AlarmLightRequest(mDevice.getDeviceID(), enable, luminance),
                        "/api/device/alarm/light", new BooleanResponse(), false);
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            mWaitDialog.dismiss();
            moveControlView.setSpeed(luminance);
            successLuminance = luminance;
            // mErrorCode is still 100000 unless an SDK exception was caught, so onError runs only
            // after one.
            if (mErrorCode != 100000) {
                onError(mErrorCode);
            }
        }

        protected void onError(int errorCode) {
            moveControlView.setSpeed(successLuminance);
            switch (errorCode) {
                case 99997:
                    ActivityUtils.handleSessionException(BrightAdjustActivity.this);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(BrightAdjustActivity.this, null);
                    break;
                default:
                    showToast(R.string.operational_fail, errorCode);
                    break;
            }
        }


    }

    /**
     * Reads the device status off the main thread. A null result, whether it comes from the SDK or
     * from a caught exception, leads to onError with the stored code, or 100000 if none was
     * caught.
     */
    class DeviceStatusTask extends HikAsyncTask<Void, Void, DeviceStatus> {
        private DeviceInfoEx mDeviceInfoEx;
        private int mErrorCode = 100000;

        public DeviceStatusTask(DeviceInfoEx deviceInfoEx) {
            mDeviceInfoEx = deviceInfoEx;
        }

        @Override
        protected DeviceStatus doInBackground(Void... params) {
            try {
                return VideoGoNetSDK.getInstance().getDeviceStatus(mDeviceInfoEx.getDeviceID());
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
            }
            return null;
        }

        @Override
        protected void onPostExecute(DeviceStatus deviceStatus) {
            super.onPostExecute(deviceStatus);
            if (deviceStatus == null) {
                onError(mErrorCode);
                return;
            }

            // For example, a luminance of 40 moves the slider to 40, shows "40%" and makes 40 the
            // fallback for later failures.
            int luminance = deviceStatus.getLuminance();
            moveControlView.setSpeed(luminance);
            successLuminance = luminance;
            moveControlView.setStatusText(String.valueOf(successLuminance) + "%");
        }

        /**
         * Unlike the activity's onError, this only shows a toast with the code and leaves the
         * slider where it is.
         */
        protected void onError(int errorCode) {
            showToast(R.string.get_bright_fail, errorCode);
        }
    }
}
