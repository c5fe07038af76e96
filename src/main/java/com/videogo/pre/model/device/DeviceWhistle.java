/*
 * Carries a device's siren settings (serial, duration, volume and status) through Android Parcels,
 * so the object can be put into Intents or Bundles.
 */
package com.videogo.pre.model.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device's whistle (siren): on (1) or off (0), how long it sounds in seconds, and its volume.
 */
public class DeviceWhistle implements Parcelable {
    private String deviceSerial;
    private int duration;
    private int volume;
    private int status;

    public DeviceWhistle() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: serial, duration, volume,
     * status. Changing one order without the other shifts every value into the wrong field.
     */
    protected DeviceWhistle(Parcel in) {
        deviceSerial = in.readString();
        duration = in.readInt();
        volume = in.readInt();
        status = in.readInt();
    }

    /**
     * Android uses this to rebuild the object from a Parcel and to make typed arrays of it.
     */
    public static final Creator<DeviceWhistle> CREATOR = new Creator<DeviceWhistle>() {
        @Override
        public DeviceWhistle createFromParcel(Parcel in) {
            return new DeviceWhistle(in);
        }

        @Override
        public DeviceWhistle[] newArray(int size) {
            return new DeviceWhistle[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeInt(duration);
        dest.writeInt(volume);
        dest.writeInt(status);
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
