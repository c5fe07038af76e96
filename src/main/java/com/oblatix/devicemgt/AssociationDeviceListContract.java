package com.oblatix.devicemgt;

import com.videogo.device.DeviceInfoEx;
import com.videogo.ui.BaseContract;

import java.util.List;

/** The list of cameras associated with a device and the presenter that fetches it. */
public class AssociationDeviceListContract {

    public interface View extends BaseContract.View<Presenter> {
        void getIpcsSuccess(List<DeviceInfoEx> ipcs);

        void getIpcsFail(Throwable e);

        void preGetIpcs();
    }

    public interface Presenter extends BaseContract.Presenter {
        void getIpcs(String deviceId);
    }
}
