/*
 * Fills the SSID and password boxes from the config in the intent. The next button writes the
 * typed values back into that same config object and starts the reset introduction with it.
 */
package com.videogo.add.device.step;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.videogo.add.R;
import com.videogo.main.RootActivity;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

/**
 * Wi-Fi preparation: the user gives the Wi-Fi the device will use; next goes on to the reset steps
 * with it in the config.
 */
public class AutoWifiPrepareStepOneActivity extends RootActivity {
    private DeviceConfigPrama config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_prepare_step_one_activity);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.wifi_prepare_title);
        titleBar.setOnBackClickListener(this::finish);
        // The intent must carry this extra: without it, config is null and the setText calls below
        // throw.
        config = Parcels.unwrap(getIntent().getParcelableExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA"));
        EditText ssid = findViewById(R.id.wifi_ssid);
        EditText password = findViewById(R.id.wifi_password);
        ssid.setText(config.getWiwiSSid());
        password.setText(config.getWifiPassword());
        findViewById(R.id.btnNext).setOnClickListener(v -> {
            // The text is read at click time, so the latest edits are saved; a second click edits
            // the already-updated config again.
            config.setWiwiSSid(ssid.getText().toString());
            config.setWifiPassword(password.getText().toString());
            Intent intent = new Intent(this, ResetIntroduceActivity.class);
            // All incoming extras are copied first and the config key is overwritten afterwards,
            // so the edited config wins over the one this page received.
            intent.putExtras(getIntent());
            intent.putExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA", Parcels.wrap(config));
            startActivity(intent);
        });
    }
}
