/*
 * Carries one detector of an alarm hub: its serial and type, where it is placed, an on/off flag
 * for each of the three defence modes, and three status codes. The mode flags have setters so a
 * screen can change one locally. The status codes come only from the cloud's JSON and have no
 * setters. getEnumType maps the raw type string to a DetectorType, and parcelling goes through one
 * Gson JSON string.
 */
package com.videogo.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A detector (peripheral) of an alarm hub, with its per-mode guard flags and its states.
 */
public class PeripheralInfo implements Parcelable {

    private String channelSerial;
    private String channelType;
    /**
     * Filled only from JSON and has no setter, so setChannelType leaves it as it was.
     */
    private String channelTypeStr;
    private String location;
    private boolean atHomeEnable;
    private boolean outDoorEnable;
    private boolean sleepEnable;
    /** 1: offline */
    private int olStatus;
    /** 1: alarm (opened, ponding, abnormal) */
    private int zfStatus;
    /** 1: battery low */
    private int uvStatus;

    public String getChannelSerial() {
        return channelSerial;
    }

    public void setChannelSerial(String channelSerial) {
        this.channelSerial = channelSerial;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelTypeStr() {
        return channelTypeStr;
    }

    public DetectorType getEnumType() {
        // Compares with DetectorType names ignoring case; a null or unknown type gives UNKNOWN.
        return DetectorType.getDetectorType(channelType);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isAtHomeEnable() {
        return atHomeEnable;
    }

    public void setAtHomeEnable(boolean atHomeEnable) {
        this.atHomeEnable = atHomeEnable;
    }

    public boolean isOutDoorEnable() {
        return outDoorEnable;
    }

    public void setOutDoorEnable(boolean outDoorEnable) {
        this.outDoorEnable = outDoorEnable;
    }

    public boolean isSleepEnable() {
        return sleepEnable;
    }

    public void setSleepEnable(boolean sleepEnable) {
        this.sleepEnable = sleepEnable;
    }

    public int getOlStatus() {
        return olStatus;
    }

    public int getZfStatus() {
        return zfStatus;
    }

    public int getUvStatus() {
        return uvStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every field, so the three status codes travel too, even though nothing here
        // sets them.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<PeripheralInfo> CREATOR = new Creator<PeripheralInfo>() {
        @Override
        public PeripheralInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), PeripheralInfo.class);
        }

        @Override
        public PeripheralInfo[] newArray(int size) {
            return new PeripheralInfo[size];
        }
    };
}
