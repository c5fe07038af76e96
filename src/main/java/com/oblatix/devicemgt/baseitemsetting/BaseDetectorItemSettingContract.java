package com.oblatix.devicemgt.baseitemsetting;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.bean.device.DetectorSettingInfo;
import com.videogo.ui.BaseContract;

/**
 * Pairs a detector setting screen with the presenter that writes one setting of a detector.
 */
public class BaseDetectorItemSettingContract {
    public interface View extends BaseContract.View<Presenter> {
        void getDetectorInfoSuccess(DetectorSettingInfo detectorSettingInfo);

        void setDetectorInfoSuccess(String detectorSerial, int newValue);

        void setDetectorInfoFail(VideoGoNetSDKException e);
    }

    public interface Presenter extends BaseContract.Presenter {
        void setDetectorInfo(String deviceSerial, String detectorSerial, String key, Integer value);
    }
}
