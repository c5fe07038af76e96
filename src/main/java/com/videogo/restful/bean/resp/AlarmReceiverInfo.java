/*
 * Holds one alarm receiver's contact details and notice switches and moves them through Android
 * Parcels. Only the Parcel constructor assigns the fields in code; the no-argument constructor
 * leaves the strings null and both flags 0.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One alarm receiver of an alarm hub: a name, a phone number with its area code, and whether it
 * gets an SMS (enableSms 1) and a call (enablePhone 1) on alarm.
 */
public class AlarmReceiverInfo implements Parcelable {
    private String name;
    private String areaCode;
    private String phone;
    private int enableSms;
    private int enablePhone;

    public AlarmReceiverInfo() {
    }

    /**
     * The read order must match writeToParcel: name, areaCode, phone, enableSms, enablePhone. A
     * mismatch silently puts values into the wrong fields.
     */
    protected AlarmReceiverInfo(Parcel in) {
        name = in.readString();
        areaCode = in.readString();
        phone = in.readString();
        enableSms = in.readInt();
        enablePhone = in.readInt();
    }

    /**
     * Android calls this to rebuild a receiver from a Parcel and to size arrays of it.
     */
    public static final Creator<AlarmReceiverInfo> CREATOR = new Creator<AlarmReceiverInfo>() {
        @Override
        public AlarmReceiverInfo createFromParcel(Parcel in) {
            return new AlarmReceiverInfo(in);
        }

        @Override
        public AlarmReceiverInfo[] newArray(int size) {
            return new AlarmReceiverInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first, then the two int flags, mirroring the reading constructor.
        dest.writeString(name);
        dest.writeString(areaCode);
        dest.writeString(phone);
        dest.writeInt(enableSms);
        dest.writeInt(enablePhone);
    }

    public String getName() {
        return name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public int getEnableSms() {
        return enableSms;
    }

    public int getEnablePhone() {
        return enablePhone;
    }
}
