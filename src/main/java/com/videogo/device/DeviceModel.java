package com.videogo.device;

import com.oblatix.R;

/**
 * The device models the screens tell apart. The cloud names a device's model by the constant's
 * name ("A1S", "W2D", "DOORBELL_BATTERY", ...); any other name is OTHER.
 */
public enum DeviceModel {
    W2D(false), WLB(false), W2S(false), R1(false), R2(false), N1(false),
    A1(false), A1C(false), A1S(false), C6T(false), W3(false),
    X3(false), X3C(false), X4_108P(false), X4_116P(false), X5_104T(false), X5_108T(false), X5_116T(false), X2(false), X5C(false),
    DOORBELL(true), DOORBELL_BATTERY(true), DOORBELL_HIK(true), DH1(true),
    SOCKET(false), CAMERA(true), OTHER(false);

    private final boolean camera;

    DeviceModel(boolean camera) {
        this.camera = camera;
    }

    public static DeviceModel getDeviceModel(String deviceType) {
        for (DeviceModel model : values()) {
            if (model.name().equalsIgnoreCase(deviceType)) {
                return model;
            }
        }
        return OTHER;
    }

    public boolean isCamera() {
        return camera;
    }

    public int getDetailDrawableResId() {
        return camera ? R.drawable.device_model_camera : R.drawable.device_model_detail;
    }
}
