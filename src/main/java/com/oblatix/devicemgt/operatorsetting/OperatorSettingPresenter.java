/*
 * Each setter shows a wait dialog and runs one A1SApi call through subscribeAsync. On success it
 * dismisses the dialog and calls the matching View callback; failures fall to SimpleObserver's
 * toast. SIM answers are written into the DeviceManager-cached DeviceInfoEx via saveSimInfo, and
 * extStatus creates the ext status when it is absent. getSimTrafficInfo and flowRemindEnable share
 * mSimInfoLoad, so a reminder save cancels any fetch still running.
 */
package com.oblatix.devicemgt.operatorsetting;

import android.content.Context;

import com.oblatix.R;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.api.v3.A1SApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.bean.device.SimInfoResp;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.restful.model.devicemgr.DeviceStatus;
import com.videogo.restful.model.devicemgr.DeviceStatusPINInfo;
import com.videogo.restful.model.devicemgr.DeviceStatusSimTraffic;
import com.videogo.ui.BasePresenter;
import com.videogo.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Changes a 4G device's carrier settings on the cloud. The SIM answers (data reminder, PIN state)
 * are kept in the cached device's ext status, from which the screens draw.
 */
public class OperatorSettingPresenter extends BasePresenter implements OperatorSettingContract.Presenter {
    /** The cloud's answer to a wrong SIM PIN. */
    public static final int ERROR_SIM_PIN = 106030;

    private final Context mContext;
    private final OperatorSettingContract.View mView;
    private final A1SApi mApi;
    /** The running fetch of the SIM state; a save drops it, so its older answer cannot undo the save. */
    private Disposable mSimInfoLoad;

    public OperatorSettingPresenter(Context context, OperatorSettingContract.View view) {
        mContext = context;
        mView = view;
        // The API proxy is created once per presenter and reused by every call.
        mApi = RetrofitFactory.createV3().create(A1SApi.class);
    }

    /** Fetches the data reminder and PIN state into the cached device; then redraws the reminder. */
    public void getSimTrafficInfo(final String deviceId) {
        subscribeAsync(mApi.getSimInfo(deviceId), new SimpleObserver<SimInfoResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This replaces SimpleObserver's empty onSubscribe so that flowRemindEnable can
                // cancel the fetch.
                mSimInfoLoad = d;
            }

            @Override
            public void onNext(SimInfoResp resp) {
                DeviceStatusSimTraffic simTraffic = saveSimInfo(deviceId, resp);
                // An answer without SIM traffic data redraws the reminder as 0 (off).
                mView.flowRemindEnable(simTraffic == null ? 0 : simTraffic.getRemind());
            }
        });
    }

    @Override
    public void mobileCellularNetworkEnable(String deviceId, final int status) {
        mView.showWaitingDialog("");
        subscribeAsync(mApi.set4GEnable(deviceId, status), new SimpleObserver<BaseRespV3>() {
            @Override
            public void onNext(BaseRespV3 resp) {
                mView.dismissWaitingDialog();
                // The view is given the status that was sent, not a value read back from the
                // server.
                mView.mobileCellularNetworkEnableSuccess(status);
            }
        });
    }

    @Override
    public void dataRoamingEnable(String deviceId, final int status) {
        mView.showWaitingDialog("");
        subscribeAsync(mApi.setRoamingEnable(deviceId, status), new SimpleObserver<BaseRespV3>() {
            @Override
            public void onNext(BaseRespV3 resp) {
                mView.dismissWaitingDialog();
                mView.dataRoamingEnableSuccess(status);
            }
        });
    }

    /**
     * On a wrong PIN the state is fetched again, so the view reads the attempts now left.
     */
    @Override
    public void simPINLockEnable(final String deviceId, DeviceStatusPINInfo pinInfo) {
        // The refetch runs on every failure of setSimPin, not only on a wrong PIN. Its answer is
        // saved, then the original error is raised again, so onError sees the set's failure. If
        // the refetch itself fails, its error replaces the original. Example: a wrong PIN fails
        // with 106030, the state holding the remaining attempts is saved, and onError reports
        // isPINError as true.
        Observable<SimInfoResp> observable = mApi.setSimPin(deviceId, pinInfo.getEnable(), pinInfo.getCode())
                .onErrorResumeNext((Throwable e) -> mApi.getSimInfo(deviceId).flatMap(resp -> {
                    saveSimInfo(deviceId, resp);
                    return Observable.<SimInfoResp>error(e);
                }));
        subscribeAsync(observable, new Observer<SimInfoResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SimInfoResp resp) {
                // On success, the state returned by setSimPin is cached the same way a fetch would
                // be.
                saveSimInfo(deviceId, resp);
                mView.dismissWaitingDialog();
                mView.simPINLockEnableSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                mView.simPINLockEnableFail(e, e instanceof VideoGoNetSDKException
                        && ((VideoGoNetSDKException) e).getErrorCode() == ERROR_SIM_PIN);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * On failure the saved settings are fetched again, so the screen drops an unsaved change.
     */
    @Override
    public void flowRemindEnable(final String deviceId, final DeviceStatusSimTraffic simTraffic) {
        if (mSimInfoLoad != null) {
            mSimInfoLoad.dispose();
        }
        mView.showWaitingDialog("");
        subscribeAsync(mApi.setSimTraffic(deviceId, simTraffic.getRemind(), simTraffic.getData_reminder(),
                simTraffic.getData_unit(), simTraffic.getStart_date_for_data_usage_stats()), new SimpleObserver<BaseRespV3>() {
            @Override
            public void onNext(BaseRespV3 resp) {
                mView.dismissWaitingDialog();
                DeviceInfoEx device = DeviceManager.getInstance().getDeviceInfoExById(deviceId);
                if (device != null) {
                    // The cache is updated with the sent object only after the server accepts it.
                    // If the device is not cached, only the view is updated.
                    extStatus(device).setDeviceStatusSimTraffic(simTraffic);
                }
                mView.flowRemindEnable(simTraffic.getRemind());
            }

            @Override
            public void onError(Throwable e) {
                // super dismisses the dialog and shows the toast; the refetch then sets
                // mSimInfoLoad again and redraws the reminder from the server's values.
                super.onError(e);
                getSimTrafficInfo(deviceId);
            }
        });
    }

    public void setApnInfo(String deviceId, String apn, String user, String password) {
        mView.showWaitingDialog("");
        subscribeAsync(mApi.setApn(deviceId, apn, user, password), new SimpleObserver<BaseRespV3>() {
            @Override
            public void onNext(BaseRespV3 resp) {
                mView.dismissWaitingDialog();
                mView.setApnInfoSuccess();
            }
        });
    }

    /**
     * resp.simTraffic is returned even when the device is not cached, so callers can still redraw.
     */
    private DeviceStatusSimTraffic saveSimInfo(String deviceId, SimInfoResp resp) {
        DeviceInfoEx device = DeviceManager.getInstance().getDeviceInfoExById(deviceId);
        if (device != null) {
            DeviceStatus status = extStatus(device);
            status.setDeviceStatusSimTraffic(resp.simTraffic);
            status.setDeviceStatusPINInfo(resp.pinInfo);
        }
        return resp.simTraffic;
    }

    /**
     * The ext status is created and attached on first use, so callers can set fields on the result
     * without a null check.
     */
    private static DeviceStatus extStatus(DeviceInfoEx device) {
        if (device.getDeviceExtStatus() == null) {
            device.setDeviceExtStatus(new DeviceStatus());
        }
        return device.getDeviceExtStatus();
    }

    /** Failures dismiss the wait dialog and show the operation-failed text with the code. */
    private abstract class SimpleObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onError(Throwable e) {
            mView.dismissWaitingDialog();
            // Errors that are not SDK exceptions are reported with code 0.
            int code = e instanceof VideoGoNetSDKException ? ((VideoGoNetSDKException) e).getErrorCode() : 0;
            Utils.showErrorToast(mContext, code, R.string.operational_fail);
        }

        @Override
        public void onComplete() {
        }
    }
}
