package com.videogo.devicemgt;

import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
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

    /**
     * Sets the device's defence: type "AtHome" or "OutDoor", status 0 disarms, 1 arms, 3 arms even
     * while a detector is alarmed. The device's refusals come back with its codes; a request that
     * does not get through is an InnerException.
     */
    public void setDefence(String deviceSerial, int belongNo, String defenceType, int status)
            throws CASClientSDKException, InnerException {
        try {
            VideoGoNetSDK.getInstance().request("/api/device/defence", BaseRespV3.class, "deviceSerial", deviceSerial,
                    "belongNo", String.valueOf(belongNo), "type", defenceType, "status", String.valueOf(status));
        } catch (VideoGoNetSDKException e) {
            if (e.getErrorCode() == VideoGoNetSDK.NETWORK_ERROR) {
                throw new InnerException(e.getResultDes(), e.getErrorCode());
            }
            throw new CASClientSDKException(e.getResultDes(), e.getErrorCode());
        }
    }

    /** Reports an operation (type) on the device and its outcome (0: success); a failed report is dropped. */
    public void reportDeviceOperationInfo(DeviceInfoEx device, int type, int errorCode) {
        try {
            VideoGoNetSDK.getInstance().request("/api/device/operation/report", BaseRespV3.class,
                    "deviceSerial", device.getDeviceID(), "type", String.valueOf(type), "errorCode", String.valueOf(errorCode));
        } catch (VideoGoNetSDKException e) {
            // statistics only
        }
    }
}
