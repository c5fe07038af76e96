package com.videogo.devicemgt;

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
}
