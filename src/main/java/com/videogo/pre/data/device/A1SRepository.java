/*
 * Wraps A1SApi requests for an alarm hub in DataRequest objects and turns the receiver and
 * defence-plan answers into plain lists. Each method gets a fresh API from api(). Non-zero result
 * codes arrive as VideoGoNetSDKException through RetrofitFactory's checks.
 */
package com.videogo.pre.data.device;

import com.oblatix.ezdatasource.DataRequest;
import com.videogo.pre.http.api.v3.A1SApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.bean.device.ApnInfoResp;
import com.videogo.pre.http.bean.device.DefencePlanResp;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.restful.bean.resp.AlarmReceiverInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud data of an A1S alarm hub: its alarm receivers, its SIM card's APN and its defence plan.
 */
public class A1SRepository {

    /**
     * Builds a new Retrofit client on each call, so the server address LocalInfo holds at that
     * moment is the one used.
     */
    private static A1SApi api() {
        return RetrofitFactory.createV3().create(A1SApi.class);
    }

    public static DataRequest<List<AlarmReceiverInfo>> getReceivers(String deviceSerial) {
        // A null receivers field becomes an empty list, so subscribers never get null; otherwise
        // the parsed list is passed on as it is.
        return new DataRequest<>(api().getReceivers(deviceSerial)
                .map(resp -> resp.receivers == null ? new ArrayList<AlarmReceiverInfo>() : resp.receivers));
    }

    public static DataRequest<BaseRespV3> addReceiver(String deviceSerial, String name, String areaCode, String phone,
                                                      int enableSms, int enablePhone) {
        return new DataRequest<>(api().addReceiver(deviceSerial, name, areaCode, phone, enableSms, enablePhone));
    }

    public static DataRequest<BaseRespV3> modifyReceiver(String deviceSerial, String oldName, String areaCode, String phone,
                                                         String newName, int enableSms, int enablePhone) {
        // oldName picks the receiver to change, and newName is sent in the name field.
        return new DataRequest<>(api().modifyReceiver(deviceSerial, oldName, areaCode, phone, newName, enableSms,
                enablePhone));
    }

    public static DataRequest<BaseRespV3> deleteReceiver(String deviceSerial, String name) {
        return new DataRequest<>(api().deleteReceiver(deviceSerial, name));
    }

    public static DataRequest<ApnInfoResp> getApnInfo(String deviceSerial) {
        return new DataRequest<>(api().getApn(deviceSerial));
    }

    public static DataRequest<List<DefencePlanResp.Plan>> getDefencePlan(String deviceSerial) {
        // Applies the same null-to-empty rule as getReceivers, here to the plans.
        return new DataRequest<>(api().getDefencePlan(deviceSerial)
                .map(resp -> resp.plans == null ? new ArrayList<DefencePlanResp.Plan>() : resp.plans));
    }
}
