/*
 * Lets the user pick how long the chime rings and saves that with the chime type passed in. Its
 * extras match those of ChimeNoInstallActivity. The seek bar starts at the passed duration and its
 * label follows the thumb in seconds. Next sends the seek bar's progress to
 * ChimeNoInstallPresenter. On success the callback chooses where to go next; on failure it resets
 * the bar to the last known value.
 */
package com.videogo.add.device.doorbell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.add.ActivityUtil;
import com.videogo.add.R;
import com.videogo.add.R2;
import com.videogo.common.ActivityStack;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.SimpleSeekBarView;
import com.videogo.widget.TitleBar;

public class ChimeRingTimeSettingActivity extends BaseActivity<ChimeNoInstallContract.Presenter> implements ChimeNoInstallContract.View{
    @BindView(R2.id.mTitleBar)
    TitleBar              mTitleBar;
    @BindView(R2.id.seekbar)
    SimpleSeekBarView     mSeekbar;
    @BindView(R2.id.btn_next)
    Button                btnNext;
    @BindView(R2.id.ring_tip)
    TextView              mRingTip;

    private String deviceId;
    private DeviceInfoEx deviceInfo;
    private int chimeType;
    private int during;
    private boolean fromDeviceSetting;

    public static void start(Context mContext,String deviceId,int chimeType,int during,boolean fromDeviceSetting){
        Intent intent = new Intent(mContext,ChimeRingTimeSettingActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID",deviceId);
        intent.putExtra("com.intelbrasEXTRA_CHIME_TYPE",chimeType);
        intent.putExtra("com.intelbrasEXTRA_DURING",during);
        intent.putExtra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING",fromDeviceSetting);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electronic_ring_setting_activity);
        ButterKnife.bind(this);
        setPresenter(new ChimeNoInstallPresenter(this, this));
        deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        chimeType = getIntent().getIntExtra("com.intelbrasEXTRA_CHIME_TYPE", 0);
        // A missing extra gives 0, which the check below replaces with the default.
        during    = getIntent().getIntExtra("com.intelbrasEXTRA_DURING", 0);
        fromDeviceSetting = getIntent().getBooleanExtra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING",false);
        deviceInfo = DeviceManager.getInstance().getDeviceInfoExById(deviceId);

        mTitleBar.setTitle(R.string.chime_ring_time);
        mTitleBar.setTitleBarListener(new TitleBar.SimpleClickListener() {
            public void onLeftBackClick() {
                finish();
            }
        });
        // From settings, the button reads "complete" and ring_tip is hidden. During device adding
        // the tip stays visible.
        if(fromDeviceSetting){
            btnNext.setText(R.string.complete_txt);
            mRingTip.setVisibility(View.GONE);
        }else{
            mRingTip.setVisibility(View.VISIBLE);
        }

        // default ring duration in seconds
        if(during<=0){
            // For example, a missing extra gives 0, which becomes 5, so the bar starts at 5 and
            // shows "5s".
            during=5;
        }
        mSeekbar.setProgress(during);
        mSeekbar.setProgressText(during+"s");
        // Both the change and the move listeners only refresh the label. The value that gets saved
        // is read from mSeekbar.progress when Next is clicked.
        mSeekbar.speedChangListener = new SimpleSeekBarView.OnSpeedChangListener(){
            @Override
            public final void onSpeedChange(int time) {
                mSeekbar.setProgressText(time+"s");
            }

        };
        mSeekbar.speedMoveListener = new SimpleSeekBarView.OnSpeedMoveListener(){
            @Override
            public final void onSpeedMove(int time) {
                mSeekbar.setProgressText(time+"s");
            }
        };
    }

    @OnClick(R2.id.btn_next)
    public void onViewClicked() {
        // The seek bar's current progress is sent as the duration, together with the chime type
        // passed in.
        getPresenter().saveChimeSetting(deviceId,chimeType,mSeekbar.progress);
    }

    @Override
    public final void onSaveChimeSuccess(int duringValue) {
        // during keeps the last saved value, so a later failed save can reset the seek bar to it.
        during = duringValue;
        if (fromDeviceSetting) {
            // From settings, ChimeNoInstallActivity, which opened this screen for type 2, is
            // closed through ActivityStack as well as this screen.
            ActivityStack.getInstance().finishActivity(ChimeNoInstallActivity.class);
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
        // Drops the unsaved choice by restoring both the bar and its label. For example, dragging
        // from 5 to 12 and failing to save shows "5s" again.
        mSeekbar.setProgress(during);
        mSeekbar.setProgressText(during+"s");
        showToast(R.string.operational_fail);
    }

}
