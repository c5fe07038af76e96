/*
 * A device's extended status, filled by Gson from the cloud's JSON in
 * VideoGoNetSDK.getDeviceStatus, with nested PIN, 4G and SIM-traffic parts. It implements
 * java.io.Serializable so it can be put into Intents or Bundles. Its nested types implement it
 * too, as Java serialization requires for every non-null field.
 */
package com.videogo.restful.model.devicemgr;

/**
 * A device's extended status as the cloud reports it (battery, light, signal, SIM, PIN).
 */
public class DeviceStatus implements java.io.Serializable {

    /**
     * Primitive fields stay 0 when the answer omits them, which cannot be told apart from a real
     * 0.
     */
    private int luminance;
    private int powerRemaining;
    private int powerStatus;
    private int powerType;
    private int holeSensitivity;
    private int keepAlive;
    /**
     * The one reading held as a string rather than an int.
     */
    private String signalLight;
    /**
     * Null when the answer has no such object, because Gson leaves absent fields unset; check for
     * null before use.
     */
    private DeviceStatusPINInfo deviceStatusPINInfo;
    private DeviceStatus4GInfo deviceStatus4GInfo;
    private DeviceStatusSimTraffic deviceStatusSimTraffic;

    public int getLuminance() {
        return luminance;
    }

    public int getPowerRemaining() {
        return powerRemaining;
    }

    public int getPowerStatus() {
        return powerStatus;
    }

    public int getPowerType() {
        return powerType;
    }

    public int getHoleSensitivity() {
        return holeSensitivity;
    }

    public int getKeepAlive() {
        return keepAlive;
    }

    public String getSignalLight() {
        return signalLight;
    }

    /**
     * Only the signal light, PIN and SIM-traffic parts have setters; the 4G part and the numeric
     * readings are read-only.
     */
    public void setSignalLight(String signalLight) {
        this.signalLight = signalLight;
    }

    public DeviceStatusPINInfo getDeviceStatusPINInfo() {
        return deviceStatusPINInfo;
    }

    public DeviceStatus4GInfo getDeviceStatus4GInfo() {
        return deviceStatus4GInfo;
    }

    public DeviceStatusSimTraffic getDeviceStatusSimTraffic() {
        return deviceStatusSimTraffic;
    }

    public void setDeviceStatusPINInfo(DeviceStatusPINInfo deviceStatusPINInfo) {
        this.deviceStatusPINInfo = deviceStatusPINInfo;
    }

    public void setDeviceStatusSimTraffic(DeviceStatusSimTraffic deviceStatusSimTraffic) {
        this.deviceStatusSimTraffic = deviceStatusSimTraffic;
    }
}
