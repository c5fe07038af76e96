package com.videogo.pre.http.api.v3;

import com.videogo.pre.http.bean.BaseRespV3;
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

    @GET("v3/device/{deviceSerial}/ipcs")
    Observable<RelatedIpcInfoResp> getIpcs(@Path("deviceSerial") String deviceSerial);

    @PUT("v3/device/{deviceSerial}/whistle/stop")
    Observable<BaseRespV3> stopWhistle(@Path("deviceSerial") String deviceSerial);

    @GET("v3/device/{deviceSerial}/{channelNo}/config")
    Observable<DevConfigResp> getDevConfig(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                           @Query("key") String key);

    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/{channelNo}/config")
    Observable<BaseRespV3> setDevConfig(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                        @Field("key") String key, @Field("value") String value);

    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/{channelNo}/keyvalue")
    Observable<BaseRespV3> setCommonKeyValue(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                             @Field("key") String key, @Field("value") String value);

    /** Dates are "yyyy-MM-dd", both days included. */
    @GET("v3/socket/log")
    Observable<SocketLogInfoResponse> getSocketLogInfo(@Query("startDate") String startDate, @Query("endDate") String endDate,
                                                       @Query("deviceSerial") String deviceSerial);

    @GET("v3/device/{deviceSerial}/whistle")
    Observable<DeviceWhistleResp> getWhistle(@Path("deviceSerial") String deviceSerial);

    /** Removes the device and its cameras from the account. */
    @DELETE("v3/device/{deviceSerial}")
    Observable<BaseRespV3> deleteDevice(@Path("deviceSerial") String deviceSerial);
}
