package com.oblatix.stub;

import com.google.gson.JsonObject;

/**
 * Stand-in cloud requests that read and write a device's settings: per-channel configuration
 * values ("config" of a device, by channel and key) and common key-values, which set the field
 * of the device's extended status named by the key ("signal_light" sets "signalLight").
 */
class DeviceConfigRoutes {

    static void register(CloudServer cloud) {
        cloud.route("GET", "/v3/device/{deviceSerial}/{channelNo}/config", request -> {
            JsonObject channel = CloudServer.child(CloudServer.child(cloud.device(request.param("deviceSerial")), "config"),
                    request.param("channelNo"));
            String key = request.param("key");
            JsonObject answer = CloudServer.ok();
            answer.addProperty("valueInfo", channel.has(key) ? channel.get(key).getAsString() : "");
            return answer;
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/{channelNo}/config", request -> {
            JsonObject channel = CloudServer.child(CloudServer.child(cloud.device(request.param("deviceSerial")), "config"),
                    request.param("channelNo"));
            channel.addProperty(request.param("key"), request.param("value"));
            return CloudServer.ok();
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/{channelNo}/keyvalue", request -> {
            JsonObject status = CloudServer.child(cloud.device(request.param("deviceSerial")), "deviceExtStatus");
            status.addProperty(camelCase(request.param("key")), request.param("value"));
            return CloudServer.ok();
        });
    }

    static String camelCase(String key) {
        StringBuilder name = new StringBuilder();
        boolean upper = false;
        for (char c : key.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                name.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return name.toString();
    }
}
