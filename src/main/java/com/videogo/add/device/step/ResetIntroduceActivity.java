package com.videogo.add.device.step;

import android.content.Intent;
import android.os.Bundle;

import com.videogo.add.R;
import com.videogo.main.RootActivity;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

/**
 * First reset step (route /adddevice/ResetIntroduceActivity): tells the user to get ready, then
 * opens ResetStepTwoActivity with the device config. The config comes wrapped from the add flow,
 * or is built from the route's extras.
 */
public class ResetIntroduceActivity extends RootActivity {
    public static final String EXTRA_JUMP_TYPE = "com.intelbras.EXTRA_JUMP_TYPE";
    public static final int CONFIG_WIFI = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_introduce_activity);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.device_reset_title);
        titleBar.setOnBackClickListener(this::finish);
        DeviceConfigPrama config = Parcels.unwrap(getIntent().getParcelableExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA"));
        DeviceConfigPrama deviceConfig = config != null ? config : new DeviceConfigPrama(getIntent());
        findViewById(R.id.btnNext).setOnClickListener(v -> {
            Intent intent = new Intent(this, ResetStepTwoActivity.class);
            intent.putExtras(getIntent());
            intent.putExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA", Parcels.wrap(deviceConfig));
            startActivity(intent);
        });
    }
}
