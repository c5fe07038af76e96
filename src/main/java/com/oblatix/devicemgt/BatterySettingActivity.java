/*
 * Shows the battery level of one camera channel and lets the user pick one of three battery modes.
 * onCreate resolves the device and camera from the intent's id and channel, draws the remaining
 * charge from the camera's cached percent, then asks IDeviceBiz for the current mode. Reading and
 * writing the mode both run on an io thread, report back on the main thread, and show a wait
 * dialog meanwhile. refreshMode keeps at most one of the three check boxes ticked. Tapping a mode
 * row sends that mode to the device.
 */
package com.oblatix.devicemgt;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatix.R;
import com.oblatix.util.DeviceUtil;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.main.RootActivity;
import com.videogo.pre.biz.BizFactory;
import com.videogo.pre.biz.device.IDeviceBiz;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BatterySettingActivity extends RootActivity {

    private static final String TAG = "VideoModeSettingActivity";

    /**
     * Mode values exchanged with IDeviceBiz; refreshMode and onClick each map one value to one
     * check box.
     */
    public static final int MODE_HIGH = 1;
    public static final int MODE_BALANCE = 2;
    public static final int MODE_POWER_STRECH = 3;

    private IDeviceBiz mDeviceBiz;
    private CameraInfoEx mCameraInfo;
    private DeviceInfoEx mDeviceInfo;
    private String mDeviceId;

    @BindView(R.id.img_battery_remain)
    ImageView imgBatteryRemain;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.battery_remain_tip)
    TextView batteryRemainTip;
    @BindView(R.id.battery_mode_high_ckb)
    CheckBox batteryModeHighCkb;
    @BindView(R.id.battery_mode_balance_ckb)
    CheckBox batteryModeBalenceCkb;
    @BindView(R.id.battery_mode_power_stretch_ckb)
    CheckBox batteryModePowerStretchCkb;
    /**
     * Channel from the intent, 0 when the extra is absent; used for the camera lookup and both
     * mode requests.
     */
    private int mChannel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.battery_setting_activity);
        ButterKnife.bind(this);
        initData();
        // Both objects are required, because initViews reads the camera's battery percent.
        if (mDeviceInfo == null || mCameraInfo == null) {
            finish();
            return;
        }
        initTitleBar();
        initViews();
        mDeviceBiz = BizFactory.create(IDeviceBiz.class);
        getDeviceBatteryMode();
    }

    private void getDeviceBatteryMode() {
        showWaitDialog();
        // Subscribes on an io thread and observes on the main thread, so onNext can touch the
        // dialog and the check boxes.
        mDeviceBiz.getDeviceBatteryMode(mDeviceId, mChannel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {
                dismissWaitDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer mode) {
                dismissWaitDialog();
                LogUtil.debugLog(TAG, "mode:" + (mode == null ? "null" : mode));
                refreshMode(mode);
            }
        });
    }


    private void setDeviceBatteryMode(final String deviceId, final int channel, final int mode) {
        showWaitDialog();
        // Same threading as the read: the request runs on io and the result is handled on the main
        // thread.
        mDeviceBiz.setDeviceBatteryMode(deviceId, channel, mode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onError(Throwable e) {
                showToast(R.string.settings_failure);
                dismissWaitDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            // Any onNext ticks the requested mode; the Boolean is only logged. For example,
            // tapping the balance row sends 2, and once onNext fires only the balance box is
            // checked.
            @Override
            public void onNext(Boolean success) {
                LogUtil.debugLog(TAG, "mode:" + success);
                dismissWaitDialog();
                refreshMode(mode);
            }
        });
    }

    private void initData() {
        mDeviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        mChannel = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 0);
        // The camera cache is tried first. If it has no entry but the device is known, the
        // device's related camera for that channel is used.
        mCameraInfo = CameraManager.getInstance().getCamera(mDeviceId, mChannel);
        mDeviceInfo = DeviceManager.getInstance().getDeviceInfoExById(mDeviceId);
        if (mCameraInfo == null && mDeviceInfo != null) {
            mCameraInfo = mDeviceInfo.getRelatedCamera(mChannel);
        }
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.camera_battery_manage);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        // A batteryPercent of 80 shows as "80%" in the tip, and the same number picks the large
        // battery image.
        batteryRemainTip.setText(getResources().getString(R.string.camera_battery_remain, mCameraInfo.batteryPercent + "%"));
        imgBatteryRemain.setImageResource(DeviceUtil.getBatteryImageResBig(this, mCameraInfo.batteryPercent));
    }


    /**
     * All three boxes are cleared first so at most one stays ticked. A value other than 1, 2 or 3
     * leaves all three clear.
     */
    private void refreshMode(Integer mode) {
        batteryModePowerStretchCkb.setChecked(false);
        batteryModeBalenceCkb.setChecked(false);
        batteryModeHighCkb.setChecked(false);

        if (mode == MODE_POWER_STRECH) {
            batteryModePowerStretchCkb.setChecked(true);
        } else if (mode == MODE_BALANCE) {
            batteryModeBalenceCkb.setChecked(true);
        } else if (mode == MODE_HIGH) {
            batteryModeHighCkb.setChecked(true);
        }
    }

    /**
     * ButterKnife wires these row ids to this method; each row writes its own mode for the current
     * device and channel.
     */
    @OnClick({R.id.battery_mode_power_stretch, R.id.battery_mode_balance, R.id.battery_mode_high})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.battery_mode_power_stretch:
                setDeviceBatteryMode(mDeviceId, mChannel, MODE_POWER_STRECH);
                break;
            case R.id.battery_mode_balance:
                setDeviceBatteryMode(mDeviceId, mChannel, MODE_BALANCE);
                break;
            case R.id.battery_mode_high:
                setDeviceBatteryMode(mDeviceId, mChannel, MODE_HIGH);
                break;
        }
    }
}
