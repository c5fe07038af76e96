package com.oblatix.devicemgt;

import com.videogo.pre.model.device.ChannelWhistle;
import com.videogo.pre.model.device.DeviceWhistle;
import com.videogo.ui.BaseContract;

import java.util.List;

/**
 * Pairs the whistle screens with their presenter: the device whistle (status, duration, volume)
 * and which camera channels whistle.
 */
public class WhistleSettingContract {
    public interface View extends BaseContract.View<Presenter> {
        void setWhistleStatusSuccess(DeviceWhistle deviceWhistle);

        void setChannelWhistleSuccess();

        void setWhistleStatusFail(int errorCode, String msg);

        void setChannelWhistleFail(int errorCode, String msg);
    }

    public interface Presenter extends BaseContract.Presenter {
        void setWhistleStatus(DeviceWhistle deviceWhistle);

        void setChannelWhistle(String deviceSerial, List<ChannelWhistle> channelWhistles);
    }
}
