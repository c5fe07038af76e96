/*
 * Shows a battery-powered device's remaining charge along with charging or fault instructions, for
 * the device whose serial comes in the launch intent. onCreate binds the views, renders once from
 * the cached DeviceInfoEx through handleBatteryValue, then starts DeviceStatusTask. That task
 * fetches fresh status in the background and, if the fetch succeeds, stores it on the device and
 * renders again. If the serial matches no known device, a toast is shown and the screen closes
 * before anything is rendered.
 */
package com.oblatix.devicemgt.cateye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.util.DeviceUtil;
import com.videogo.common.HikAsyncTask;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.device.DeviceModel;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.model.devicemgr.DeviceStatus;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

/**
 * 摄像机电池管理Activity
 */
public class CateBatteryManagerActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.title_bar)
    TitleBar              mTitleBar;
    @BindView(R.id.battery_img)
    ImageView             mBatteryImg;
    @BindView(R.id.battery_tv)
    TextView              mBatteryTv;
    @BindView(R.id.battery_tv_title)
    TextView              mBatteryTvTitle;
    @BindView(R.id.battrey_tip_text_1)
    TextView              mBatteryTvTip1;

    private String        mDeviceSerial;
    private DeviceInfoEx  mDevice;

    /**
     * Stores the serial under the same extra key that onCreate reads back.
     */
    public static void launch(Context context, String deviceSerial) {
        Intent intent = new Intent(context, CateBatteryManagerActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceSerial);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cate_battery_manager);
        // Binding must come before initTitleBar, which uses mTitleBar.
        ButterKnife.bind(this);

        initTitleBar();

        mDeviceSerial = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        mDevice = DeviceManager.getInstance().getDeviceInfoExById(mDeviceSerial);
        // Returns right after finish so that handleBatteryValue and the task never see a null
        // device.
        if (mDevice == null) {
            showToast(R.string.device_have_not_added);
            finish();
            return;
        }

        handleBatteryValue();
        // Runs after the first render, so the screen shows cached values until fresh status
        // arrives.
        new DeviceStatusTask(mDevice.getDeviceID()).execute();
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.camera_battery_manage);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CateBatteryManagerActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Rebuilds the tips, image and text from mDevice's current extended status. It runs once on
     * create and again when the task delivers new status.
     */
    private void handleBatteryValue() {
        // With no extended status, powerStatus is 0. That matches none of the 1–4 cases below, so
        // the default texts are kept.
        int powerStatus = mDevice.getDeviceExtStatus() != null ? mDevice.getDeviceExtStatus().getPowerStatus() : 0;
        if (mDevice.getEnumModel() == DeviceModel.DOORBELL_BATTERY) {   //doorbell
            // 设置doorbell充电步骤的文字
            findViewById(R.id.battrey_tip_3).setVisibility(View.VISIBLE);
            // The doorbell battery model shows all four steps with doorbell-specific texts. Other
            // IPC devices leave the layout's texts untouched.
            findViewById(R.id.battrey_tip_4).setVisibility(View.VISIBLE);

            ((TextView)findViewById(R.id.battrey_tip_text_1)).setText(R.string.string_doolbell_battrey_charging_step_1);
            ((TextView)findViewById(R.id.battrey_tip_text_2)).setText(R.string.string_doolbell_battrey_charging_step_2);
            ((TextView)findViewById(R.id.battrey_tip_text_3)).setText(R.string.string_doolbell_battrey_charging_step_3);
            ((TextView)findViewById(R.id.battrey_tip_text_4)).setText(R.string.string_doolbell_battrey_charging_step_4);
        } else if (!mDevice.isIpcDevice()) {
            // For other non-IPC devices, only the first tip is left visible and its key marker is
            // hidden.
            mBatteryTvTitle.setText(R.string.string_battrey_charging_step);
            findViewById(R.id.battrey_tip_1_key).setVisibility(View.GONE);
            mBatteryTvTip1.setText(R.string.charging_tip1);

            findViewById(R.id.battrey_tip_2).setVisibility(View.GONE);
            findViewById(R.id.battrey_tip_3).setVisibility(View.GONE);
            findViewById(R.id.battrey_tip_4).setVisibility(View.GONE);

            // Statuses 1 and 2 keep the charging tip. Status 3 or 4 switches the title to a
            // how-to-solve heading and the tip to the matching battery text. Any other value keeps
            // the charging tip.
            if (powerStatus != 1 && powerStatus != 2) {
                if (powerStatus == 3) {
                    mBatteryTvTitle.setText(R.string.how_to_solve_it);
                    mBatteryTvTip1.setText(R.string.change_battery_tip1);
                } else if (powerStatus == 4) {
                    mBatteryTvTitle.setText(R.string.how_to_solve_it);
                    mBatteryTvTip1.setText(R.string.change_battery_tip2);
                }
            }
        }

        // Without extended status, the battery image and text are not set at all.
        if (mDevice.getDeviceExtStatus() != null) {
            int powerRemaining = mDevice.getDeviceExtStatus().getPowerRemaining();
            DeviceUtil.getBatteryImageResBigAnim(this,
                    mBatteryImg,
                    powerRemaining,
                    powerStatus,
                    mDevice.getDeviceExtStatus().getPowerType());
            // The default text is the remaining percentage; for example, 80 becomes "80%" inside
            // the camera_battery_remain string.
            mBatteryTv.setText(getResources().getString(R.string.camera_battery_remain, mDevice.getDeviceExtStatus().getPowerRemaining() + "%"));
            // Only power type 0 lets the status replace that text: 1 shows charging with the
            // level, 2 full, 3 no battery and 4 fault. Other statuses keep the percentage.
            if (mDevice.getDeviceExtStatus().getPowerType() == 0) {
                if (powerStatus == 1) {
                    mBatteryTv.setText(getResources().getString(R.string.charging_current_battery, mDevice.getDeviceExtStatus().getPowerRemaining()));
                } else if (powerStatus == 2) {
                    mBatteryTv.setText(R.string.charge_full);
                } else if (powerStatus == 3) {
                    mBatteryTv.setText(R.string.no_battery);
                } else if (powerStatus == 4) {
                    mBatteryTv.setText(R.string.battery_fault);
                }
            }
        }
    }

    /**
     * Inner class, so it reads and writes the activity's mDevice and re-renders through
     * handleBatteryValue.
     */
    class DeviceStatusTask extends HikAsyncTask<Void, Void, DeviceStatus> {
        private String deviceId;

        public DeviceStatusTask(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        protected DeviceStatus doInBackground(Void... params) {
            DeviceStatus deviceStatus = null;
            // A failed fetch is only printed and returns null.
            try {
                deviceStatus = VideoGoNetSDK.getInstance().getDeviceStatus(deviceId);
            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
            }
            return deviceStatus;
        }

        @Override
        protected void onPostExecute(DeviceStatus deviceStatus) {
            super.onPostExecute(deviceStatus);
            // A null result leaves both the screen and the cached device status as they were.
            if (deviceStatus != null) {
                mDevice.setDeviceExtStatus(deviceStatus);
                handleBatteryValue();
            }
        }
    }
}
