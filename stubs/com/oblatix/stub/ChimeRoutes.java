/*
 * Keeps the chime's type and duration in the device's "chime" object, and GET reports 0 for either
 * while it is unset.
 */
package com.oblatix.stub;

import com.google.gson.JsonObject;

/** Stand-in cloud requests for a door bell's chime: its type and ring duration ("chime" of the device). */
class ChimeRoutes {

    static void register(CloudServer cloud) {
        cloud.route("GET", "/v3/devices/{deviceSerial}/chime", request -> {
            JsonObject chime = CloudServer.child(cloud.device(request.param("deviceSerial")), "chime");
            JsonObject answer = CloudServer.ok();
            answer.addProperty("type", chime.has("type") ? chime.get("type").getAsInt() : 0);
            answer.addProperty("duration", chime.has("duration") ? chime.get("duration").getAsInt() : 0);
            return answer;
        });
        cloud.route("PUT", "/v3/devices/{deviceSerial}/chime", request -> {
            JsonObject chime = CloudServer.child(cloud.device(request.param("deviceSerial")), "chime");
            chime.addProperty("type", request.intParam("type"));
            chime.addProperty("duration", request.intParam("duration"));
            return CloudServer.ok();
        });
    }
}
