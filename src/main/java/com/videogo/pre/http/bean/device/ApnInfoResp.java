package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;

/** The access point the device's SIM card uses. */
public class ApnInfoResp extends BaseRespV3 {
    public String apn;
    public String user;
    public String password;
}
