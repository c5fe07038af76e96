/*
 * Shows the router's Wi-Fi credentials for a camera, then follows the router's progress until the
 * camera is registered. onCreate reads the device id and target page, then makes one fetch without
 * following, which only fills in the name and password. onResume shows the phone's current SSID.
 * The connect_done click reveals the three stage rows and the progress bar and starts a follow
 * fetch. Each answer below stage 3 schedules the next fetch through mHandler 2 s later. At stage 3
 * with the connect-IPC target, the screen shows a toast and finishes.
 */
package com.oblatix.devicelist.w2s;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.videogo.common.HikHandler;
import com.videogo.main.RootActivity;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.widget.TitleBar;

/**
 * Hands a camera over to a router (W2S): shows the router's Wi-Fi name and password for the
 * camera, and the phone's current Wi-Fi. Once the user says the camera is connected, the router's
 * progress is read every 2 s: Wi-Fi config with MAC, without MAC, registered with the server.
 */
public class RouterConfigWifiActivity extends RootActivity {

    /** Target page: connect a camera to the router. */
    public static final int TARGET_PAGE_CONNECT_IPC = 1;
    private static final String EXTRA_TARGET_PAGE = "com.intelbras.EXTRA_TARGET_PAGE";
    /**
     * Highest stage and the progress bar's maximum; stages 1 and 2 mark the two Wi-Fi config rows.
     */
    private static final int STAGE_REGISTERED = 3;

    TextView mRouterWifiName;
    TextView mRouterWifiPwd;
    LinearLayout mCurrentWifiLly;
    TextView mCurrentWifi;
    Button mChangeNet;
    LinearLayout llyWifiConfigMac;
    TextView tipWifiConfigMac;
    LinearLayout llyWifiConfigNoMac;
    TextView tipWifiConfigNoMac;
    LinearLayout llyRegisterServer;
    TextView tipRegisterServer;
    ProgressBar mProgressBar;

    private String mDeviceId;
    private int mTargetPage;
    /**
     * Carries the delayed refetches; created in onCreate before the first fetch.
     */
    private HikHandler mHandler;

    /** The router's Wi-Fi and its progress (stage 0..3) as the cloud reports them. */
    static class RouterWifi {
        String ssid;
        String password;
        int stage;
    }

    /**
     * Starts the screen for one router; targetPage decides what happens at stage 3, where only
     * TARGET_PAGE_CONNECT_IPC finishes the screen.
     */
    public static void launch(Context context, String deviceId, int targetPage) {
        Intent intent = new Intent(context, RouterConfigWifiActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        intent.putExtra(EXTRA_TARGET_PAGE, targetPage);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.router_config_wifi_page);
        ButterKnife.bind(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.router_wifi_title);
        titleBar.addBackButton();
        mHandler = new HikHandler(this);
        mDeviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        // Without the extra, the target defaults to connecting a camera.
        mTargetPage = getIntent().getIntExtra(EXTRA_TARGET_PAGE, TARGET_PAGE_CONNECT_IPC);
        // With a maximum of 3, each stage fills a third of the bar; for example, stage 2 shows two
        // thirds.
        mProgressBar.setMax(STAGE_REGISTERED);
        fetchRouterWifi(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Read on every resume, so coming back from the Wi-Fi settings opened by change_net shows
        // the new network; Android may return the SSID wrapped in double quotes.
        mCurrentWifi.setText(wifi.getConnectionInfo().getSSID());
    }

    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.change_net:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.copy_pwd:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies what the password field shows, which is the password from the last fetch.
                clipboard.setPrimaryClip(ClipData.newPlainText("wifi", mRouterWifiPwd.getText()));
                showToast(R.string.router_wifi_pwd_copied);
                break;
            case R.id.connect_done:
                llyWifiConfigMac.setVisibility(View.VISIBLE);
                llyWifiConfigNoMac.setVisibility(View.VISIBLE);
                llyRegisterServer.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                fetchRouterWifi(true);
                break;
        }
    }

    /** Reads the router's Wi-Fi and progress; while following, again every 2 s until registered. */
    private void fetchRouterWifi(final boolean follow) {
        // deviceSerial is the only parameter. On error the code is shown in a toast and no retry
        // is scheduled, so following stops there.
        VideoGoNetSDK.requestAsync("/api/device/router/wifi", RouterWifi.class,
                wifi -> showRouterWifi(wifi, follow),
                code -> showToast(R.string.router_wifi_fail, code), "deviceSerial", mDeviceId);
    }

    private void showRouterWifi(RouterWifi wifi, boolean follow) {
        mRouterWifiName.setText(wifi.ssid);
        mRouterWifiPwd.setText(wifi.password);
        if (!follow) {
            return;
        }
        // A row is done once the stage reaches its number. For example, stage 2 marks the MAC and
        // no-MAC rows done and leaves registration waiting.
        tipWifiConfigMac.setText(wifi.stage >= 1 ? R.string.router_stage_done : R.string.router_stage_waiting);
        tipWifiConfigNoMac.setText(wifi.stage >= 2 ? R.string.router_stage_done : R.string.router_stage_waiting);
        tipRegisterServer.setText(wifi.stage >= STAGE_REGISTERED ? R.string.router_stage_done : R.string.router_stage_waiting);
        mProgressBar.setProgress(wifi.stage);
        // Below stage 3, the next read is posted 2000 ms later, and each reply schedules at most
        // one more read. Polling therefore runs until stage 3 or a failed request. At stage 3 with
        // any other target page, the screen simply stays open.
        if (wifi.stage < STAGE_REGISTERED) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchRouterWifi(true);
                }
            }, 2000);
        } else if (mTargetPage == TARGET_PAGE_CONNECT_IPC) {
            // The camera is on the router: back to the router's page, which refetches its cameras.
            showToast(R.string.router_stage_registered);
            finish();
        }
    }
}
