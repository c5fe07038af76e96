/*
 * Defines the fields that each device-add log event carries on top of the common event. They are
 * set once at construction from the OS release and the app version name, and are serialized under
 * the given keys.
 */
package com.videogo.add.log;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.oblatix.ezvizlog.Utils;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

public class DeviceAddBaseEvent extends CommonEvent{
    @SerializedName("clientType")
    private int clientType = 61;
    @SerializedName("osVer")
    private String osVersion = "Android " + Build.VERSION.RELEASE;
    @SerializedName("appVer")
    private String appVersion = Utils.getVersionName(LocalInfo.getInstance().context);
    @SerializedName("clientVer")
    private String clientVersion = Utils.getVersionName(LocalInfo.getInstance().context);

    public DeviceAddBaseEvent(String itemId) {
        super(itemId);
    }
}
