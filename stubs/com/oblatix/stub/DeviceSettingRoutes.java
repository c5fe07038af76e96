package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in cloud requests of the device settings page: reading a device's siren ("whistle" of the
 * device, and one state per linked camera channel in "relatedCameras", off unless set under its
 * "channelWhistles") and deleting a device with its cameras.
 */
class DeviceSettingRoutes {

    static void register(CloudServer cloud) {
        cloud.route("GET", "/v3/device/{deviceSerial}/whistle", request -> {
            String serial = request.param("deviceSerial");
            JsonObject device = cloud.device(serial);
            JsonObject whistle = CloudServer.child(device, "whistle");
            JsonObject deviceWhistle = new JsonObject();
            deviceWhistle.addProperty("deviceSerial", serial);
            for (String key : new String[] {"status", "duration", "volume"}) {
                deviceWhistle.addProperty(key, whistle.has(key) ? whistle.get(key).getAsInt() : 0);
            }
            JsonObject answer = CloudServer.ok();
            JsonArray channels = new JsonArray();
            for (JsonElement camera : CloudServer.array(device, "relatedCameras")) {
                JsonObject channel = new JsonObject();
                channel.add("channelNo", camera.getAsJsonObject().get("channelNo"));
                channel.addProperty("status", 0);
                for (JsonElement set : CloudServer.array(device, "channelWhistles")) {
                    if (set.getAsJsonObject().get("channelNo").equals(channel.get("channelNo"))) {
                        channel = set.getAsJsonObject();
                    }
                }
                channels.add(channel);
            }
            answer.add("deviceWhistle", deviceWhistle);
            answer.add("channelWhistleList", channels);
            return answer;
        });
        cloud.route("DELETE", "/v3/device/{deviceSerial}", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            cloud.list("devices").remove(device);
            JsonArray cameras = cloud.list("cameras");
            for (int i = cameras.size() - 1; i >= 0; i--) {
                JsonElement camera = cameras.get(i);
                if (camera.getAsJsonObject().get("deviceSerial").equals(device.get("deviceSerial"))) {
                    cameras.remove(i);
                }
            }
            return CloudServer.ok();
        });
    }
}
