package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in cloud requests of an alarm hub's defence: its detectors, arming one detector in a
 * defence mode, and the defence plan.
 */
class DefenceRoutes {
    /** The detector flag of each defence mode: 0 at home, 1 out, 2 sleep. */
    private static final String[] MODE_FLAGS = {"atHomeEnable", "outDoorEnable", "sleepEnable"};

    static void register(CloudServer cloud) {
        cloud.route("POST", "/api/device/detectors", request -> {
            JsonObject answer = CloudServer.ok();
            answer.add("detectors", detectors(cloud.device(request.param("deviceSerial"))));
            return answer;
        });
        cloud.route("POST", "/api/device/detector/mode", request -> {
            String serial = request.param("channelSerial");
            for (JsonElement detector : detectors(cloud.device(request.param("deviceSerial")))) {
                if (serial.equals(detector.getAsJsonObject().get("channelSerial").getAsString())) {
                    detector.getAsJsonObject().addProperty(MODE_FLAGS[request.intParam("safeMode")],
                            request.intParam("enable") == 1);
                    return CloudServer.ok();
                }
            }
            throw new CloudServer.ApiError(CloudServer.NOT_FOUND, "no such detector");
        });
        cloud.route("GET", "/v3/device/{deviceSerial}/defence/plan", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            JsonObject answer = CloudServer.ok();
            answer.add("plans", device.has("defencePlan") ? device.get("defencePlan") : new JsonArray());
            return answer;
        });
    }

    private static JsonArray detectors(JsonObject device) {
        if (!device.has("detectors")) {
            device.add("detectors", new JsonArray());
        }
        return device.getAsJsonArray("detectors");
    }
}
