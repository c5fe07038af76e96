package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;

/**
 * The value of one configuration key of a device channel (often a JSON text).
 */
public class DevConfigResp extends BaseRespV3 {

    public String valueInfo;
}
