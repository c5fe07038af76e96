/*
 * Shows wiring help for the chime type picked on the type selection screen. The title, tip text
 * and illustration depend on the chime type (1, 2 or anything else) and on whether the device
 * config reports battery management support equal to 1. From here the user either continues to
 * Wi-Fi preparation with the same config or opens a PDF guide. start is the entry point that packs
 * both extras.
 */
package com.videogo.add.device.doorbell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.add.ActivityUtil;
import com.videogo.add.R;
import com.videogo.add.R2;
import com.videogo.add.device.step.AutoWifiPrepareStepOneActivity;
import com.videogo.add.other.ShowPdfActivity;
import com.videogo.main.RootActivity;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

public class ChimeInstallVideoGuidActivity extends RootActivity {
    @BindView(R2.id.mTitleBar)
    TitleBar        mTitleBar;
    @BindView(R2.id.tips)
    TextView        tips;
    @BindView(R2.id.image)
    ImageView       image;
    @BindView(R2.id.btn_has_installed)
    TextView        btn_has_installed;
    @BindView(R2.id.chime_electronic_lly)
    LinearLayout    mChimeMachineLly;
    @BindView(R2.id.chime_noinstall_lly)
    LinearLayout    mChimeOtherLly;
    private DeviceConfigPrama deviceConfig;
    private int chimeType;

    /**
     * chimeType is the value picked in ChimeTypeSelectActivity: 1 and 2 are the two chime kinds
     * offered there, and 3 means no chime.
     */
    public static void start(Context mContext, DeviceConfigPrama configPrama, int chimeType){
        Intent intent = new Intent(mContext,ChimeInstallVideoGuidActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA", Parcels.wrap(configPrama));
        intent.putExtra("com.intelbrasEXTRA_CHIME_TYPE", chimeType);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chime_noinstall_video_guid_activity);
        ButterKnife.bind(this);
        deviceConfig = Parcels.unwrap(getIntent().getParcelableExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA"));
        // A missing extra yields 0, which falls through to the "no chime" title and the no-chime
        // tips below, just as type 3 does.
        chimeType = getIntent().getIntExtra("com.intelbrasEXTRA_CHIME_TYPE", 0);

        mTitleBar.setTitleBarListener(new TitleBar.SimpleClickListener(){
            @Override
            public void onLeftBackClick() {
                finish();
            }

        });

        if(chimeType == 1){
            mTitleBar.setTitle(R.string.chime_machine_type);
        }else if(chimeType == 2){
            mTitleBar.setTitle(R.string.chime_electronic_type);
        }else{
            mTitleBar.setTitle(R.string.chime_no_type);
        }

        btn_has_installed.setText(Html.fromHtml("<u>"+getString(R.string.chime_detaile_introduce)+"</u>"));

        // Both panels are hidden first so that the branch below makes exactly one of them visible.
        mChimeMachineLly.setVisibility(View.GONE);
        mChimeOtherLly.setVisibility(View.GONE);

        // The panel bound to chime_electronic_lly is shown only for type 1 on a device whose
        // battery management value is not 1. For example, type 1 with value 0 shows that panel,
        // while type 1 with value 1 shows the other panel with chime_04.
        if(chimeType==1&&deviceConfig.getDeviceConfigration().getSupportBatteryManage()!=1){
            mChimeMachineLly.setVisibility(View.VISIBLE);
        }else{
            mChimeOtherLly.setVisibility(View.VISIBLE);
            // With battery management, types 1 and 2 share the same tip and differ only in image;
            // any other type uses the chime_03 tip with chime_06.
            if(deviceConfig.getDeviceConfigration().getSupportBatteryManage()==1){
                if(chimeType==1){
                    tips.setText(R.string.chime_02_tip4);
                    image.setImageResource(R.drawable.chime_04);
                }else if(chimeType == 2){
                    tips.setText(R.string.chime_02_tip4);
                    image.setImageResource(R.drawable.chime_05);
                }else{
                    tips.setText(R.string.chime_03_tip1);
                    image.setImageResource(R.drawable.chime_06);
                }
            }else{
                // Type 1 cannot reach this point, because type 1 without battery management was
                // already taken by the first condition. The visible text and image here therefore
                // come only from types 2 and others.
                if(chimeType==1){
                }else if(chimeType == 2){
                    tips.setText(R.string.chime_02_tip1);
                    image.setImageResource(R.drawable.chime_02);
                }else{
                    tips.setText(R.string.chime_03_tip1);
                    image.setImageResource(R.drawable.chime_03);
                }
            }
        }

    }

    @OnClick({R2.id.install_device,R2.id.btn_has_installed})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if(viewId==R.id.install_device){
            // install_device continues to Wi-Fi preparation with the config. The underlined
            // introduction link opens a fixed PDF through ShowPdfActivity.
            ActivityUtil.startActivityWithConfig(ChimeInstallVideoGuidActivity.this, AutoWifiPrepareStepOneActivity.class,deviceConfig);
        }else if(viewId == R.id.btn_has_installed){
            ShowPdfActivity.start(ChimeInstallVideoGuidActivity.this,"http://devpic.vendor.example/device/image/chime_setup/HSDB2_QSG_00-min.pdf");
        }
    }
}
