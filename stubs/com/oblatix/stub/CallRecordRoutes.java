/*
 * Serves each device's call records from the shared "callRecords" list, where records() fills in
 * defaults when a record is first read. Removing "hoursAgo" means each record's clip is added only
 * once. The GET route keeps records whose "callingTime" is earlier than "leastTime" and whose
 * "msgStatus" matches, with -1 matching any. The times compare as text, which orders correctly
 * because "yyyy-MM-dd HH:mm:ss" has a fixed width. It then sorts newest first and cuts the list to
 * "pageSize". The PUT route marks every record of the device read.
 */
package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Stand-in cloud requests of door bell and cat-eye call records ("callRecords": deviceSerial,
 * msgStatus 0 unread / 1 read, and optionally faceRect, memberName, answerUser, duration). An
 * entry's age in hours ("hoursAgo") is made its "callingTime" when first asked for, its clip of
 * "duration" seconds then becomes one of the cloud "recordings" the player plays, and an entry
 * without "picUrl" gets the placeholder picture: a data URL of a PNG with an orange left half and
 * a blue right half.
 */
class CallRecordRoutes {

    static void register(CloudServer cloud) {
        cloud.route("GET", "/v3/bellcall/{deviceSerial}/records", request -> {
            String serial = cloud.device(request.param("deviceSerial")).get("deviceSerial").getAsString();
            String leastTime = request.params.getOrDefault("leastTime", "");
            int msgStatus = request.intParam("msgStatus");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : records(cloud, serial)) {
                if ((leastTime.isEmpty() || record.get("callingTime").getAsString().compareTo(leastTime) < 0)
                        && (msgStatus == -1 || msgStatus == record.get("msgStatus").getAsInt())) {
                    records.add(record);
                }
            }
            records.sort((a, b) -> b.get("callingTime").getAsString().compareTo(a.get("callingTime").getAsString()));
            JsonArray data = new JsonArray();
            records.stream().limit(request.intParam("pageSize")).forEach(data::add);
            JsonObject answer = CloudServer.ok();
            answer.add("data", data);
            return answer;
        });
        cloud.route("PUT", "/v3/bellcall/{deviceSerial}/read", request -> {
            for (JsonObject record : records(cloud, cloud.device(request.param("deviceSerial")).get("deviceSerial").getAsString())) {
                record.addProperty("msgStatus", 1);
            }
            return CloudServer.ok();
        });
    }

    private static List<JsonObject> records(CloudServer cloud, String serial) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : cloud.list("callRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (!serial.equals(record.get("deviceSerial").getAsString())) {
                continue;
            }
            if (record.has("hoursAgo")) {
                long time = (System.currentTimeMillis() - record.remove("hoursAgo").getAsLong() * 3600_000L) / 1000 * 1000;
                record.addProperty("callingTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time)));
                if (record.has("duration")) {
                    JsonObject clip = new JsonObject();
                    clip.addProperty("fileId", "call-" + serial + "-" + time);
                    clip.addProperty("deviceSerial", serial);
                    clip.addProperty("channelNo", 1);
                    clip.addProperty("startTime", time);
                    clip.addProperty("endTime", time + record.get("duration").getAsLong() * 1000);
                    clip.addProperty("cloud", true);
                    cloud.list("recordings").add(clip);
                }
            }
            if (!record.has("picUrl")) {
                record.addProperty("picUrl", PICTURE);
            }
            if (!record.has("msgStatus")) {
                record.addProperty("msgStatus", 0);
            }
            records.add(record);
        }
        return records;
    }

    private static final String PICTURE = picture();

    private static String picture() {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 90; y++) {
                image.setRGB(x, y, x < 80 ? 0xFF8C00 : 0x1E64C8);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
