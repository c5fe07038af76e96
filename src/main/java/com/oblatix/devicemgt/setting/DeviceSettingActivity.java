package com.oblatix.devicemgt.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.videogo.main.RootActivity;

/** Plainest form until issue 7's page lands: the settings of the device "com.intelbras.EXTRA_DEVICE_ID". */
public class DeviceSettingActivity extends RootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID"));
        setContentView(text);
    }
}
