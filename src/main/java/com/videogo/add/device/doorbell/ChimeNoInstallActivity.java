/*
 * Shows installation tips for the chosen chime type on a known device and saves that choice. It
 * reads device id, chime type, ring duration and a from-settings flag from the extras. It then
 * looks the device up in DeviceManager to decide whether it runs on battery, and picks the image
 * and tip from type and battery state. Next either hands type 2 on to ChimeRingTimeSettingActivity
 * or asks ChimeNoInstallPresenter to save with duration 0. The presenter answers through
 * onSaveChimeSuccess or onSaveChimeFail.
 */
package com.videogo.add.device.doorbell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.add.ActivityUtil;
import com.videogo.add.R;
import com.videogo.add.R2;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

public class ChimeNoInstallActivity extends BaseActivity<ChimeNoInstallContract.Presenter> implements ChimeNoInstallContract.View{
    @BindView(R2.id.mTitleBar)
    TitleBar        mTitleBar;
    @BindView(R2.id.image_introduce)
    ImageView       mImageIntroduce;
    @BindView(R2.id.tv_tip1)
    TextView        mTvTip1;
    @BindView(R2.id.btn_next)
    Button          btnNext;

    private String deviceId;
    private DeviceInfoEx deviceInfo;
    private int chimeType;
    private int during;
    private boolean hasBattery;
    private boolean fromDeviceSetting;

    /**
     * during is the ring duration carried through to the ring time screen. fromDeviceSetting marks
     * entry from device settings rather than from device adding, and it changes both the button
     * label and where a successful save leads.
     */
    public static void start(Context mContext,String deviceId,int chimeType,int during,boolean fromDeviceSetting){
        Intent intent = new Intent(mContext,ChimeNoInstallActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID",deviceId);
        intent.putExtra("com.intelbrasEXTRA_CHIME_TYPE",chimeType);
        intent.putExtra("com.intelbrasEXTRA_DURING",during);
        intent.putExtra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING",fromDeviceSetting);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chime_noinstall_activity);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        chimeType = getIntent().getIntExtra("com.intelbrasEXTRA_CHIME_TYPE", 0);
        // A missing duration defaults to 1 here, while the ring time screen turns a non-positive
        // value into 5.
        during = getIntent().getIntExtra("com.intelbrasEXTRA_DURING", 1);
        fromDeviceSetting = getIntent().getBooleanExtra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING",false);

        if(chimeType == 1){
            mTitleBar.setTitle(R.string.chime_machine_type);
        }else if(chimeType == 2){
            mTitleBar.setTitle(R.string.chime_electronic_type);
        }else{
            mTitleBar.setTitle(R.string.chime_no_type);
        }

        mTitleBar.setTitleBarListener(new TitleBar.SimpleClickListener() {
            public void onLeftBackClick() {
                finish();
            }
        });

        // If the id is not found, deviceInfo stays null and hasBattery stays false, so the
        // standard (non-battery) tips are shown.
        deviceInfo = DeviceManager.getInstance().getDeviceInfoExById(deviceId);
        if(deviceInfo!=null){
            // A device counts as battery powered only when its extended status exists and reports
            // keepAlive above 0. A null status gives false without calling getKeepAlive.
            hasBattery = deviceInfo.getDeviceExtStatus()!=null&&deviceInfo.getDeviceExtStatus().getKeepAlive()>0;
        }
        // The activity is passed as both context and view, so the presenter's save results come
        // back to the two callbacks at the end of this class.
        setPresenter(new ChimeNoInstallPresenter(this, this));
        if(chimeType==1){
            if(hasBattery){
                mImageIntroduce.setImageResource(R.drawable.im_diode_ban);
                mTvTip1.setText(R.string.chime_machine_battery_tips1);
            }else{
                mImageIntroduce.setImageResource(R.drawable.im_white_box_plus);
                mTvTip1.setText(R.string.chime_machine_stand_tips1);
            }
            // From settings, types other than 2 finish on this screen, so the button reads
            // "complete". Type 2 keeps its label because it moves on to ring time setting.
            if(fromDeviceSetting){
                btnNext.setText(R.string.complete_txt);
            }
        }else if(chimeType ==2){
            if(hasBattery){
                mImageIntroduce.setImageResource(R.drawable.im_diode);
                mTvTip1.setText(R.string.chime_electronic_battery_tips1);
            }else{
                mImageIntroduce.setImageResource(R.drawable.im_white_box_plus);
                mTvTip1.setText(R.string.chime_electronic_stand_tips1);
            }
        }else{
            mImageIntroduce.setImageResource(R.drawable.im_fuse_wire);
            mTvTip1.setText(R.string.no_chime_battery_tips1);
            if(fromDeviceSetting){
                btnNext.setText(R.string.complete_txt);
            }
        }
    }

    @OnClick(R2.id.btn_next)
    public void onViewClicked() {
        // Type 2 still needs a ring duration, so the current duration goes to the ring time
        // screen, which does the saving. Every other type saves at once with duration 0.
        if(chimeType == 2){
            ChimeRingTimeSettingActivity.start(this,deviceId,chimeType,during,fromDeviceSetting);
        }else{
            getPresenter().saveChimeSetting(deviceId,chimeType,0);
        }
    }

    @Override
    public final void onSaveChimeSuccess(int duringValue) {
        if (fromDeviceSetting) {
            finish();
            return;
        }
        if (deviceInfo != null && deviceInfo.getSupportPirsetting() == 1) {
            RNActivityUtils.startRNPage(this,deviceId,"DoorRingAreaSetting",true);
            return;
        }
        ActivityUtil.exitAddDevice();
    }

    @Override
    public final void onSaveChimeFail() {
        showToast(R.string.operational_fail);
    }
}
