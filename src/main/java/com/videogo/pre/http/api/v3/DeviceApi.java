/*
 * Declares the v3 device endpoints as Retrofit methods whose Observables RetrofitFactory adapts.
 * Each request is built from the path, query and form annotations, and each answer comes back as
 * the typed body. Methods with @Field parameters need @FormUrlEncoded, which sends those fields as
 * a form body; the requests without fields send none.
 */
package com.videogo.pre.http.api.v3;

import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.bean.device.BellCallRecordResp;
import com.videogo.pre.http.bean.device.ChimeInfo;
import com.videogo.pre.http.bean.device.DevConfigResp;
import com.videogo.pre.http.bean.device.DeviceWhistleResp;
import com.videogo.pre.http.bean.device.RelatedIpcInfoResp;
import com.videogo.pre.http.bean.device.SocketLogInfoResponse;

import io.reactivex.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The cloud's v3 device requests. A result code other than 0 reaches the observer as a
 * VideoGoNetSDKException carrying that code (see RetrofitFactory).
 */
public interface DeviceApi {

    /**
     * Answers the cameras linked to the device in relatedIpcInfos.
     */
    @GET("v3/device/{deviceSerial}/ipcs")
    Observable<RelatedIpcInfoResp> getIpcs(@Path("deviceSerial") String deviceSerial);

    /**
     * Takes only the serial in the path, so no form body is sent.
     */
    @PUT("v3/device/{deviceSerial}/whistle/stop")
    Observable<BaseRespV3> stopWhistle(@Path("deviceSerial") String deviceSerial);

    /**
     * Sends one key per request as a query, and the value comes back as text in
     * DevConfigResp.valueInfo. For example, DeviceBiz asks for "battery_mode" and parses the
     * answer as an integer.
     */
    @GET("v3/device/{deviceSerial}/{channelNo}/config")
    Observable<DevConfigResp> getDevConfig(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                           @Query("key") String key);

    /**
     * The value always travels as text, so the caller converts numeric settings, as DeviceBiz does
     * with String.valueOf(mode).
     */
    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/{channelNo}/config")
    Observable<BaseRespV3> setDevConfig(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                        @Field("key") String key, @Field("value") String value);

    /**
     * Takes the same fields as setDevConfig but goes to the keyvalue path rather than config, so
     * it reaches a different endpoint.
     */
    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/{channelNo}/keyvalue")
    Observable<BaseRespV3> setCommonKeyValue(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                             @Field("key") String key, @Field("value") String value);

    /** Dates are "yyyy-MM-dd", both days included. */
    @GET("v3/socket/log")
    Observable<SocketLogInfoResponse> getSocketLogInfo(@Query("startDate") String startDate, @Query("endDate") String endDate,
                                                       @Query("deviceSerial") String deviceSerial);

    /** A door bell's chime: type (0 unset, 1 mechanical, 2 electronic, 3 none) and ring seconds. */
    @GET("v3/devices/{deviceSerial}/chime")
    Observable<ChimeInfo> getChimeInfo(@Path("deviceSerial") String deviceSerial);

    /**
     * type and duration follow the meanings given for getChimeInfo, with duration in seconds.
     */
    @FormUrlEncoded
    @PUT("v3/devices/{deviceSerial}/chime")
    Observable<BaseRespV3> setChimeInfo(@Path("deviceSerial") String deviceSerial, @Field("type") int type,
                                        @Field("duration") int duration);

    /**
     * Sets the device's own siren state with a duration and a volume; the channel sirens are set
     * separately through setChannelWhistle.
     */
    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/whistle")
    Observable<BaseRespV3> setWhistle(@Path("deviceSerial") String deviceSerial, @Field("status") int status,
                                      @Field("duration") int duration, @Field("volume") int volume);

    /** channelWhistles: the JSON list of {channelNo, status}. */
    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/whistle/channels")
    Observable<BaseRespV3> setChannelWhistle(@Path("deviceSerial") String deviceSerial,
                                             @Field("channelWhistles") String channelWhistles);

    /** Switches a device function on (1) or off (0); type 200 is human detection. */
    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/{channelNo}/switch")
    Observable<BaseRespV3> setSwitchStatus(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                           @Field("enable") int enable, @Field("type") int type);

    /**
     * Changes one setting of a detector on the device; the two serials, the key and the int value
     * match the fields that DetectorSettingInfo holds.
     */
    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/detector/{detectorSerial}")
    Observable<BaseRespV3> setDetectorInfo(@Path("deviceSerial") String deviceSerial,
                                           @Path("detectorSerial") String detectorSerial,
                                           @Field("key") String key, @Field("value") int value);

    /** Newest first, older than leastTime ("" for the newest); msgStatus -1 for read and unread. */
    @GET("v3/bellcall/{deviceSerial}/records")
    Observable<BellCallRecordResp> getBellCallRecordInfos(@Path("deviceSerial") String deviceSerial, @Query("leastTime") String leastTime,
                                                          @Query("msgStatus") int msgStatus, @Query("pageSize") int pageSize);

    /**
     * Marks all call records of the device as read, with everything needed carried in the path.
     */
    @PUT("v3/bellcall/{deviceSerial}/read")
    Observable<BaseRespV3> updateAllMsgStatus(@Path("deviceSerial") String deviceSerial);

    /**
     * Answers the device siren and each channel's siren state, the same data that setWhistle and
     * setChannelWhistle change.
     */
    @GET("v3/device/{deviceSerial}/whistle")
    Observable<DeviceWhistleResp> getWhistle(@Path("deviceSerial") String deviceSerial);

    /** Removes the device and its cameras from the account. */
    @DELETE("v3/device/{deviceSerial}")
    Observable<BaseRespV3> deleteDevice(@Path("deviceSerial") String deviceSerial);
}
