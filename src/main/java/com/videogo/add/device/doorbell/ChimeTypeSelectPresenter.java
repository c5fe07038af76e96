/*
 * loadChimeInfo asks the v3 device API for one device's chime. It passes the ChimeInfo to
 * onLoadChimeInfoSuccess, or calls onLoadChimeInfoFail on any error.
 */
package com.videogo.add.device.doorbell;

import android.content.Context;

import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.device.ChimeInfo;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.ui.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Reads the door bell's chime from the server for the chime type page. */
public class ChimeTypeSelectPresenter extends BasePresenter implements ChimeTypeSelectContract.Presenter {
    private final ChimeTypeSelectContract.View view;

    public ChimeTypeSelectPresenter(Context context, ChimeTypeSelectContract.View view) {
        this.view = view;
    }

    @Override
    public void loadChimeInfo(String deviceId) {
        // Unlike saving, this shows no wait dialog, so the view decides what to show while the
        // request runs.
        subscribeAsync(RetrofitFactory.createV3().create(DeviceApi.class).getChimeInfo(deviceId), new Observer<ChimeInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ChimeInfo info) {
                // The ChimeInfo goes to the view as received; this presenter neither checks it nor
                // keeps it.
                view.onLoadChimeInfoSuccess(info);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadChimeInfoFail();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
