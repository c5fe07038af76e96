/*
 * Simulates the SDK in memory for a single device. Login accepts only user "admin" with the stored
 * password and hands out increasing user ids. The Wi-Fi get and set calls check the id and
 * command, then copy the arrays between the caller's structure and the kept one. The ip, port and
 * channel arguments are ignored, unlike the real SDK, which reaches the device at the given
 * address.
 */
package com.hikvision.netsdk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the vendor's LAN device SDK (native library). It keeps one device, the one whose
 * access point the phone has joined: its admin password, its Wi-Fi settings, the open logins and
 * the last error, the way the SDK reports them.
 */
public class HCNetSDK {
    public static final int NET_DVR_PASSWORD_ERROR = 1;
    public static final int NET_DVR_PARAMETER_ERROR = 17;
    public static final int NET_DVR_USERNOTEXIST = 47;
    public static final int NET_DVR_GET_WIFI_CFG = 307;
    public static final int NET_DVR_SET_WIFI_CFG = 306;

    private static HCNetSDK instance;
    private String password = "smile";
    private final NET_DVR_WIFI_CFG wifiCfg = new NET_DVR_WIFI_CFG();
    private final Set<Integer> users = new HashSet<>();
    private int nextUserId;
    private int lastError;

    public static synchronized HCNetSDK getInstance() {
        if (instance == null) {
            instance = new HCNetSDK();
        }
        return instance;
    }

    /** The device's admin password, as set on the device (factory default "smile"). */
    public synchronized void setDevicePassword(String password) {
        this.password = password;
    }

    /** The Wi-Fi settings the device keeps. */
    public synchronized NET_DVR_WIFI_CFG getDeviceWifiCfg() {
        return wifiCfg;
    }

    public synchronized int NET_DVR_Login_V30(String ip, int port, String user, String pwd) {
        if (!"admin".equals(user) || !password.equals(pwd)) {
            lastError = NET_DVR_PASSWORD_ERROR;
            return -1;
        }
        users.add(nextUserId);
        return nextUserId++;
    }

    public synchronized boolean NET_DVR_Logout_V30(int userId) {
        if (!users.remove(userId)) {
            lastError = NET_DVR_USERNOTEXIST;
            return false;
        }
        return true;
    }

    public synchronized int NET_DVR_GetLastError() {
        return lastError;
    }

    public synchronized String NET_DVR_GetErrorMsg(INT_PTR error) {
        switch (error.iValue) {
            case NET_DVR_PASSWORD_ERROR: return "NET_DVR_PASSWORD_ERROR";
            case NET_DVR_PARAMETER_ERROR: return "NET_DVR_PARAMETER_ERROR";
            case NET_DVR_USERNOTEXIST: return "NET_DVR_USERNOTEXIST";
            default: return "NET_DVR_ERROR " + error.iValue;
        }
    }

    public synchronized boolean NET_DVR_GetDVRConfig(int userId, int command, int channel, NET_DVR_WIFI_CFG cfg) {
        if (!check(userId, command == NET_DVR_GET_WIFI_CFG)) {
            return false;
        }
        copy(wifiCfg, cfg);
        return true;
    }

    public synchronized boolean NET_DVR_SetDVRConfig(int userId, int command, int channel, NET_DVR_WIFI_CFG cfg) {
        if (!check(userId, command == NET_DVR_SET_WIFI_CFG && cfg.sEssid[0] != 0)) {
            return false;
        }
        copy(cfg, wifiCfg);
        return true;
    }

    private boolean check(int userId, boolean paramsOk) {
        if (!users.contains(userId)) {
            lastError = NET_DVR_USERNOTEXIST;
            return false;
        }
        if (!paramsOk) {
            lastError = NET_DVR_PARAMETER_ERROR;
            return false;
        }
        return true;
    }

    private static void copy(NET_DVR_WIFI_CFG from, NET_DVR_WIFI_CFG to) {
        to.dwMode = from.dwMode;
        to.dwSecurity = from.dwSecurity;
        to.sEssid = Arrays.copyOf(from.sEssid, from.sEssid.length);
        to.wpa_psk.sKeyInfo = Arrays.copyOf(from.wpa_psk.sKeyInfo, from.wpa_psk.sKeyInfo.length);
        to.struEtherNet.byMACAddr = Arrays.copyOf(from.struEtherNet.byMACAddr, 6);
    }
}
