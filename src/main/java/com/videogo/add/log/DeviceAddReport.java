/*
 * Collects the state of one device-add attempt in a single shared holder and sends it as one
 * instant log event. Callers pass device details through setDeviceInfo and write the public fields
 * as the flow moves on. reportEvent then copies everything into a new DeviceAddEvent, and reset
 * begins the next attempt by stamping the start time and clearing the per-attempt results.
 */
package com.videogo.add.log;

import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.ezvizlog.LogType;
import com.videogo.main.AppManager;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DeviceAddReport {
    private static DeviceAddReport instance;
    private long startTime = 0;
    private String devSeries;
    private String devModel;
    public int configMode = -1;
    private int offlineConfig = -1;
    private int hasVerifyCode = -1;

    public String devVersion;
    public int apLoginStatus = -1;
    public int apSendWifiInfo = -1;
    public int bonjour = -1;
    public int wifiResult = -1;
    public int addResult = -1;
    public String ssid;

    public String mac;
    public String speed;
    public String strength;
    private int keyEquel = -1;
    public String password;
    public int emailHelp = -1;
    public int wifi5g = -1;
    public int deviceWifiFound = -1;
    public int isAutoLink = -1;

    public float wifiLevenshtein = -1;
    public int wifiLen = -1;

    // 用户wifi选择
    public int wifiUserErr = 0;

    private DeviceAddReport() {
    }

    /**
     * The first call creates the holder and later calls return that same object, so every caller
     * shares one set of fields.
     */
    public static DeviceAddReport getInstance() {
        if (instance == null) {
            instance = new DeviceAddReport();
        }
        return instance;
    }

    /**
     * True only for one or more letters, digits or hyphens, so "ab-12" gives true, while "ab_12"
     * and an empty string give false.
     */
    private static boolean isAlphanumeric(String str) throws PatternSyntaxException {
        return Pattern.compile("^[A-Za-z0-9-]+$").matcher(str).matches();
    }

    /**
     * reset does not clear these values, so they carry over into later attempts until this method
     * is called again.
     */
    public final void setDeviceInfo(String deviceSerial, String deviceModel, String deviceVersion, int hasVerifyCode, int offlineConfig) {
        devSeries = deviceSerial;
        devModel = deviceModel;
        devVersion = deviceVersion;
        this.hasVerifyCode = hasVerifyCode;
        this.offlineConfig = offlineConfig;
    }


    public final void reportEvent() {
        DeviceAddEvent event = new DeviceAddEvent();
        event.startTime = startTime;
        event.devSeries = devSeries;
        event.devModel = devModel;
        event.devVersion = devVersion;
        event.apLoginStatus = apLoginStatus;
        event.apSendWifiInfo = apSendWifiInfo;
        event.offlineConfig = offlineConfig;
        event.configMode = configMode;
        event.wifiResult = wifiResult;
        event.addResult = addResult;
        event.ssid = ssid;
        event.mac = mac;
        event.speed = speed;
        event.strength = strength;
        event.hasVerifyCode = hasVerifyCode;
        event.bid = AddOblatixSceneLog.getBid();
        event.bonjour = bonjour;
        event.wifi5g = wifi5g;
        event.emailHelp = emailHelp;
        event.deviceWifiFound = deviceWifiFound;
        event.wifiLevenshtein = wifiLevenshtein;
        event.wifiLen = wifiLen;
        event.wifiUserErr = wifiUserErr;
        event.keyEquel = keyEquel;
        // A null password makes the matcher throw, which lands in the catch and reports -1.
        // Otherwise 0 means only letters, digits and hyphens, and 1 means some other character is
        // present.
        try {
            event.specialChar =  isAlphanumeric(password) ? 0 : 1;
        } catch (Exception e) {
            e.printStackTrace();
            event.specialChar = -1;
        }

        event.carrier = AppManager.getInstance().getISPType(true) + "";
        event.isAutoLink = isAutoLink;
        OblatixLog.log(event, LogType.INSTANT);
    }


    /**
     * startTime is set only here, so an event reported before any reset carries 0. configMode,
     * bonjour, password, the Levenshtein and length values and the device info are kept, and
     * wifiUserErr returns to 0, not -1.
     */
    public final void reset() {
        startTime = System.currentTimeMillis();
        wifiResult = -1;
        addResult = -1;
        apLoginStatus = -1;
        apSendWifiInfo = -1;
        ssid = "";
        mac = "";
        speed = "";
        strength = "";
        isAutoLink = -1;
        keyEquel = -1;
        wifi5g = -1;
        emailHelp = -1;
        deviceWifiFound = -1;
        wifiUserErr = 0;
    }
}
