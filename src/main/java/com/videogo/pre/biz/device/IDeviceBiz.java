package com.videogo.pre.biz.device;

import io.reactivex.Observable;

/**
 * Device business requests built on the cloud's device API.
 */
public interface IDeviceBiz {
    /** The battery mode of a camera channel: 1 high, 2 balance, 3 power stretch. */
    Observable<Integer> getDeviceBatteryMode(String deviceId, int channel);

    Observable<Boolean> setDeviceBatteryMode(String deviceId, int channel, int mode);
}
