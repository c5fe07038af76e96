package com.videogo.add.device.apconfig;

/** Results of the AP-mode Wi-Fi configuration, kept for the AP report. */
public class ApReportUtil {
    private static ApReportUtil instance;
    public long wifiConfigResult;
    public long sendWifiInfoTime;

    public static synchronized ApReportUtil getInstance() {
        if (instance == null) {
            instance = new ApReportUtil();
        }
        return instance;
    }
}
