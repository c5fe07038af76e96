/*
 * Each handler looks up the device named by deviceSerial and stores request values on it; a switch
 * type other than 200, or a detector serial not among the device's detectors, throws
 * CloudServer.ApiError.
 */
package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in cloud requests that set a device's whistle and which channels whistle, switch a
 * device function (type 200: human detection) and set one setting of a detector.
 */
class WhistleDetectionRoutes {

    static void register(CloudServer cloud) {
        cloud.route("PUT", "/v3/device/{deviceSerial}/whistle", request -> {
            JsonObject whistle = CloudServer.child(cloud.device(request.param("deviceSerial")), "whistle");
            whistle.addProperty("status", request.intParam("status"));
            whistle.addProperty("duration", request.intParam("duration"));
            whistle.addProperty("volume", request.intParam("volume"));
            return CloudServer.ok();
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/whistle/channels", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            device.add("channelWhistles", cloud.gson.fromJson(request.param("channelWhistles"), JsonArray.class));
            return CloudServer.ok();
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/{channelNo}/switch", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            int type = request.intParam("type");
            if (type != 200) {
                throw new CloudServer.ApiError(CloudServer.PARAM_ERROR, "unknown switch type " + type);
            }
            device.addProperty("humanIntelligentDetection", request.intParam("enable"));
            return CloudServer.ok();
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/detector/{detectorSerial}", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            String detectorSerial = request.param("detectorSerial");
            for (JsonElement detector : device.has("detectors") ? device.getAsJsonArray("detectors") : new JsonArray()) {
                if (detectorSerial.equals(detector.getAsJsonObject().get("channelSerial").getAsString())) {
                    detector.getAsJsonObject().addProperty(request.param("key"), request.intParam("value"));
                    return CloudServer.ok();
                }
            }
            throw new CloudServer.ApiError(CloudServer.DEVICE_NOT_EXIST, "detector not exist");
        });
    }
}
