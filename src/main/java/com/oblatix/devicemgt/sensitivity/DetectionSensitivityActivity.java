/*
 * The device is taken from the cache; a missing device closes the screen at once. The two
 * single-choice rows are checked from the cached ext status. A tap sends the row position as the
 * new value, then reads the device's full status in the same chain on an io thread and stores it
 * in the cache on the main thread. Success and failure both redraw from the cache, so a failed set
 * puts the check back on the stored value.
 */
package com.oblatix.devicemgt.sensitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.oblatix.R;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.main.RootActivity;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.model.devicemgr.DeviceStatus;
import com.videogo.widget.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

/**
 * Shows and sets a device's detection sensitivity ("hole_sensitivity" of its status): row 0 low,
 * row 1 high. After a set, the device's status is read again into the cached device.
 */
public class DetectionSensitivityActivity extends RootActivity {
    private ListView mListView;
    private DeviceInfoEx mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detector_item_setting);
        mDevice = DeviceManager.getInstance().getDeviceInfoExById(getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID"));
        // Everything after this dereferences mDevice, so the method returns right after finishing.
        if (mDevice == null) {
            showToast(R.string.device_have_not_added);
            finish();
            return;
        }
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.detection_sensitivity);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mListView = findViewById(R.id.detector_item_list);
        // Single-choice mode makes setItemChecked uncheck the other row.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                Arrays.asList(getString(R.string.low), getString(R.string.high))));
        // The saved value is drawn before the click listener is attached.
        showSensitivity();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSensitivity(position);
            }
        });
    }

    private void showSensitivity() {
        // With no ext status yet, row 0 (low) is checked. The stored value is used directly as the
        // row position.
        int sensitivity = mDevice.getDeviceExtStatus() == null ? 0 : mDevice.getDeviceExtStatus().getHoleSensitivity();
        mListView.setItemChecked(sensitivity, true);
    }

    /**
     * The row position is sent as the value: tapping row 1 sends "1".
     */
    private void setSensitivity(int sensitivity) {
        showWaitDialog();
        final String deviceSerial = mDevice.getDeviceID();
        // getDeviceStatus returns its result directly, so it blocks; subscribeOn puts both it and
        // the set call on the io thread. If either fails, onError runs on the main thread.
        RetrofitFactory.createV3().create(DeviceApi.class)
                .setCommonKeyValue(deviceSerial, 1, "hole_sensitivity", String.valueOf(sensitivity))
                .map(resp -> VideoGoNetSDK.getInstance().getDeviceStatus(deviceSerial))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DeviceStatus deviceStatus) {
                        dismissWaitDialog();
                        // The whole ext status object is replaced, so every cached status value is
                        // refreshed along with the sensitivity.
                        mDevice.setDeviceExtStatus(deviceStatus);
                        showSensitivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        // The ListView already checked the tapped row; redrawing from the cache
                        // moves the check back. Errors that are not BaseException are reported
                        // with VideoGoNetSDK's network-error code.
                        showSensitivity();
                        showToast(R.string.operational_fail, e instanceof BaseException ? ((BaseException) e).getErrorCode()
                                : VideoGoNetSDK.NETWORK_ERROR);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
