/*
 * Confirms that the chime is installed and sends the device config from the intent on to the Wi-Fi
 * preparation step when the install button is pressed. The back arrow just closes the screen.
 */
package com.videogo.add.device.doorbell;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class ChimeInstalledConfirmActivity extends RootActivity {
    @BindView(R2.id.mTitleBar)
    TitleBar        mTitleBar;
    @BindView(R2.id.device_icon)
    ImageView       mDeviceIcon;
    private DeviceConfigPrama deviceConfig;
    private DeviceModel deviceModel;

    @Override
    public void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chime_installed_confirm_activity);
        ButterKnife.bind(this);
        // The config extra is required, because getDeviceType is called on the unwrapped value
        // right away.
        deviceConfig = Parcels.unwrap(getIntent().getParcelableExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA"));
        deviceModel = DeviceModel.getDeviceModel(deviceConfig.getDeviceType());

        mTitleBar.setTitle(R.string.install_device);
        mTitleBar.setTitleBarListener(new TitleBar.SimpleClickListener(){
            @Override
            public void onLeftBackClick() {
                finish();
            }

        });

    }

    /**
     * The click binding covers install_device alone. The config unwrapped in onCreate is forwarded
     * unchanged to AutoWifiPrepareStepOneActivity through ActivityUtil.
     */
    @OnClick(R2.id.install_device)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if(viewId==R.id.install_device){
            ActivityUtil.startActivityWithConfig(ChimeInstalledConfirmActivity.this, AutoWifiPrepareStepOneActivity.class,deviceConfig);
        }
    }
}
