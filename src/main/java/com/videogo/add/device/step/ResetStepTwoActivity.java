/*
 * Second screen of the device-reset guide, feeding the Wi-Fi setup step. onCreate reads the config
 * parameters from the launching intent and fills the tip text, picture and an optional
 * indicator-light confirmation row from the device config. The confirmation checkbox decides
 * whether Next is enabled. A voice prompt plays between onStart and onStop. Next either opens the
 * Wi-Fi config screen directly or passes the intent extras and parameters to WifiConfigUtil, which
 * onActivityResult also does after request 1000 or 1001 returns RESULT_OK.
 */
package com.videogo.add.device.step;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.add.ActivityUtil;
import com.videogo.add.R;
import com.videogo.add.device.WifiConfigUtil;
import com.videogo.add.device.WificonfigMediaManager;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.logScene.AddOpt;
import com.videogo.common.ActivityStack;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.main.RootActivity;
import com.videogo.pre.model.device.DeviceConfigInfo;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.AnimationUtil;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

public class ResetStepTwoActivity extends RootActivity implements View.OnClickListener {

    private static final String TAG = ResetStepTwoActivity.class.getName();
    /**
     * Unwrapped from the launching intent in onCreate and passed unchanged to every
     * WifiConfigUtil.startWifiConfig call.
     */
    private DeviceConfigPrama deviceConfigParam;
    Button nextButton;
    /**
     * Replaced with a new instance on each onStart that has config info and stopped in onStop, so
     * it stays null when there is no config info.
     */
    private WificonfigMediaManager mediaManager = null;
    private TextView tipView;
    private ImageView bgImageView;
    /**
     * May be null; the text, picture and voice steps all test it or pass it on to
     * DeviceConfigInfo.
     */
    private DeviceConfigInfo deviceConfigInfo;

    @BindView(R.id.lly_light_blue_sure)
    LinearLayout llyLightBlueSure;
    @BindView(R.id.ckb_light_blue_sure)
    CheckBox mCkbLightBlueSure;
    @BindView(R.id.tv_light_blue_sure)
    TextView mTvLightBlueSure;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers under the class name before super.onCreate so other screens can finish it
        // through the shared stack, the same stack onClick uses to close ResetIntroduceActivity.
        ActivityStack.getInstance().addActivity(ResetStepTwoActivity.class.getName(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_reset_step_two_activity);
        ButterKnife.bind(this);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.device_reset_title);
        titleBar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        tipView = findViewById(R.id.topTip);
        bgImageView = findViewById(R.id.imageBg);
        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(this);
        // The extra must be present, because the next line calls a method on the unwrapped object
        // without a null check.
        deviceConfigParam = Parcels.unwrap(getIntent().getParcelableExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA"));
        deviceConfigInfo = deviceConfigParam.getDeviceConfigration();

        // Next is enabled exactly while the box is checked, so both the row tap and the setup
        // branches below go through this listener.
        mCkbLightBlueSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                nextButton.setEnabled(isCheck);
            }
        });

        DeviceConfigInfo.dealTextView(deviceConfigInfo, tipView, DeviceConfigInfo
                .getApMaker(deviceConfigInfo, "T21", "T13"), getString(R.string
                .reset_step2_tip));
        DeviceConfigInfo.dealPicView(deviceConfigInfo, bgImageView, DeviceConfigInfo
                .getApMaker(deviceConfigInfo, "P7", "P5"), R.drawable.img_default_reset,
                this);
        // Only the support-AP-mode value 2 shows the light confirmation step; a null config or any
        // other mode hides the row and enables Next at once.
        if (null != deviceConfigInfo && deviceConfigInfo.getSupportApMode() == 2) {
            DeviceConfigInfo.dealTextView(deviceConfigInfo, mTvLightBlueSure, DeviceConfigInfo
                    .getApMaker(deviceConfigInfo, "T18", "T2"), getString(R.string.blue_light_flash));

            if (deviceConfigInfo.getSupportDeviceDeviceLight() == 0) {
                //设备不支持指示灯确认时，隐藏确认项并直接允许下一步
                llyLightBlueSure.setVisibility(View.GONE);
                // setChecked only fires the listener when the state changes, so Next is also
                // enabled explicitly.
                mCkbLightBlueSure.setChecked(true);
                nextButton.setEnabled(true);
            } else {
                llyLightBlueSure.setVisibility(View.VISIBLE);
                mCkbLightBlueSure.setChecked(false);
                nextButton.setEnabled(false);

            }

        } else {
            mCkbLightBlueSure.setChecked(true);
            nextButton.setEnabled(true);
            // In this branch the config-driven text goes onto the Next button instead of the
            // hidden confirmation row.
            DeviceConfigInfo.dealTextView(deviceConfigInfo, nextButton, DeviceConfigInfo
                            .getApMaker(deviceConfigInfo, "T18", "T2"),
                    getString(R.string.reset_device_ok));
            llyLightBlueSure.setVisibility(View.GONE);
        }
        // The hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void applyCustomRequirements() {
        View v = findViewById(R.id.imageBg);
        if (v != null) {
            // INVISIBLE keeps the image's layout space, so the rest of the screen does not move
            // up.
            v.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNext) {
            SceneOperationLogInfo.SceneOperationBuilder builder = SceneOperationLogInfo
                    .builder();
            builder.operation = AddOpt.RESET2_NEXT;
            AddOblatixSceneLog.logOperation(builder.build());
            // A missing jump type reads as 0 and takes the WifiConfigUtil path below.
            int jump = getIntent().getIntExtra(ResetIntroduceActivity.EXTRA_JUMP_TYPE, 0);
            if (jump == ResetIntroduceActivity.CONFIG_WIFI) {
                HikStat.onEvent(HikAction.ACTION_MORE_WIFI_config);
                // This path starts the Wi-Fi config screen and closes both the introduce screen
                // and this one, while the WifiConfigUtil path leaves this screen on the stack.
                ActivityUtil.startWifiConfigActivity(this);
                ActivityStack.getInstance().finishActivity(ResetIntroduceActivity.class);
                AnimationUtil.setActivityTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                finish();
                return;
            }
            WifiConfigUtil.startWifiConfig(this, getIntent().getExtras(), deviceConfigParam);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != deviceConfigInfo) {
            mediaManager = new WificonfigMediaManager();
            // The prompt URL comes from the config under the AP-dependent key, and is fetched
            // again on every onStart, so the voice restarts when the screen returns.
            mediaManager.playVoice(deviceConfigInfo.getPicUrl(DeviceConfigInfo.getApMaker(deviceConfigInfo, "S21", "S13")));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaManager != null)
            mediaManager.stopVoice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1000 and 1001 resume configuration the same way, but only on RESULT_OK; other
        // codes and results are ignored.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                WifiConfigUtil.startWifiConfig(this, getIntent().getExtras(), deviceConfigParam);
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                WifiConfigUtil.startWifiConfig(this, getIntent().getExtras(), deviceConfigParam);
            }
        }
    }


    @OnClick({R.id.lly_light_blue_sure})
    public void onViewClicked() {
        // Tapping anywhere on the row flips the checkbox, and through its listener also toggles
        // Next.
        mCkbLightBlueSure.setChecked(!mCkbLightBlueSure.isChecked());
    }
}
