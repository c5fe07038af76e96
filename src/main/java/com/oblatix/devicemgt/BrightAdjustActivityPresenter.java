/*
 * configBright converts the channel number and sends a common key-value update with the key
 * "luminance" and the value as text, through the V3 device API. It then reports the result to the
 * view. On success it passes back the luminance that was sent, so the view can show the new value
 * without reading it again.
 */
package com.oblatix.devicemgt;

import android.content.Context;

import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.ui.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Sets a device's light brightness, the "luminance" of its status, in percent.
 */
public class BrightAdjustActivityPresenter extends BasePresenter implements BrightAdjustActivityContract.Presenter {
    private final BrightAdjustActivityContract.View mView;
    private final DeviceApi mDeviceApi;

    public BrightAdjustActivityPresenter(Context context, BrightAdjustActivityContract.View view) {
        mView = view;
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public void configBright(String deviceId, String channelNo, final int luminance) {
        // channelNo must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException before any request otherwise; "1" becomes 1. The luminance travels
        // as text, so 80 is sent as "80".
        subscribeAsync(mDeviceApi.setCommonKeyValue(deviceId, Integer.parseInt(channelNo), "luminance", String.valueOf(luminance)),
                new Observer<BaseRespV3>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseRespV3 resp) {
                        // The value reported is the one requested, not one read from the response.
                        mView.configBrightSuccess(resp, luminance);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.configBrightFail(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
