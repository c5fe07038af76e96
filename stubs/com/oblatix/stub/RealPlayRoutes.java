package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Stand-in cloud requests of the live view: voice talk with a device (it must be online and
 * support talk) and the PTZ of a camera channel ("ptz" of the device, by channel): the panorama
 * overview the camera takes of its whole turning range, turning to a point of it, and turning
 * back to the middle. A panorama picture is drawn here from the channel's state, and comes with
 * the names of the detectors of the hubs that link the camera.
 */
class RealPlayRoutes {

    static final int TALK_UNSUPPORTED = 20015;
    static final int NO_PANORAMA = 20031;

    static void register(CloudServer cloud) {
        cloud.route("POST", "/api/talk/start", request -> talking(cloud, request, true));
        cloud.route("POST", "/api/talk/stop", request -> talking(cloud, request, false));
        cloud.route("POST", "/api/ptz/panorama", request -> {
            JsonObject ptz = ptz(cloud, request);
            if (!ptz.has("panorama")) {
                throw new CloudServer.ApiError(NO_PANORAMA, "no panorama taken");
            }
            JsonObject answer = CloudServer.ok();
            answer.addProperty("picture", picture(ptz.get("panorama").getAsLong()));
            answer.add("detectors", linkedDetectors(cloud, request.param("deviceSerial"), request.intParam("channelNo")));
            return answer;
        });
        cloud.route("POST", "/api/ptz/panorama/generate", request -> {
            ptz(cloud, request).addProperty("panorama", System.currentTimeMillis());
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/ptz/move", request -> turn(ptz(cloud, request), request.param("x"), request.param("y")));
        cloud.route("POST", "/api/ptz/reset", request -> turn(ptz(cloud, request), "0.5", "0.5"));
    }

    private static JsonObject talking(CloudServer cloud, CloudServer.Request request, boolean on) throws CloudServer.ApiError {
        JsonObject device = cloud.device(request.param("deviceSerial"));
        if (on && device.get("status").getAsInt() != 1) {
            throw new CloudServer.ApiError(PlaybackRoutes.DEVICE_OFFLINE, "device offline");
        }
        if (on && !(device.has("supportTalk") && device.get("supportTalk").getAsInt() > 0)) {
            throw new CloudServer.ApiError(TALK_UNSUPPORTED, "device can't talk");
        }
        device.addProperty("talking", on);
        return CloudServer.ok();
    }

    private static JsonObject ptz(CloudServer cloud, CloudServer.Request request) throws CloudServer.ApiError {
        JsonObject device = cloud.device(request.param("deviceSerial"));
        if (device.get("status").getAsInt() != 1) {
            throw new CloudServer.ApiError(PlaybackRoutes.DEVICE_OFFLINE, "device offline");
        }
        return CloudServer.child(CloudServer.child(device, "ptz"), String.valueOf(request.intParam("channelNo")));
    }

    private static JsonObject turn(JsonObject ptz, String x, String y) throws CloudServer.ApiError {
        try {
            ptz.addProperty("x", Math.min(1, Math.max(0, Double.parseDouble(x))));
            ptz.addProperty("y", Math.min(1, Math.max(0, Double.parseDouble(y))));
        } catch (NumberFormatException e) {
            throw new CloudServer.ApiError(CloudServer.PARAM_ERROR, "bad point");
        }
        return CloudServer.ok();
    }

    /** A PNG of the turning range, shaded by the time it was taken. */
    private static String picture(long takenAt) throws CloudServer.ApiError {
        BufferedImage image = new BufferedImage(96, 24, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, (int) (takenAt & 0x3F3F3F) + x * 0x010101 + y * 0x020000);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new CloudServer.ApiError(CloudServer.NOT_FOUND, "no picture");
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static JsonArray linkedDetectors(CloudServer cloud, String serial, int channelNo) {
        JsonArray names = new JsonArray();
        for (JsonElement element : cloud.list("devices")) {
            JsonObject hub = element.getAsJsonObject();
            if (!hub.has("relatedCameras") || !hub.has("detectors")) {
                continue;
            }
            for (JsonElement camera : hub.getAsJsonArray("relatedCameras")) {
                JsonObject c = camera.getAsJsonObject();
                if (serial.equals(c.get("deviceSerial").getAsString()) && c.get("channelNo").getAsInt() == channelNo) {
                    for (JsonElement detector : hub.getAsJsonArray("detectors")) {
                        String location = detector.getAsJsonObject().get("location").getAsString();
                        if (!location.isEmpty()) {
                            names.add(location);
                        }
                    }
                }
            }
        }
        return names;
    }
}
