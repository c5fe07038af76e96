/*
 * At registration each hoursAgo becomes a time in epoch milliseconds; the log request returns
 * entries from local midnight of startDate up to, but not including, the midnight after endDate.
 */
package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Stand-in cloud requests of smart sockets: the on/off history ("socketLog" of a device). The
 * data file gives each entry's age in hours ("hoursAgo"); it is made a time when the state loads.
 */
class SocketRoutes {

    static void register(CloudServer cloud) {
        long now = System.currentTimeMillis();
        for (JsonElement device : cloud.list("devices")) {
            JsonObject d = device.getAsJsonObject();
            if (d.has("socketLog")) {
                for (JsonElement entry : d.getAsJsonArray("socketLog")) {
                    JsonObject e = entry.getAsJsonObject();
                    if (e.has("hoursAgo")) {
                        e.addProperty("time", now - e.remove("hoursAgo").getAsLong() * 3600_000L);
                    }
                }
            }
        }
        cloud.route("GET", "/v3/socket/log", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            long from = startOf(LocalDate.parse(request.param("startDate")));
            long to = startOf(LocalDate.parse(request.param("endDate")).plusDays(1));
            JsonArray data = new JsonArray();
            if (device.has("socketLog")) {
                for (JsonElement entry : device.getAsJsonArray("socketLog")) {
                    long time = entry.getAsJsonObject().get("time").getAsLong();
                    if (time >= from && time < to) {
                        data.add(entry);
                    }
                }
            }
            JsonObject answer = CloudServer.ok();
            answer.add("data", data);
            return answer;
        });
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
