/*
 * Shows the chime install guide during device adding and forwards the device config from the
 * intent to one of two next screens. The install button opens chime type selection, and the
 * "already installed" link skips ahead to the Wi-Fi preparation step. Both paths pass the same
 * config object on unchanged.
 */
package com.videogo.add.device.doorbell;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.add.ActivityUtil;
import com.videogo.add.R;
import com.videogo.add.R2;
import com.videogo.add.device.step.AutoWifiPrepareStepOneActivity;
import com.videogo.device.DeviceModel;
import com.videogo.main.RootActivity;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

public class ChimeInstallGuidActivity extends RootActivity {
    @BindView(R2.id.mTitleBar)
    TitleBar        mTitleBar;
    @BindView(R2.id.btn_has_installed)
    TextView        btn_has_installed;
    private DeviceConfigPrama deviceConfig;
    private DeviceModel deviceModel;

    @Override
    public void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chime_noinstall_guid_activity);
        ButterKnife.bind(this);
        // The config must arrive under this extra, because getDeviceType is called on it at once.
        // It is unwrapped with Parceler and later passed to whichever screen the user picks.
        deviceConfig = Parcels.unwrap(getIntent().getParcelableExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA"));
        deviceModel = DeviceModel.getDeviceModel(deviceConfig.getDeviceType());

        mTitleBar.setTitle(R.string.install_device);
        mTitleBar.setTitleBarListener(new TitleBar.SimpleClickListener(){
            @Override
            public void onLeftBackClick() {
                finish();
            }

        });

        // Parsing the label wrapped in u tags with Html.fromHtml draws it underlined, so it reads
        // as a link rather than a button.
        btn_has_installed.setText(Html.fromHtml("<u>"+getString(R.string.device_has_installed)+"</u>"));

    }

    @OnClick({R2.id.install_device,R2.id.btn_has_installed})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // startWithConfig tags the intent with the install-guide source, which makes
        // ChimeTypeSelectActivity skip its loadChimeInfo call and route on to the video guide.
        if(viewId==R.id.install_device){
            ChimeTypeSelectActivity.startWithConfig(ChimeInstallGuidActivity.this,deviceConfig);
        }else if(viewId == R.id.btn_has_installed){
            ActivityUtil.startActivityWithConfig(ChimeInstallGuidActivity.this, AutoWifiPrepareStepOneActivity.class,deviceConfig);
        }
    }
}
