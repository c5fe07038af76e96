package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;

/** A door bell's chime: type 0 unset, 1 mechanical, 2 electronic, 3 none; ring duration in seconds. */
public class ChimeInfo extends BaseRespV3 {
    private int type;
    private int duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }
}
