package com.videogo.pre.model.device;

/**
 * A camera linked to a device: its serial, name and status (1: online).
 */
public class RelatedIpcInfo {

    public String deviceSerial;
    public String deviceName;
    public int status;
}
