/*
 * Defines the view and presenter for automatic Wi-Fi setup: the presenter joins a network or sends
 * Wi-Fi settings to a device, and reports back through the view's callbacks.
 */
package com.videogo.add.device.wificonfig;

import com.videogo.ui.BaseContract;

public class AutoWifiNetConfigContract {
    public interface View extends BaseContract.View<Presenter> {
        void onWifiConnected();

        void showError(int code, String msg);

        void onConnectFinished(boolean conectSuccess);

        void onConfigSuccess();
    }

    public interface Presenter extends BaseContract.Presenter {
        void connectWifi(String ssid, String pwd);

        void sendWifiConfig(String mac, byte[] wifiSsid, String wifiPwd, String devicePwd);
    }
}
