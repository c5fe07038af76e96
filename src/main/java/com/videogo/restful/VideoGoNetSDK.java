package com.videogo.restful;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.restful.model.devicemgr.DeviceStatus;
import com.videogo.util.LocalInfo;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The cloud's blocking requests: a form POST to the server of LocalInfo with the session, whose
 * JSON answer carries "resultCode" (0: success) and "resultDes". Other codes are thrown as
 * VideoGoNetSDKException.
 */
public class VideoGoNetSDK {

    /** The request did not reach the server or its answer was unreadable. */
    public static final int NETWORK_ERROR = 99991;

    private static final VideoGoNetSDK INSTANCE = new VideoGoNetSDK();

    private final Gson gson = new Gson();

    public static VideoGoNetSDK getInstance() {
        return INSTANCE;
    }

    /** The session id. */
    public static String getSessionId() {
        return LocalInfo.getInstance().getSessionId();
    }

    /** The account's devices and their cameras, or one device's when a serial is asked for. */
    public static class DeviceListResp {
        public List<DeviceInfoEx> devices;
        public List<CameraInfoEx> cameras;
    }

    static class DeviceStatusResp {
        DeviceStatus status;
    }

    public DeviceListResp getDeviceList() throws VideoGoNetSDKException {
        return request("/api/device/list", DeviceListResp.class);
    }

    public DeviceListResp getDeviceInfo(String deviceSerial) throws VideoGoNetSDKException {
        return request("/api/device/info", DeviceListResp.class, "deviceSerial", deviceSerial);
    }

    public DeviceStatus getDeviceStatus(String deviceSerial) throws VideoGoNetSDKException {
        return request("/api/device/status", DeviceStatusResp.class, "deviceSerial", deviceSerial).status;
    }

    /** Posts the name/value pairs to the path and reads the answer as the given type. */
    public <T> T request(String path, Class<T> type, String... params) throws VideoGoNetSDKException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder()
                .url(LocalInfo.getInstance().getServerUrl() + path)
                .post(form.build())
                .build();
        JsonObject json;
        try (Response response = RetrofitFactory.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new VideoGoNetSDKException(response.message(), response.code());
            }
            json = gson.fromJson(response.body().string(), JsonObject.class);
        } catch (IOException | RuntimeException e) {
            throw new VideoGoNetSDKException(String.valueOf(e.getMessage()), NETWORK_ERROR);
        }
        int code = json.has("resultCode") ? json.get("resultCode").getAsInt() : NETWORK_ERROR;
        if (code != 0) {
            String des = json.has("resultDes") ? json.get("resultDes").getAsString() : "";
            throw new VideoGoNetSDKException(des, code);
        }
        return gson.fromJson(json, type);
    }

    /** request() in the background; the answer, or the error code, comes back on the main thread. */
    public static <T> void requestAsync(String path, Class<T> type, Consumer<T> done, Consumer<Integer> failed, String... params) {
        Observable.fromCallable(() -> INSTANCE.request(path, type, params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(done, e -> failed.accept(e instanceof BaseException ? ((BaseException) e).getErrorCode() : NETWORK_ERROR));
    }
}
