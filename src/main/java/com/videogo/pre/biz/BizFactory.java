/*
 * Maps a business interface to an implementation; only IDeviceBiz is known, and any other type
 * throws IllegalArgumentException.
 */
package com.videogo.pre.biz;

import com.videogo.pre.biz.device.DeviceBiz;
import com.videogo.pre.biz.device.IDeviceBiz;

/**
 * Gives the implementation of a business interface.
 */
public class BizFactory {
    public static <T> T create(Class<T> type) {
        if (type == IDeviceBiz.class) {
            // Builds a new DeviceBiz on each call.
            return type.cast(new DeviceBiz());
        }
        throw new IllegalArgumentException("no business implementation for " + type.getName());
    }
}
