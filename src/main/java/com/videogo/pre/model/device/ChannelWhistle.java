/*
 * Holds one channel's siren switch and can travel in an Intent or Bundle as a Parcelable. Its
 * field names match the channelNo and status entries of the list that setChannelWhistle sends.
 */
package com.videogo.pre.model.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether one camera channel of a device whistles with it: status 1 on, 0 off.
 */
public class ChannelWhistle implements Parcelable {
    private int channelNo;
    private int status;

    /**
     * Lets Gson and callers create an entry and then fill it through the setters.
     */
    public ChannelWhistle() {
    }

    /**
     * Reads the two ints in the order writeToParcel writes them.
     */
    protected ChannelWhistle(Parcel in) {
        channelNo = in.readInt();
        status = in.readInt();
    }

    public static final Creator<ChannelWhistle> CREATOR = new Creator<ChannelWhistle>() {
        @Override
        public ChannelWhistle createFromParcel(Parcel in) {
            return new ChannelWhistle(in);
        }

        @Override
        public ChannelWhistle[] newArray(int size) {
            return new ChannelWhistle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeInt(channelNo);
        dest.writeInt(status);
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
