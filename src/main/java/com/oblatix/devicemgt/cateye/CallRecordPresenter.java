/*
 * Calls the device API for call records and for marking them read. getBellCallRecordInfos passes
 * the cursor time, the status filter and the page size through unchanged, and hands resp.getData()
 * or the error to the view. updateAllMsgStatus does not report to the view and only logs failures.
 * Both requests go through BasePresenter.subscribeAsync.
 */
package com.oblatix.devicemgt.cateye;

import android.content.Context;

import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.bean.device.BellCallRecordResp;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fetches pages of a device's call records for the list and marks the records read.
 */
public class CallRecordPresenter extends BasePresenter implements CallRecordContract.Presenter {

    private static final String TAG = CallRecordPresenter.class.getSimpleName();
    private final CallRecordContract.BellCallRecordView mView;
    /**
     * Created at field initialization, so it is ready before the constructor body runs.
     */
    private final DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public CallRecordPresenter(Context context, CallRecordContract.BellCallRecordView view) {
        mView = view;
    }

    @Override
    public void getBellCallRecordInfos(String deviceSerial, String leastTime, int msgStatus, int pageSize) {
        subscribeAsync(mDeviceApi.getBellCallRecordInfos(deviceSerial, leastTime, msgStatus, pageSize), new Observer<BellCallRecordResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BellCallRecordResp resp) {
                // The page is handed over as returned; any paging against leastTime is left to the
                // view.
                mView.getBellCallRecordInfosSuccess(resp.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The raw Throwable is passed on without being converted into an SDK exception.
                mView.getBellCallRecordInfosFail(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void updateAllMsgStatus(String deviceSerial) {
        subscribeAsync(mDeviceApi.updateAllMsgStatus(deviceSerial), new Observer<BaseRespV3>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseRespV3 resp) {
            }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged under TAG, and the view is not told.
                LogUtil.infoLog(TAG, "updateAllMsgStatus onError " + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
