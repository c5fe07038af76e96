package com.oblatix.devicemgt.body;

import com.videogo.ui.BaseContract;

/**
 * Pairs the human detection screen with the presenter that switches a device function on or off.
 */
public class DetectionPeopleSettingContract {
    public interface View extends BaseContract.View<Presenter> {
        void switchDeviceStatusSuccess(int status, int enable);
    }

    public interface Presenter extends BaseContract.Presenter {
        void switchDeviceStatus(String deviceId, int channelNo, int enable, int type);
    }
}
