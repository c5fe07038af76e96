package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;

import java.util.List;

/** The defence plan of a device: each day at startTime ("HH:mm") it turns to mode (1..3). */
public class DefencePlanResp extends BaseRespV3 {
    public List<Plan> plans;

    public static class Plan {
        public String startTime;
        public int mode;
    }
}
