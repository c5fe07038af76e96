package com.oblatix.stub;

import com.google.gson.JsonObject;

/**
 * Stand-in cloud request of the video player stand-in: may this device's channel play? Error
 * DEVICE_OFFLINE when the device's "status" is not 1, VIDEO_PASSWORD_WRONG when the device has a
 * "videoPassword" and the request's "password" differs.
 */
class PlayerRoutes {

    static final int DEVICE_OFFLINE = 20007;
    static final int VIDEO_PASSWORD_WRONG = 20010;

    static void register(CloudServer cloud) {
        cloud.route("GET", "/v3/player/{deviceSerial}/{channelNo}/check", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            if (!device.has("status") || device.get("status").getAsInt() != 1) {
                throw new CloudServer.ApiError(DEVICE_OFFLINE, "device offline");
            }
            if (device.has("videoPassword")
                    && !device.get("videoPassword").getAsString().equals(request.params.getOrDefault("password", ""))) {
                throw new CloudServer.ApiError(VIDEO_PASSWORD_WRONG, "video password wrong");
            }
            return CloudServer.ok();
        });
    }
}
