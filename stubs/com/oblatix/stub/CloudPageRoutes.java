package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in cloud web pages: the cloud storage page of a device ("/cloud/mallAuth"), where storage
 * is bought, and its payment ("/cloud/pay"). Payment stands in for billing and is never made: the
 * device's "cloudServiceStatus" stays as it is. Both pages offer the link back to the app,
 * "shipin7://mobileCloud?info=[{"serial":..,"state":..}]", with the device's state.
 */
class CloudPageRoutes {

    static void register(CloudServer cloud) {
        cloud.route("GET", "/cloud/mallAuth", request -> {
            JsonObject device = cloud.device(request.param("subSerial"));
            String pay = "/cloud/pay?sessionId=" + request.param("sessionId") + "&subSerial=" + request.param("subSerial");
            return page(device, "<p>Cloud storage: " + (state(device) == 1 ? "active" : "none")
                    + "</p><p><a href=\"" + pay + "\">Buy cloud storage</a></p>");
        });
        cloud.route("GET", "/cloud/pay", request ->
                page(cloud.device(request.param("subSerial")), "<p>Payment not made: the order is unpaid.</p>"));
    }

    private static int state(JsonObject device) {
        return device.has("cloudServiceStatus") ? device.get("cloudServiceStatus").getAsInt() : 0;
    }

    private static JsonObject page(JsonObject device, String body) {
        JsonObject info = new JsonObject();
        info.add("serial", device.get("deviceSerial"));
        info.addProperty("state", state(device));
        JsonArray infos = new JsonArray();
        infos.add(info);
        String back = "shipin7://mobileCloud?info=" + URLEncoder.encode(infos.toString(), StandardCharsets.UTF_8);
        JsonObject answer = CloudServer.ok();
        answer.addProperty(CloudServer.PAGE, "<html><head><title>" + device.get("deviceName").getAsString()
                + "</title></head><body>" + body + "<p><a href=\"" + back + "\">Back to the app</a></p></body></html>");
        return answer;
    }
}
