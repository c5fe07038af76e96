package com.oblatix.devicemgt.operatorsetting;

import com.videogo.restful.model.devicemgr.DeviceStatusPINInfo;
import com.videogo.restful.model.devicemgr.DeviceStatusSimTraffic;
import com.videogo.ui.BaseContract;

/**
 * Pairs a screen showing a 4G device's carrier settings with the presenter that changes them on
 * the server: mobile data, roaming, the SIM PIN lock, the data reminder and the APN.
 */
public class OperatorSettingContract {
    public interface View extends BaseContract.View<Presenter> {
        void mobileCellularNetworkEnableSuccess(int status);

        void dataRoamingEnableSuccess(int status);

        void simPINLockEnableSuccess();

        void simPINLockEnableFail(Throwable error, boolean isPINError);

        void flowRemindEnable(int remind);

        void setApnInfoSuccess();
    }

    public interface Presenter extends BaseContract.Presenter {
        void mobileCellularNetworkEnable(String deviceId, int status);

        void dataRoamingEnable(String deviceId, int status);

        void simPINLockEnable(String deviceId, DeviceStatusPINInfo pinInfo);

        void flowRemindEnable(String deviceId, DeviceStatusSimTraffic simTraffic);
    }
}
