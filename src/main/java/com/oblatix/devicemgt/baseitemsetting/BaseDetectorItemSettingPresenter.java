/*
 * Sends one detector setting to the server and reports the outcome to the view. The request runs
 * through BasePresenter.subscribeAsync. After a response the view gets the detector serial and the
 * value that was sent, not a value read back. After a failure the view gets a
 * VideoGoNetSDKException.
 */
package com.oblatix.devicemgt.baseitemsetting;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.ui.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Writes one setting (key and value) of a detector of a device.
 */
public class BaseDetectorItemSettingPresenter extends BasePresenter implements BaseDetectorItemSettingContract.Presenter {
    private final BaseDetectorItemSettingContract.View mView;
    /**
     * Built once per presenter and reused for every setDetectorInfo call.
     */
    private final DeviceApi mDeviceApi;

    public BaseDetectorItemSettingPresenter(BaseDetectorItemSettingContract.View view) {
        mView = view;
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public void setDetectorInfo(String deviceSerial, final String detectorSerial, String key, final Integer value) {
        subscribeAsync(mDeviceApi.setDetectorInfo(deviceSerial, detectorSerial, key, value), new Observer<BaseRespV3>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseRespV3 resp) {
                // Reaching onNext counts as success, and the view receives the value this call
                // sent.
                mView.setDetectorInfoSuccess(detectorSerial, value);
            }

            @Override
            public void onError(Throwable e) {
                // A VideoGoNetSDKException passes through unchanged, and any other error is
                // wrapped with NETWORK_ERROR and its message. String.valueOf turns a null message
                // into the text "null" instead of passing null.
                mView.setDetectorInfoFail(e instanceof VideoGoNetSDKException ? (VideoGoNetSDKException) e
                        : new VideoGoNetSDKException(String.valueOf(e.getMessage()), VideoGoNetSDK.NETWORK_ERROR));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
