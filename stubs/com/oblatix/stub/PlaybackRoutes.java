package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

/**
 * Stand-in cloud requests of the video player and of playback: starting a player (is the device
 * online, is the video password right), and the camera recordings ("recordings" of the data file,
 * in the cloud or on the device's card) of a day: list, delete, collect and download. The data
 * file gives each recording's day as "daysAgo" and its "start" time and length in "minutes"; they
 * are made times when the state loads.
 */
class PlaybackRoutes {

    static final int DEVICE_OFFLINE = 20007;
    static final int PASSWORD_ERROR = 20010;

    static void register(CloudServer cloud) {
        for (JsonElement element : cloud.list("recordings")) {
            JsonObject r = element.getAsJsonObject();
            if (r.has("daysAgo")) {
                long start = LocalDate.now().minusDays(r.remove("daysAgo").getAsLong())
                        .atTime(LocalTime.parse(r.remove("start").getAsString()))
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                r.addProperty("startTime", start);
                r.addProperty("endTime", start + r.remove("minutes").getAsLong() * 60_000L);
            }
        }
        cloud.route("POST", "/api/player/start", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            if (device.get("status").getAsInt() != 1) {
                throw new CloudServer.ApiError(DEVICE_OFFLINE, "device offline");
            }
            if (device.has("videoPassword") && !device.get("videoPassword").getAsString().equals(request.param("password"))) {
                throw new CloudServer.ApiError(PASSWORD_ERROR, "wrong video password");
            }
            long time = Long.parseLong(request.param("startTime"));
            if (time != 0 && recordingAt(cloud, request, time) == null) {
                throw new CloudServer.ApiError(CloudServer.NOT_FOUND, "no recording at " + time);
            }
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/playback/files", request -> {
            long from = LocalDate.parse(request.param("date")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            boolean inCloud = "1".equals(request.param("cloud"));
            JsonArray files = new JsonArray();
            for (JsonElement element : cloud.list("recordings")) {
                JsonObject r = element.getAsJsonObject();
                long start = r.get("startTime").getAsLong();
                if (ofCamera(r, request) && r.get("cloud").getAsBoolean() == inCloud && start >= from && start < from + 86_400_000L) {
                    files.add(r);
                }
            }
            JsonObject answer = CloudServer.ok();
            answer.add("files", files);
            return answer;
        });
        cloud.route("POST", "/api/playback/delete", request -> {
            cloud.list("recordings").remove(file(cloud, request));
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/playback/collect", request -> {
            file(cloud, request).addProperty("collected", true);
            return CloudServer.ok();
        });
        cloud.route("POST", "/api/playback/download", request -> {
            JsonObject answer = CloudServer.ok();
            answer.add("file", file(cloud, request));
            return answer;
        });
    }

    private static boolean ofCamera(JsonObject r, CloudServer.Request request) throws CloudServer.ApiError {
        return r.get("deviceSerial").getAsString().equals(request.param("deviceSerial"))
                && r.get("channelNo").getAsInt() == request.intParam("channelNo");
    }

    private static JsonObject recordingAt(CloudServer cloud, CloudServer.Request request, long time) throws CloudServer.ApiError {
        for (JsonElement element : cloud.list("recordings")) {
            JsonObject r = element.getAsJsonObject();
            if (ofCamera(r, request) && r.get("startTime").getAsLong() <= time && time < r.get("endTime").getAsLong()) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject file(CloudServer cloud, CloudServer.Request request) throws CloudServer.ApiError {
        for (JsonElement element : cloud.list("recordings")) {
            JsonObject r = element.getAsJsonObject();
            if (r.get("fileId").getAsString().equals(request.param("fileId"))) {
                return r;
            }
        }
        throw new CloudServer.ApiError(CloudServer.NOT_FOUND, "no such file");
    }
}
