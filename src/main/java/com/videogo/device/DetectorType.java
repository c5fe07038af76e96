package com.videogo.device;

import com.oblatix.R;

/**
 * The kinds of detector an alarm hub has. A detector's channel type is the constant's name; a
 * type the app does not know is UNKNOWN.
 */
public enum DetectorType {
    FIRE, CALLHELP, MAGNETOMETER, PIR, CURTAIN, TELECONTROL, MOVE_MAGNETOMETER, ALERTOR, GAS, WATERLOGGING, UNKNOWN;

    public static DetectorType getDetectorType(String channelType) {
        for (DetectorType type : values()) {
            if (type.name().equalsIgnoreCase(channelType)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getDrawableResId() {
        return R.drawable.detector_type_image;
    }
}
