/*
 * onCreate binds three status texts, unwraps the config, attaches a presenter, clears the
 * add-device report and starts joining the device's Wi-Fi. onWifiConnected marks the first step
 * and sends the home Wi-Fi. The three ending callbacks each set the result text and write the
 * report.
 */
package com.videogo.add.device.wificonfig;

import android.os.Bundle;
import android.widget.TextView;

import com.videogo.add.R;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

import java.nio.charset.StandardCharsets;

/**
 * AP-mode Wi-Fi configuration (route /adddevice/AutoWifiNetConfigActivity): joins the device's own
 * Wi-Fi ("SoftAP_" + serial, password "SoftAP_" + verify code), then sends it the home Wi-Fi from
 * the config, showing each step and the result. Each attempt writes one add-device report when it ends.
 */
public class AutoWifiNetConfigActivity extends BaseActivity<AutoWifiNetConfigContract.Presenter>
        implements AutoWifiNetConfigContract.View {
    /**
     * The text color given to a step's label once that step has finished.
     */
    private static final int DONE = 0xFF2E7D32;
    private DeviceConfigPrama config;
    private TextView stepConnect;
    private TextView stepSend;
    private TextView result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_net_config_activity);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.ap_config_title);
        titleBar.setOnBackClickListener(this::finish);
        stepConnect = findViewById(R.id.tv_step_connect);
        stepSend = findViewById(R.id.tv_step_send);
        result = findViewById(R.id.tv_result);
        config = Parcels.unwrap(getIntent().getParcelableExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA"));
        setPresenter(new AutoWifiNetConfigPresenter(this, this));
        // Cleared before the attempt, so the report written at its end holds only this attempt.
        DeviceAddReport.getInstance().reset();
        // Both names use the same prefix: for serial A1 and verify code XY, the SSID is SoftAP_A1
        // and the password is SoftAP_XY.
        getPresenter().connectWifi("SoftAP_" + config.getDeviceId(), "SoftAP_" + config.getVerifycode());
    }

    @Override
    public void onWifiConnected() {
        stepConnect.setTextColor(DONE);
        // A null SSID becomes empty, so getBytes cannot fail. "Home" gives 4 UTF-8 bytes and
        // "Café" gives 5, because é takes two bytes.
        String ssid = config.getWiwiSSid() == null ? "" : config.getWiwiSSid();
        getPresenter().sendWifiConfig(config.getWifiMac(), ssid.getBytes(StandardCharsets.UTF_8),
                config.getWifiPassword(), config.getVerifycode());
    }

    @Override
    public void onConnectFinished(boolean conectSuccess) {
        result.setText(R.string.ap_connect_fail);
        DeviceAddReport.getInstance().reportEvent();
    }

    @Override
    public void showError(int code, String msg) {
        // The presenter's message fills the placeholder in the failure string.
        result.setText(getString(R.string.ap_config_fail, msg));
        DeviceAddReport.getInstance().reportEvent();
    }

    @Override
    public void onConfigSuccess() {
        stepSend.setTextColor(DONE);
        result.setText(R.string.ap_config_success);
        DeviceAddReport.getInstance().reportEvent();
    }
}
