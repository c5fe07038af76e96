/*
 * Pulls the account's devices and cameras from the cloud into DeviceManager and CameraManager.
 * Both fetch methods make their request first, so a failed request throws before either cache
 * changes. Each device then goes through put, which hands it only the cameras whose serial matches
 * its own.
 */
package com.videogo.cameralist;

import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.ExtraException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches devices and their cameras from the cloud into DeviceManager and CameraManager.
 */
public class CameraMgtCtrl {

    /** Fetches all the account's devices; the caches then hold exactly those. */
    public static List<DeviceInfoEx> fetchDevices() throws VideoGoNetSDKException {
        VideoGoNetSDK.DeviceListResp resp = VideoGoNetSDK.getInstance().getDeviceList();
        // Clearing comes after the request and before the loop, so devices no longer on the
        // account drop out of both caches; a response with no devices leaves both caches empty.
        DeviceManager.getInstance().clearDevices();
        CameraManager.getInstance().clearCameras();
        List<DeviceInfoEx> devices = resp.devices != null ? resp.devices : new ArrayList<>();
        for (DeviceInfoEx device : devices) {
            put(device, resp.cameras);
        }
        return devices;
    }

    /** Fetches one device and its cameras into the caches, replacing what they held of it. */
    public static DeviceInfoEx fetchDeviceInfo(String deviceSerial) throws VideoGoNetSDKException, ExtraException {
        VideoGoNetSDK.DeviceListResp resp = VideoGoNetSDK.getInstance().getDeviceInfo(deviceSerial);
        if (resp.devices == null || resp.devices.isEmpty()) {
            // An empty answer for the serial surfaces as ExtraException with code 0 (NO_DEVICE);
            // when several devices are listed, only the first is used.
            throw new ExtraException("no device " + deviceSerial, NO_DEVICE);
        }
        DeviceInfoEx device = resp.devices.get(0);
        put(device, resp.cameras);
        return device;
    }

    private static final int NO_DEVICE = 0;

    private static void put(DeviceInfoEx device, List<CameraInfoEx> cameras) {
        List<CameraInfoEx> own = new ArrayList<>();
        if (cameras != null) {
            for (CameraInfoEx camera : cameras) {
                if (device.getDeviceID().equals(camera.getDeviceID())) {
                    own.add(camera);
                }
            }
        }
        DeviceManager.getInstance().addDevice(device);
        // setCameras runs even when own is empty, so a device listed without cameras loses any
        // cameras cached for it.
        CameraManager.getInstance().setCameras(device.getDeviceID(), own);
    }
}
