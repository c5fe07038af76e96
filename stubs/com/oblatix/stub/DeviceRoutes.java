package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in cloud requests about devices: the account's device list, one device, its extended
 * status, its linked cameras and stopping its siren.
 */
class DeviceRoutes {

    static void register(CloudServer cloud) {
        cloud.route("POST", "/api/device/list", request -> {
            JsonObject answer = CloudServer.ok();
            answer.add("devices", cloud.list("devices"));
            answer.add("cameras", cloud.list("cameras"));
            return answer;
        });
        cloud.route("POST", "/api/device/info", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            JsonArray devices = new JsonArray();
            devices.add(device);
            JsonArray cameras = new JsonArray();
            for (JsonElement camera : cloud.list("cameras")) {
                if (camera.getAsJsonObject().get("deviceSerial").equals(device.get("deviceSerial"))) {
                    cameras.add(camera);
                }
            }
            JsonObject answer = CloudServer.ok();
            answer.add("devices", devices);
            answer.add("cameras", cameras);
            return answer;
        });
        cloud.route("POST", "/api/device/status", request -> {
            JsonObject answer = CloudServer.ok();
            answer.add("status", CloudServer.child(cloud.device(request.param("deviceSerial")), "deviceExtStatus"));
            return answer;
        });
        // "relatedIpcs" of a device lists the serials of its linked cameras.
        cloud.route("GET", "/v3/device/{deviceSerial}/ipcs", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            JsonArray infos = new JsonArray();
            if (device.has("relatedIpcs")) {
                for (JsonElement serial : device.getAsJsonArray("relatedIpcs")) {
                    JsonObject ipc = cloud.device(serial.getAsString());
                    JsonObject info = new JsonObject();
                    info.add("deviceSerial", ipc.get("deviceSerial"));
                    info.add("deviceName", ipc.get("deviceName"));
                    info.add("status", ipc.get("status"));
                    infos.add(info);
                }
            }
            JsonObject answer = CloudServer.ok();
            answer.add("relatedIpcInfos", infos);
            return answer;
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/whistle/stop", request -> {
            CloudServer.child(cloud.device(request.param("deviceSerial")), "whistle").addProperty("status", 0);
            return CloudServer.ok();
        });
    }
}
