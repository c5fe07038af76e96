/*
 * getIpcs first calls preGetIpcs on the view, then asks the V3 device API for the device's related
 * cameras. Inside the async chain it maps the answer to DeviceInfoEx objects. A camera already in
 * DeviceManager is updated in place with the answer's name and status. An unknown one is fetched
 * with CameraMgtCtrl.fetchDeviceInfo, and left out if that throws. The resulting list, possibly
 * empty, goes to getIpcsSuccess; a stream error goes to getIpcsFail.
 */
package com.oblatix.devicemgt;

import android.content.Context;

import com.videogo.cameralist.CameraMgtCtrl;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.pre.model.device.RelatedIpcInfo;
import com.videogo.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fetches the cameras associated with a device (the cloud's getIpcs), as cached devices: a cached
 * one takes the name and status of the answer, an unknown one is fetched into the cache first.
 */
public class AssociationDeviceListPresenter extends BasePresenter implements AssociationDeviceListContract.Presenter {

    private final AssociationDeviceListContract.View mView;

    public AssociationDeviceListPresenter(Context context, AssociationDeviceListContract.View view) {
        mView = view;
    }

    @Override
    public void getIpcs(String deviceId) {
        mView.preGetIpcs();
        subscribeAsync(RetrofitFactory.createV3().create(DeviceApi.class).getIpcs(deviceId).map(resp -> {
            List<DeviceInfoEx> devices = new ArrayList<>();
            // A null related list yields an empty list, not an error.
            if (resp.relatedIpcInfos != null) {
                for (RelatedIpcInfo info : resp.relatedIpcInfos) {
                    DeviceInfoEx device = DeviceManager.getInstance().getDeviceInfoExById(info.deviceSerial);
                    if (device != null) {
                        device.setDeviceName(info.deviceName);
                        device.setDeviceStatus(info.status);
                    } else {
                        try {
                            device = CameraMgtCtrl.fetchDeviceInfo(info.deviceSerial);
                        } catch (Exception e) {
                            // One failed lookup skips only that camera and the rest still arrive,
                            // so the list can be shorter than the answer.
                            continue;
                        }
                    }
                    devices.add(device);
                }
            }
            return devices;
        }), new Observer<List<DeviceInfoEx>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<DeviceInfoEx> devices) {
                mView.getIpcsSuccess(devices);
            }

            @Override
            public void onError(Throwable e) {
                mView.getIpcsFail(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
