package com.videogo.devicemgt;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.VideoGoNetSDK;

/**
 * The cloud's blocking device settings requests.
 */
public class DeviceInfoCtrl {
    private static final DeviceInfoCtrl INSTANCE = new DeviceInfoCtrl();

    public static DeviceInfoCtrl getInstance() {
        return INSTANCE;
    }

    /**
     * Arms (enable 1) or disarms (0) one detector of the device in a defence mode: safeMode 0 at
     * home, 1 out, 2 sleep.
     */
    public void setDetectorModeEnable(String deviceSerial, String channelSerial, int safeMode, int enable)
            throws VideoGoNetSDKException {
        VideoGoNetSDK.getInstance().request("/api/device/detector/mode", BaseRespV3.class,
                "deviceSerial", deviceSerial, "channelSerial", channelSerial,
                "safeMode", String.valueOf(safeMode), "enable", String.valueOf(enable));
    }
}
