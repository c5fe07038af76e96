package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.model.devicemgr.DeviceStatusPINInfo;
import com.videogo.restful.model.devicemgr.DeviceStatusSimTraffic;

/** The SIM card's data reminder (null when never set) and PIN lock state. */
public class SimInfoResp extends BaseRespV3 {
    public DeviceStatusSimTraffic simTraffic;
    public DeviceStatusPINInfo pinInfo;
}
