/*
 * Holds one channel's identity, name, online state and battery fields, read from the cloud's JSON
 * by field name. It passes between screens as that same JSON: writeToParcel writes the whole
 * object as one Gson string, and CREATOR reads it back into a new instance.
 */
package com.videogo.camera;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * One channel (camera) of a device, as the cloud lists it.
 */
public class CameraInfoEx implements Parcelable, java.io.Serializable {

    private String deviceSerial;
    private int channelNo;
    private String cameraName;
    /** 1: online */
    private int status;
    /**
     * Starts true, and Gson builds the object through the implicit no-argument constructor, so a
     * JSON without this key keeps true.
     */
    private boolean visible = true;
    public int batteryLevel;
    public int batteryPercent;

    public String getDeviceID() {
        return deviceSerial;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getCameraName() {
        return cameraName;
    }

    public boolean isOnline() {
        // Any other status, including a missing key (0), counts as offline.
        return status == 1;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CameraInfoEx> CREATOR = new Creator<CameraInfoEx>() {
        @Override
        public CameraInfoEx createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), CameraInfoEx.class);
        }

        @Override
        public CameraInfoEx[] newArray(int size) {
            return new CameraInfoEx[size];
        }
    };
}
