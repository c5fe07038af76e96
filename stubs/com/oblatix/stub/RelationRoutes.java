/*
 * Each handler registered on the given CloudServer answers CloudServer.ok(), with the linked
 * devices, the cameras or the routerWifi fields added for the read requests, and fails by throwing
 * CloudServer.ApiError. Arming needs the device status to be 1, then stores defence 0 for status 0
 * and otherwise 8 for AtHome or 16 for OutDoor; the zfStatus check on detectors runs only when
 * status is 1. Detectors are looked up by channelSerial across all devices in
 * cloud.list("devices"), and the first match is updated or removed.
 */
package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in cloud requests of a hub's page: what is linked to it (devices by serial in
 * "relatedDevices", camera channels in "relatedCameras", detectors), arming it, its operation
 * reports, a router's Wi-Fi ("routerWifi": ssid, password, stage 0..3), and adding, renaming and
 * deleting detectors.
 */
class RelationRoutes {
    /** The device is offline; a detector is alarmed (arming needs force, status 3); unsupported type. */
    static final int DEVICE_OFFLINE = 380121;
    static final int DETECTOR_ALARMED = 380134;
    static final int TYPE_UNSUPPORTED = 380131;

    static void register(CloudServer cloud) {
        cloud.route("POST", "/api/device/related/devices", request -> {
            JsonArray devices = new JsonArray();
            for (JsonElement serial : CloudServer.array(cloud.device(request.param("deviceSerial")), "relatedDevices")) {
                devices.add(cloud.device(serial.getAsString()));
            }
            JsonObject answer = CloudServer.ok();
            answer.add("devices", devices);
            return answer;
        });
        cloud.route("POST", "/api/device/related/cameras", request -> {
            JsonObject answer = CloudServer.ok();
            answer.add("cameras", CloudServer.array(cloud.device(request.param("deviceSerial")), "relatedCameras"));
            return answer;
        });
        cloud.route("POST", "/api/device/related/add", request -> {
            JsonPrimitive related = new JsonPrimitive(cloud.device(request.param("relatedSerial")).get("deviceSerial").getAsString());
            JsonArray devices = CloudServer.array(cloud.device(request.param("deviceSerial")), "relatedDevices");
            if (!devices.contains(related)) {
                devices.add(related);
            }
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/device/defence", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            String type = request.param("type");
            int status = request.intParam("status");
            if (device.get("status").getAsInt() != 1) {
                throw new CloudServer.ApiError(DEVICE_OFFLINE, "device offline");
            }
            if (!type.equals("AtHome") && !type.equals("OutDoor")) {
                throw new CloudServer.ApiError(TYPE_UNSUPPORTED, "defence type unsupported");
            }
            if (status == 1) {
                for (JsonElement detector : CloudServer.array(device, "detectors")) {
                    if (detector.getAsJsonObject().has("zfStatus") && detector.getAsJsonObject().get("zfStatus").getAsInt() == 1) {
                        throw new CloudServer.ApiError(DETECTOR_ALARMED, "a detector is alarmed");
                    }
                }
            }
            device.addProperty("defence", status == 0 ? 0 : type.equals("AtHome") ? 8 : 16);
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/device/operation/report", request -> {
            JsonObject report = new JsonObject();
            report.addProperty("type", request.intParam("type"));
            report.addProperty("errorCode", request.intParam("errorCode"));
            CloudServer.array(cloud.device(request.param("deviceSerial")), "operationReports").add(report);
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/device/router/wifi", request -> {
            JsonObject answer = CloudServer.ok();
            for (java.util.Map.Entry<String, JsonElement> e : CloudServer.child(cloud.device(request.param("deviceSerial")), "routerWifi").entrySet()) {
                answer.add(e.getKey(), e.getValue());
            }
            return answer;
        });
        // A detector's QR code reads "TYPE:SERIAL".
        cloud.route("POST", "/api/device/detector/add", request -> {
            String[] code = request.param("code").split(":");
            if (code.length != 2 || code[1].isEmpty()) {
                throw new CloudServer.ApiError(CloudServer.PARAM_ERROR, "not a detector code");
            }
            JsonObject detector = new JsonObject();
            detector.addProperty("channelSerial", code[1]);
            detector.addProperty("channelType", code[0]);
            detector.addProperty("channelTypeStr", code[0]);
            detector.addProperty("location", "");
            CloudServer.array(cloud.device(request.param("deviceSerial")), "detectors").add(detector);
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/device/detector/update", request -> {
            detector(cloud, request.param("channelSerial"), false).addProperty("location", request.param("location"));
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/device/detector/delete", request -> {
            detector(cloud, request.param("channelSerial"), true);
            return CloudServer.ok();
        });
    }

    /** The detector with the serial on any device; removed from it when asked. */
    private static JsonObject detector(CloudServer cloud, String serial, boolean remove) throws CloudServer.ApiError {
        for (JsonElement device : cloud.list("devices")) {
            JsonArray detectors = CloudServer.array(device.getAsJsonObject(), "detectors");
            for (JsonElement detector : detectors) {
                if (serial.equals(detector.getAsJsonObject().get("channelSerial").getAsString())) {
                    if (remove) {
                        detectors.remove(detector);
                    }
                    return detector.getAsJsonObject();
                }
            }
        }
        throw new CloudServer.ApiError(CloudServer.NOT_FOUND, "no such detector");
    }
}
