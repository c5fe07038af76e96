/*
 * Turns one device function on or off for a channel and reports back through a single view
 * callback. Both outcomes go to switchDeviceStatusSuccess. After a response its first argument is
 * resp.httpCode, and after an error it is the exception's error code or NETWORK_ERROR, so the view
 * tells them apart by comparing the code with 200. enable is passed through unchanged so the view
 * knows which state was asked for.
 */
package com.oblatix.devicemgt.body;

import android.content.Context;

import com.videogo.exception.BaseException;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.ui.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Switches a device function (type 200: human detection) on or off. The view gets the answer's
 * HTTP status (200 on success) or the error code, with the asked state.
 */
public class DetectionPeopleSettingPresenter extends BasePresenter implements DetectionPeopleSettingContract.Presenter {
    private final DetectionPeopleSettingContract.View mView;
    private final DeviceApi mDeviceApi;

    public DetectionPeopleSettingPresenter(Context context, DetectionPeopleSettingContract.View view) {
        mView = view;
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public void switchDeviceStatus(String deviceId, int channelNo, final int enable, int type) {
        // type selects which function is switched, and enable is the requested state; both are
        // sent as given.
        subscribeAsync(mDeviceApi.setSwitchStatus(deviceId, channelNo, enable, type), new Observer<BaseRespV3>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseRespV3 resp) {
                // The body's httpCode is handed on unchecked, so a non-200 answer also arrives
                // here.
                mView.switchDeviceStatusSuccess(resp.httpCode, enable);
            }

            @Override
            public void onError(Throwable e) {
                // A BaseException supplies its own error code, and any other Throwable is reported
                // as NETWORK_ERROR.
                mView.switchDeviceStatusSuccess(e instanceof BaseException ? ((BaseException) e).getErrorCode()
                        : VideoGoNetSDK.NETWORK_ERROR, enable);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
