package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.model.device.ChannelWhistle;
import com.videogo.pre.model.device.DeviceWhistle;

import java.util.ArrayList;

/** A device's siren and the siren state of each of its camera channels. */
public class DeviceWhistleResp extends BaseRespV3 {

    public DeviceWhistle deviceWhistle;
    public ArrayList<ChannelWhistle> channelWhistleList;
}
