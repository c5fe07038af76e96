/*
 * Reads and writes a device's inverse mode and display mode as JSON config values through the
 * DeviceApi, and pushes the results to the screen's view. Each write is subscribed through
 * subscribeAsync with the view's waiting dialog around it. The cached mInverseMode or mDisplayMode
 * changes only after the server answers with HTTP 200. Load failures are ignored, which leaves the
 * defaults in place. The last position enabled successfully is kept per device in the KVStore, so
 * enabling without a position can reuse it, and handleOnExit reads the cached inverse state to
 * decide whether leaving needs confirming.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.text.TextUtils;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.pre.model.device.DisplayMode;
import com.videogo.pre.model.device.InverseMode;
import com.videogo.ui.BasePresenter;
import com.videogo.util.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AdvancedGraphicPresenter extends BasePresenter
        implements AdvancedGraphicContract.Presenter {

    private final String mDeviceId;
    /**
     * The arguments are mode, enable flag and position, in the order the write methods use to
     * build InverseMode. The start value is mode 1, disabled, no position, and it holds until
     * loadInverseMode succeeds.
     */
    private InverseMode mInverseMode = new InverseMode(1, 0, 0);
    private DisplayMode mDisplayMode = new DisplayMode(1);

    private AdvancedGraphicContract.View mView;
    private DataParser mDataParser;
    private KVStore mKVStore;
    private final DeviceApi mDeviceApi;


    public AdvancedGraphicPresenter(AdvancedGraphicContract.View view, DataParser dataParser, KVStore kvStore) {
        mView = view;
        mDataParser = dataParser;
        mKVStore = kvStore;
        // Read with the same extra key the activity uses for its own lookups, so both sides
        // address the same device.
        mDeviceId = mDataParser.getString("com.intelbras.EXTRA_DEVICE_ID");
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public void enableInverseMode(int position) {
        // Position 0 is treated as "none given" only in mode 1; in other modes a 0 is sent to the
        // device as it is.
        if (mInverseMode.mode == 1) {
            // fall back to the last stored position when none is given
            if (position == 0)
                position = mKVStore.getInt(getInversePositionKey(), 0);
            // With no stored position either, enabling is recorded only locally: the cached state
            // is set in place to enabled with position 0, the view shows it, and nothing is sent.
            // For example, a first enable on a new device gives enable 1 and position 0, so the
            // next back press brings up the no-position alert through handleOnExit.
            if (position == 0) {
                mInverseMode.enable = 1;
                mInverseMode.position = 0;
                updateInverseMode(mInverseMode);
                return;
            }
        }
        // A new object is built so the cache changes only inside onNext; on error, mInverseMode
        // keeps its previous values.
        InverseMode inverseMode = new InverseMode(mInverseMode.mode, 1, position);
        setInverseMode(JsonUtils.toJson(inverseMode), new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showWaitingDialog("");
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mInverseMode = inverseMode;
                updateInverseMode(inverseMode);
                // Only successful enables persist the position, so a later enable with position 0
                // in mode 1 reuses, for example, a position 3 chosen earlier.
                mKVStore.put(getInversePositionKey(), inverseMode.position);
                mView.dismissWaitingDialog();
                mView.showChangeInverseModeSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                mView.showChangeInverseModeFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void disableInverseMode() {
        // Clears the enable flag but keeps the current position, and leaves the stored position
        // untouched, so enabling again with no position restores it.
        InverseMode inverseMode = new InverseMode(mInverseMode.mode, 0, mInverseMode.position);
        setInverseMode(JsonUtils.toJson(inverseMode), new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showWaitingDialog("");
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mInverseMode = inverseMode;
                updateInverseMode(inverseMode);
                mView.dismissWaitingDialog();
                mView.showChangeInverseModeSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                mView.showChangeInverseModeFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setInverseMode(String inverseMode, Observer<Boolean> observer) {
        Observable<Boolean> observable = mDeviceApi.setDevConfig(mDeviceId, 1, "inverse_mode", inverseMode)
                .flatMap(resp -> {
                    // Any response other than HTTP 200, including null, becomes a
                    // VideoGoNetSDKException and reaches the observer's onError, so callers see
                    // only true or an error.
                    if (resp != null && resp.httpCode == 200)
                        return Observable.just(true);
                    else
                        return Observable.error(new VideoGoNetSDKException());
                });
        subscribeAsync(observable, observer);
    }

    @Override
    public void changeDisplayMode(int mode) {
        DisplayMode displayMode = new DisplayMode(mode);
        String displayModeJson = JsonUtils.toJson(displayMode);
        Observable<Boolean> observable = mDeviceApi.setDevConfig(mDeviceId, 1, "display_mode", displayModeJson)
                .flatMap(resp -> {
                    if (resp != null && resp.httpCode == 200)
                        return Observable.just(true);
                    else
                        return Observable.error(new VideoGoNetSDKException());
                });
        subscribeAsync(observable, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showWaitingDialog("");
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The view's selection is set only after the device accepts the change. On failure
                // the view gets only showChangeDisplayModeFail, and mDisplayMode keeps its old
                // value.
                mView.dismissWaitingDialog();
                mView.showChangeDisplayModeSuccess();
                mDisplayMode = displayMode;
                mView.onSelectDisplayMode(mDisplayMode.mode);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                mView.showChangeDisplayModeFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadInverseMode() {
        Observable<InverseMode> observable = mDeviceApi.getDevConfig(mDeviceId, 1, "inverse_mode")
                .flatMap(resp -> {
                    // A missing or empty value becomes an error that onError below drops silently,
                    // so the default state of mode 1, disabled, position 0 stays in effect.
                    if (resp == null || TextUtils.isEmpty(resp.valueInfo))
                        return Observable.error(new VideoGoNetSDKException());
                    else {
                        InverseMode inverseMode = (InverseMode) JsonUtils.fromJson(resp.valueInfo, InverseMode.class);
                        return Observable.just(inverseMode);
                    }
                });
        subscribeAsync(observable, new Observer<InverseMode>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InverseMode inverseMode) {
                mInverseMode = inverseMode;
                updateInverseMode(inverseMode);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void updateInverseMode(InverseMode inverseMode) {
        mView.showInverseMode(inverseMode);
    }

    @Override
    public void loadDisplayMode() {
        Observable<DisplayMode> observable = mDeviceApi.getDevConfig(mDeviceId, 1, "display_mode")
                .flatMap(resp -> {
                    if (resp == null || TextUtils.isEmpty(resp.valueInfo))
                        return Observable.error(new VideoGoNetSDKException());
                    else {
                        DisplayMode displayMode = (DisplayMode) JsonUtils.fromJson(resp.valueInfo, DisplayMode.class);
                        return Observable.just(displayMode);
                    }
                });
        subscribeAsync(observable, new Observer<DisplayMode>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DisplayMode displayMode) {
                mDisplayMode = displayMode;
                mView.onSelectDisplayMode(mDisplayMode.mode);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean handleOnExit() {
        // Enabled with no position is the only state that blocks leaving. Returning true tells the
        // activity to consume the back press.
        if (mInverseMode.enable == 1 && mInverseMode.position == 0) {
            mView.showNoInversePositionAlert();
            return true;
        } else
            return false;
    }

    private String getInversePositionKey() {
        // Appends the device ID to a fixed prefix so each device keeps its own position; a device
        // with ID ABC uses key_inverse_positionABC.
        return "key_inverse_position" + mDeviceId;
    }
}
