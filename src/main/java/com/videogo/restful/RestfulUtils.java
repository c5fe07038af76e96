package com.videogo.restful;

import com.google.gson.JsonObject;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BooleanResponse;

/**
 * Sends a request form through VideoGoNetSDK and turns the answer into the caller's result.
 */
public class RestfulUtils {
    /** The last flag is not used by this client. */
    public static Object doRequest(AlarmLightRequest request, String path, BooleanResponse response, boolean flag)
            throws VideoGoNetSDKException {
        return response.parse(VideoGoNetSDK.getInstance().request(path, JsonObject.class, request.params));
    }
}
