package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.bean.resp.AlarmReceiverInfo;

import java.util.List;

/** The alarm receivers of a device. */
public class AlarmReceiversResp extends BaseRespV3 {
    public List<AlarmReceiverInfo> receivers;
}
