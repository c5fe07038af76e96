/*
 * Carries one detector setting as a Parcelable and keeps the current value in step with its
 * position in the supported values. setValue recomputes mCurrentIndex from support. The parcel
 * stores both fields, so a rebuilt object needs no recomputation.
 */
package com.videogo.pre.http.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One setting of a detector (its key, e.g. "sirea"): the values it supports, their labels, and the
 * current value, whose index in the supported values is mCurrentIndex.
 */
public class DetectorSettingInfo implements Parcelable {
    private String deviceSerial;
    private String detectorSerial;
    private String key;
    private ArrayList<Integer> support;
    private ArrayList<String> displaySupport;
    private int value;
    /**
     * Public, so callers can move it without changing value; setValue aligns the two again.
     */
    public int mCurrentIndex;

    public DetectorSettingInfo(String deviceSerial, String detectorSerial, String key,
                               ArrayList<Integer> support, ArrayList<String> displaySupport, int value) {
        this.deviceSerial = deviceSerial;
        this.detectorSerial = detectorSerial;
        this.key = key;
        this.support = support;
        this.displaySupport = displaySupport;
        // Must run after support is assigned, because it searches support; a null support list
        // throws here.
        setValue(value);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    protected DetectorSettingInfo(Parcel in) {
        deviceSerial = in.readString();
        detectorSerial = in.readString();
        key = in.readString();
        support = new ArrayList<>();
        // readList fills an existing list, so the list is created first.
        in.readList(support, Integer.class.getClassLoader());
        displaySupport = in.createStringArrayList();
        value = in.readInt();
        mCurrentIndex = in.readInt();
    }

    public static final Creator<DetectorSettingInfo> CREATOR = new Creator<DetectorSettingInfo>() {
        @Override
        public DetectorSettingInfo createFromParcel(Parcel in) {
            return new DetectorSettingInfo(in);
        }

        @Override
        public DetectorSettingInfo[] newArray(int size) {
            return new DetectorSettingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeString(detectorSerial);
        dest.writeString(key);
        dest.writeList(support);
        dest.writeStringList(displaySupport);
        dest.writeInt(value);
        // The index is written as it is stored and is not recomputed when read back.
        dest.writeInt(mCurrentIndex);
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDetectorSerial() {
        return detectorSerial;
    }

    public String getKey() {
        return key;
    }

    public List<Integer> getSupport() {
        return support;
    }

    public ArrayList<String> getDisplaySupport() {
        return displaySupport;
    }

    /** Sets the value and points mCurrentIndex at it (-1 when it is not supported). */
    public void setValue(int value) {
        this.value = value;
        // indexOf boxes value and compares with equals. For example, with support [0, 1, 2], value
        // 2 gives index 2 and value 5 gives -1.
        mCurrentIndex = support.indexOf(value);
    }
}
