package com.videogo.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-memory cache of the account's cameras, filled from the cloud.
 */
public class CameraManager {

    private static final CameraManager INSTANCE = new CameraManager();

    private final List<CameraInfoEx> cameras = new ArrayList<>();

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    public synchronized CameraInfoEx getCamera(String deviceId, int channelNo) {
        for (CameraInfoEx camera : cameras) {
            if (camera.getDeviceID().equals(deviceId) && camera.getChannelNo() == channelNo) {
                return camera;
            }
        }
        return null;
    }

    /** The cameras of one device. */
    public synchronized List<CameraInfoEx> getCameras(String deviceId) {
        List<CameraInfoEx> list = new ArrayList<>();
        for (CameraInfoEx camera : cameras) {
            if (camera.getDeviceID().equals(deviceId)) {
                list.add(camera);
            }
        }
        return list;
    }

    /** Replaces the cached cameras of a device with the given ones. */
    public synchronized void setCameras(String deviceId, List<CameraInfoEx> deviceCameras) {
        cameras.removeAll(getCameras(deviceId));
        cameras.addAll(deviceCameras);
    }

    public synchronized void clearCameras() {
        cameras.clear();
    }
}
