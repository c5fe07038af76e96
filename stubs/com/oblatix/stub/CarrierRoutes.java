/*
 * Keeps every setting inside the device's JSON object, creating nested objects on demand with
 * CloudServer.child. A missing "leftunlock" counts as 0, so the PIN route rejects every code until
 * that field holds attempts. Each failure lowers the count, never below 0, and a correct code
 * resets it to 3. Alarm receivers are matched by "name": a duplicate POST fails, PUT looks up
 * "oldName", and DELETE of an unknown name fails because removing null returns false. A
 * verification code is removed once checked, so it works only once, and a newer request for the
 * same phone and purpose replaces it.
 */
package com.oblatix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Stand-in cloud requests of a device with a SIM card: mobile data, roaming, the SIM PIN lock,
 * the data reminder, the APN and the alarm receivers; and the SMS verification service, which
 * "sends" a code by printing it and accepts only the last code it issued.
 */
class CarrierRoutes {
    static final int SIM_PIN_ERROR = 106030;
    static final int VERIFY_CODE_ERROR = 1012;

    static void register(CloudServer cloud) {
        cloud.route("GET", "/v3/device/{deviceSerial}/sim", request -> simInfo(cloud.device(request.param("deviceSerial"))));
        cloud.route("PUT", "/v3/device/{deviceSerial}/sim/4g", request -> {
            cloud.device(request.param("deviceSerial")).addProperty("device4GStatus", request.intParam("enable"));
            return CloudServer.ok();
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/sim/roaming", request -> {
            cloud.device(request.param("deviceSerial")).addProperty("roamingStatus", request.intParam("enable"));
            return CloudServer.ok();
        });
        // The SIM's PIN is the device's "simPin"; each wrong code uses up one attempt.
        cloud.route("PUT", "/v3/device/{deviceSerial}/sim/pin", request -> {
            JsonObject device = cloud.device(request.param("deviceSerial"));
            JsonObject pin = CloudServer.child(CloudServer.child(device, "deviceExtStatus"), "deviceStatusPINInfo");
            int left = pin.has("leftunlock") ? pin.get("leftunlock").getAsInt() : 0;
            if (left <= 0 || !request.param("code").equals(device.get("simPin").getAsString())) {
                pin.addProperty("leftunlock", Math.max(0, left - 1));
                throw new CloudServer.ApiError(SIM_PIN_ERROR, "wrong PIN");
            }
            pin.addProperty("enable", request.intParam("enable"));
            pin.addProperty("leftunlock", 3);
            return simInfo(device);
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/sim/traffic", request -> {
            JsonObject traffic = CloudServer.child(CloudServer.child(cloud.device(request.param("deviceSerial")),
                    "deviceExtStatus"), "deviceStatusSimTraffic");
            traffic.addProperty("remind", request.intParam("remind"));
            traffic.addProperty("data_reminder", request.intParam("dataReminder"));
            traffic.addProperty("data_unit", request.param("dataUnit"));
            traffic.addProperty("start_date_for_data_usage_stats", request.intParam("startDate"));
            return CloudServer.ok();
        });
        cloud.route("GET", "/v3/device/{deviceSerial}/sim/apn", request -> {
            JsonObject answer = CloudServer.ok();
            for (String key : new String[]{"apn", "user", "password"}) {
                answer.add(key, CloudServer.child(cloud.device(request.param("deviceSerial")), "apn").get(key));
            }
            return answer;
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/sim/apn", request -> {
            JsonObject apn = CloudServer.child(cloud.device(request.param("deviceSerial")), "apn");
            for (String key : new String[]{"apn", "user", "password"}) {
                apn.addProperty(key, request.param(key));
            }
            return CloudServer.ok();
        });

        cloud.route("GET", "/v3/device/{deviceSerial}/receivers", request -> {
            JsonObject answer = CloudServer.ok();
            answer.add("receivers", receivers(cloud.device(request.param("deviceSerial"))));
            return answer;
        });
        cloud.route("POST", "/v3/device/{deviceSerial}/receivers", request -> {
            JsonArray receivers = receivers(cloud.device(request.param("deviceSerial")));
            if (find(receivers, request.param("name")) != null) {
                throw new CloudServer.ApiError(CloudServer.PARAM_ERROR, "receiver exists");
            }
            JsonObject receiver = new JsonObject();
            fill(receiver, request);
            receivers.add(receiver);
            return CloudServer.ok();
        });
        cloud.route("PUT", "/v3/device/{deviceSerial}/receivers", request -> {
            JsonObject receiver = find(receivers(cloud.device(request.param("deviceSerial"))), request.param("oldName"));
            if (receiver == null) {
                throw new CloudServer.ApiError(CloudServer.NOT_FOUND, "no such receiver");
            }
            fill(receiver, request);
            return CloudServer.ok();
        });
        cloud.route("DELETE", "/v3/device/{deviceSerial}/receivers", request -> {
            JsonArray receivers = receivers(cloud.device(request.param("deviceSerial")));
            if (!receivers.remove(find(receivers, request.param("name")))) {
                throw new CloudServer.ApiError(CloudServer.NOT_FOUND, "no such receiver");
            }
            return CloudServer.ok();
        });

        // Issued codes are kept under "smsCodes", by phone and purpose.
        cloud.route("POST", "/v3/sms/code", request -> {
            String code = String.format("%06d", new SecureRandom().nextInt(1000000));
            CloudServer.child(cloud.state, "smsCodes").addProperty(request.param("phone") + "/" + request.param("bizType"), code);
            System.out.println("stand-in SMS to +" + request.param("phone") + ": code " + code);
            return CloudServer.ok();
        });
        cloud.route("POST", "/v3/sms/code/check", request -> {
            JsonObject codes = CloudServer.child(cloud.state, "smsCodes");
            String key = request.param("phone") + "/" + request.param("bizType");
            if (!codes.has(key) || !codes.get(key).getAsString().equals(request.param("code"))) {
                throw new CloudServer.ApiError(VERIFY_CODE_ERROR, "wrong verification code");
            }
            codes.remove(key);
            return CloudServer.ok();
        });
    }

    private static JsonObject simInfo(JsonObject device) {
        JsonObject ext = CloudServer.child(device, "deviceExtStatus");
        JsonObject answer = CloudServer.ok();
        answer.add("simTraffic", ext.get("deviceStatusSimTraffic"));
        answer.add("pinInfo", ext.get("deviceStatusPINInfo"));
        return answer;
    }

    private static JsonArray receivers(JsonObject device) {
        if (!device.has("receivers")) {
            device.add("receivers", new JsonArray());
        }
        return device.getAsJsonArray("receivers");
    }

    private static JsonObject find(JsonArray receivers, String name) {
        for (JsonElement receiver : receivers) {
            if (name.equals(receiver.getAsJsonObject().get("name").getAsString())) {
                return receiver.getAsJsonObject();
            }
        }
        return null;
    }

    private static void fill(JsonObject receiver, CloudServer.Request request) throws CloudServer.ApiError {
        receiver.addProperty("name", request.param("name"));
        receiver.addProperty("areaCode", request.param("areaCode"));
        receiver.addProperty("phone", request.param("phone"));
        receiver.addProperty("enableSms", request.intParam("enableSms"));
        receiver.addProperty("enablePhone", request.intParam("enablePhone"));
    }
}
