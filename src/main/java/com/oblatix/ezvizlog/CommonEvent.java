package com.oblatix.ezvizlog;

import com.google.gson.annotations.SerializedName;

/**
 * One app log event: the item id names the event, the time is when it was made. Subclasses add
 * their fields with gson names.
 */
public class CommonEvent {
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("time")
    private long time = System.currentTimeMillis();

    public CommonEvent(String itemId) {
        this.itemId = itemId;
    }
}
