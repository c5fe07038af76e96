/*
 * Sends whistle changes for a device to the cloud API and reports each outcome to the view. Each
 * setter builds one DeviceApi request and subscribes a ResultObserver through subscribeAsync.
 * onNext calls the view's success method; onError calls its failure method with a code from
 * errorCode and a generic failure text.
 */
package com.oblatix.devicemgt;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatix.R;
import com.videogo.exception.BaseException;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.pre.model.device.ChannelWhistle;
import com.videogo.pre.model.device.DeviceWhistle;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.ui.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Writes a device's whistle (status, duration, volume) and which of its channels whistle.
 */
public class WhistleSettingPresenter extends BasePresenter implements WhistleSettingContract.Presenter {
    private final Context mContext;
    private final WhistleSettingContract.View mView;
    private final DeviceApi mDeviceApi;

    public WhistleSettingPresenter(Context context, WhistleSettingContract.View view) {
        mContext = context;
        mView = view;
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public void setWhistleStatus(final DeviceWhistle deviceWhistle) {
        subscribeAsync(mDeviceApi.setWhistle(deviceWhistle.getDeviceSerial(), deviceWhistle.getStatus(),
                deviceWhistle.getDuration(), deviceWhistle.getVolume()), new ResultObserver() {
            @Override
            public void onNext(BaseRespV3 resp) {
                // Success hands back the object that was sent, not data from the response.
                mView.setWhistleStatusSuccess(deviceWhistle);
            }

            @Override
            public void onError(Throwable e) {
                mView.setWhistleStatusFail(errorCode(e), mContext.getString(R.string.operational_fail));
            }
        });
    }

    @Override
    public void setChannelWhistle(String deviceSerial, List<ChannelWhistle> channelWhistles) {
        // The channel list goes as one JSON string made by Gson.
        subscribeAsync(mDeviceApi.setChannelWhistle(deviceSerial, new Gson().toJson(channelWhistles)), new ResultObserver() {
            @Override
            public void onNext(BaseRespV3 resp) {
                mView.setChannelWhistleSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.setChannelWhistleFail(errorCode(e), mContext.getString(R.string.operational_fail));
            }
        });
    }

    /**
     * A BaseException supplies its own error code; any other error, such as a network failure, is
     * reported as NETWORK_ERROR.
     */
    static int errorCode(Throwable e) {
        return e instanceof BaseException ? ((BaseException) e).getErrorCode() : VideoGoNetSDK.NETWORK_ERROR;
    }

    /**
     * Gives empty onSubscribe and onComplete, so each request supplies only onNext and onError;
     * the subscription is not kept.
     */
    abstract static class ResultObserver implements Observer<BaseRespV3> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onComplete() {
        }
    }
}
