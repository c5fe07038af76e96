package com.videogo.restful;

/**
 * The form of the alarm light request: the device serial, whether the light is on (enable) and
 * its brightness in percent (luminance).
 */
public class AlarmLightRequest {
    final String[] params;

    public AlarmLightRequest(String deviceSerial, int enable, int luminance) {
        params = new String[]{"deviceSerial", deviceSerial, "enable", String.valueOf(enable), "luminance", String.valueOf(luminance)};
    }
}
