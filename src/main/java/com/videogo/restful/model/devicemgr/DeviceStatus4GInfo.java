package com.videogo.restful.model.devicemgr;

/**
 * The state of a device's 4G link.
 */
public class DeviceStatus4GInfo implements java.io.Serializable {

    private int status;

    public int getStatus() {
        return status;
    }
}
