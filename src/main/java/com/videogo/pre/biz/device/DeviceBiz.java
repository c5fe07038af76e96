/*
 * Reads and writes a channel's battery mode through the device configuration request, under one
 * key.
 */
package com.videogo.pre.biz.device;

import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.core.RetrofitFactory;

import io.reactivex.Observable;

/**
 * IDeviceBiz over the device's configuration values: the battery mode is the key "battery_mode".
 */
public class DeviceBiz implements IDeviceBiz {
    static final String KEY_BATTERY_MODE = "battery_mode";

    /**
     * Built through RetrofitFactory, so a non-zero result code reaches subscribers as an error
     * rather than as a value.
     */
    private final DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    @Override
    public Observable<Integer> getDeviceBatteryMode(String deviceId, int channel) {
        // A valueInfo that is not integer text makes parseInt fail, which ends the stream in
        // error.
        return mDeviceApi.getDevConfig(deviceId, channel, KEY_BATTERY_MODE).map(resp -> Integer.parseInt(resp.valueInfo));
    }

    @Override
    public Observable<Boolean> setDeviceBatteryMode(String deviceId, int channel, int mode) {
        return mDeviceApi.setDevConfig(deviceId, channel, KEY_BATTERY_MODE, String.valueOf(mode)).map(resp -> resp.httpCode == 200);
    }
}
