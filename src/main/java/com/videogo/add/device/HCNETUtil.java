package com.videogo.add.device;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.hikvision.netsdk.HCNetSDK;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

/** Logs in to the device whose access point the phone has joined: it is the Wi-Fi's gateway. */
public class HCNETUtil {
    private static final String TAG = "HCNETUtil";
    private static int loginHandle = -1;

    public static int login(String devicePassword) {
        WifiManager wifiManager = (WifiManager) LocalInfo.getInstance().appContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        String ip = Formatter.formatIpAddress(dhcp == null ? 0 : dhcp.gateway);
        return HCNetSDK.getInstance().NET_DVR_Login_V30(ip, 8000, "admin", devicePassword);
    }

    /** Keeps the handle of the open login. */
    public static void onLoginSuccess(int userId) {
        loginHandle = userId;
        LogUtil.debugLog(TAG, "login handle " + userId);
    }
}
