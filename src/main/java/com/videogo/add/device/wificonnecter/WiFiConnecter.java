/*
 * connect builds a WifiConfiguration and has WifiManager add and enable it. It then polls the
 * current connection on the main looper until the phone is on that SSID, the network was refused
 * or the deadline passes. onStarted runs on the caller's thread; the other callbacks run on the
 * main thread.
 */
package com.videogo.add.device.wificonnecter;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * Joins the phone to a Wi-Fi network: adds it, enables it and waits up to 15 s for the phone to
 * be on it. isSuccessed tells whether the phone ended on that network, isConnectSucc whether the
 * phone accepted the network at all.
 */
public class WiFiConnecter {
    private static final long TIMEOUT = 15000;
    private static final long POLL = 500;
    private final WifiManager wifiManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ActionListener {
        void onStarted(String ssid);

        void onSuccess(WifiInfo info);

        void onFailure();

        void onFinished(boolean isSuccessed, boolean isConnectSucc);
    }

    public WiFiConnecter(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void connect(String ssid, String password, ActionListener listener) {
        listener.onStarted(ssid);
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID and key in double quotes, so Home is stored as
        // "Home".
        config.SSID = "\"" + ssid + "\"";
        if (TextUtils.isEmpty(password)) {
            // A null or empty password sets up an open network with no key management.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        // addNetwork returns -1 when it refuses the network; that skips enableNetwork and marks
        // the attempt as not accepted.
        boolean accepted = networkId != -1 && wifiManager.enableNetwork(networkId, true);
        if (accepted) {
            wifiManager.reconnect();
        }
        // Uses uptime rather than wall time, so a clock change cannot shorten or stretch the 15000
        // ms wait; at one poll every 500 ms, that is about 30 checks.
        long deadline = SystemClock.uptimeMillis() + TIMEOUT;
        handler.post(new Runnable() {
            @Override
            public void run() {
                WifiInfo info = wifiManager.getConnectionInfo();
                String current = info == null ? null : info.getSSID();
                // getSSID may return the name quoted or bare, so both forms count as a match; a
                // phone already on this network succeeds even if adding failed.
                if (config.SSID.equals(current) || ssid.equals(current)) {
                    listener.onSuccess(info);
                    listener.onFinished(true, true);
                } else if (!accepted || SystemClock.uptimeMillis() > deadline) {
                    listener.onFailure();
                    listener.onFinished(false, accepted);
                } else {
                    handler.postDelayed(this, POLL);
                }
            }
        });
    }
}
