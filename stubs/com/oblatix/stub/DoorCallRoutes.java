package com.oblatix.stub;

import com.google.gson.JsonObject;

/**
 * Stand-in cloud requests of a door bell's call ("callStatus" of the device: 0 none, 1 the bell
 * rings, 2 answered): its status, answering it (only while it rings) and hanging up.
 */
class DoorCallRoutes {

    static final int CALL_OVER = 20051;

    static void register(CloudServer cloud) {
        cloud.route("POST", "/api/call/status", request -> {
            JsonObject answer = CloudServer.ok();
            answer.add("callStatus", call(cloud, request).get("callStatus"));
            return answer;
        });
        cloud.route("POST", "/api/call/answer", request -> {
            JsonObject device = call(cloud, request);
            if (device.get("callStatus").getAsInt() != 1) {
                throw new CloudServer.ApiError(CALL_OVER, "the call was answered or ended");
            }
            device.addProperty("callStatus", 2);
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/call/hangup", request -> {
            call(cloud, request).addProperty("callStatus", 0);
            return CloudServer.ok();
        });
    }

    private static JsonObject call(CloudServer cloud, CloudServer.Request request) throws CloudServer.ApiError {
        JsonObject device = cloud.device(request.param("deviceSerial"));
        if (!device.has("callStatus")) {
            device.addProperty("callStatus", 0);
        }
        return device;
    }
}
