package com.videogo.device;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-memory cache of the account's devices, filled from the cloud.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    private final List<DeviceInfoEx> devices = new ArrayList<>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public synchronized DeviceInfoEx getDeviceInfoExById(String deviceId) {
        for (DeviceInfoEx device : devices) {
            if (device.getDeviceID().equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    public synchronized List<DeviceInfoEx> getDeviceList() {
        return new ArrayList<>(devices);
    }

    /** Adds the device, or replaces the cached one with the same serial in its place. */
    public synchronized void addDevice(DeviceInfoEx device) {
        DeviceInfoEx old = getDeviceInfoExById(device.getDeviceID());
        if (old != null) {
            devices.set(devices.indexOf(old), device);
        } else {
            devices.add(device);
        }
    }

    public synchronized void clearDevices() {
        devices.clear();
    }

    public synchronized void removeDevice(String deviceId) {
        devices.remove(getDeviceInfoExById(deviceId));
    }
}
