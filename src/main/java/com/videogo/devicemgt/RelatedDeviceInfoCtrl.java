package com.videogo.devicemgt;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.PeripheralInfo;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud's blocking requests for what is linked to a device.
 */
public class RelatedDeviceInfoCtrl {

    static class DetectorListResp {
        List<PeripheralInfo> detectors;
    }

    /** The detectors of an alarm hub, with their per-mode guard flags. */
    public static List<PeripheralInfo> getRelatedDetectors(String deviceSerial) throws VideoGoNetSDKException {
        DetectorListResp resp = VideoGoNetSDK.getInstance().request("/api/device/detectors", DetectorListResp.class,
                "deviceSerial", deviceSerial);
        return resp.detectors != null ? resp.detectors : new ArrayList<PeripheralInfo>();
    }

    /** The devices linked to a device (e.g. the cameras of a storage device). */
    public static List<DeviceInfoEx> getRelatedDevices(String deviceSerial) throws VideoGoNetSDKException {
        return VideoGoNetSDK.getInstance().request("/api/device/related/devices", VideoGoNetSDK.DeviceListResp.class,
                "deviceSerial", deviceSerial).devices;
    }

    /** The camera channels linked to a device. */
    public static List<CameraInfoEx> getRelatedCameras(String deviceSerial) throws VideoGoNetSDKException {
        return VideoGoNetSDK.getInstance().request("/api/device/related/cameras", VideoGoNetSDK.DeviceListResp.class,
                "deviceSerial", deviceSerial).cameras;
    }
}
