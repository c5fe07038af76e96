/*
 * saveChimeSetting shows a wait dialog and sends one device's chime type and ring duration through
 * the v3 device API. It then reports back to the view: an emitted response counts as saved and an
 * error as failed.
 */
package com.videogo.add.device.doorbell;

import android.content.Context;

import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.ui.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Saves the door bell's chime type and ring duration on the server, with a wait dialog. */
public class ChimeNoInstallPresenter extends BasePresenter implements ChimeNoInstallContract.Presenter {
    private final ChimeNoInstallContract.View view;

    public ChimeNoInstallPresenter(Context context, ChimeNoInstallContract.View view) {
        this.view = view;
    }

    @Override
    public void saveChimeSetting(String deviceId, int chimeType, int during) {
        // Both onNext and onError dismiss this dialog before they call the view.
        view.showWaitingDialog(null);
        subscribeAsync(RetrofitFactory.createV3().create(DeviceApi.class).setChimeInfo(deviceId, chimeType, during), new Observer<BaseRespV3>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseRespV3 resp) {
                view.dismissWaitingDialog();
                // Hands back the duration the caller sent, not one read from the response: for
                // during 30, the view gets 30.
                view.onSaveChimeSuccess(during);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissWaitingDialog();
                view.onSaveChimeFail();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
