package com.videogo.pre.http.api.v3;

import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.bean.device.AlarmReceiversResp;
import com.videogo.pre.http.bean.device.ApnInfoResp;
import com.videogo.pre.http.bean.device.DefencePlanResp;
import com.videogo.pre.http.bean.device.SimInfoResp;

import io.reactivex.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The cloud's v3 requests for a device with a SIM card (the A1S alarm hub): mobile data,
 * roaming, SIM PIN, data reminder, APN, the alarm receivers and the defence plan. A result code other than 0
 * reaches the observer as a VideoGoNetSDKException (see RetrofitFactory).
 */
public interface A1SApi {

    /** The data reminder and the PIN lock state. */
    @GET("v3/device/{deviceSerial}/sim")
    Observable<SimInfoResp> getSimInfo(@Path("deviceSerial") String deviceSerial);

    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/sim/4g")
    Observable<BaseRespV3> set4GEnable(@Path("deviceSerial") String deviceSerial, @Field("enable") int enable);

    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/sim/roaming")
    Observable<BaseRespV3> setRoamingEnable(@Path("deviceSerial") String deviceSerial, @Field("enable") int enable);

    /** Answers the PIN state after the change; a wrong code answers 106030. */
    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/sim/pin")
    Observable<SimInfoResp> setSimPin(@Path("deviceSerial") String deviceSerial, @Field("enable") int enable,
                                      @Field("code") String code);

    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/sim/traffic")
    Observable<BaseRespV3> setSimTraffic(@Path("deviceSerial") String deviceSerial, @Field("remind") int remind,
                                         @Field("dataReminder") int dataReminder, @Field("dataUnit") String dataUnit,
                                         @Field("startDate") int startDate);

    @GET("v3/device/{deviceSerial}/sim/apn")
    Observable<ApnInfoResp> getApn(@Path("deviceSerial") String deviceSerial);

    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/sim/apn")
    Observable<BaseRespV3> setApn(@Path("deviceSerial") String deviceSerial, @Field("apn") String apn,
                                  @Field("user") String user, @Field("password") String password);

    @GET("v3/device/{deviceSerial}/receivers")
    Observable<AlarmReceiversResp> getReceivers(@Path("deviceSerial") String deviceSerial);

    @FormUrlEncoded
    @POST("v3/device/{deviceSerial}/receivers")
    Observable<BaseRespV3> addReceiver(@Path("deviceSerial") String deviceSerial, @Field("name") String name,
                                       @Field("areaCode") String areaCode, @Field("phone") String phone,
                                       @Field("enableSms") int enableSms, @Field("enablePhone") int enablePhone);

    /** oldName names the receiver that is changed. */
    @FormUrlEncoded
    @PUT("v3/device/{deviceSerial}/receivers")
    Observable<BaseRespV3> modifyReceiver(@Path("deviceSerial") String deviceSerial, @Field("oldName") String oldName,
                                          @Field("areaCode") String areaCode, @Field("phone") String phone,
                                          @Field("name") String name, @Field("enableSms") int enableSms,
                                          @Field("enablePhone") int enablePhone);

    @DELETE("v3/device/{deviceSerial}/receivers")
    Observable<BaseRespV3> deleteReceiver(@Path("deviceSerial") String deviceSerial, @Query("name") String name);

    /** Sends an SMS code to phone (digits with the country code) for the given purpose. */
    @FormUrlEncoded
    @POST("v3/sms/code")
    Observable<BaseRespV3> sendVerifyCode(@Field("phone") String phone, @Field("bizType") String bizType);

    /** Answers 0 only for the last code sent to phone for bizType; a wrong code answers 1012. */
    @FormUrlEncoded
    @POST("v3/sms/code/check")
    Observable<BaseRespV3> checkVerifyCode(@Field("phone") String phone, @Field("bizType") String bizType,
                                           @Field("code") String code);

    @GET("v3/device/{deviceSerial}/defence/plan")
    Observable<DefencePlanResp> getDefencePlan(@Path("deviceSerial") String deviceSerial);
}
