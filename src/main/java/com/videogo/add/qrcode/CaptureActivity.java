package com.videogo.add.qrcode;

import android.content.Intent;
import android.os.Bundle;

import com.oblatix.R;
import com.oblatix.stub.qrcode.QrScanView;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootActivity;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.ThreadManager;
import com.videogo.widget.TitleBar;

/**
 * Scans a detector's QR code and adds the detector to the alarm hub "a1_device_series" on the
 * cloud; returns RESULT_OK with the code once added.
 */
public class CaptureActivity extends RootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture_page);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.capture_title);
        titleBar.addBackButton();
        ((QrScanView) findViewById(R.id.scan_view)).setOnDecodedListener(new QrScanView.OnDecodedListener() {
            @Override
            public void onDecoded(String text) {
                addDetector(text);
            }
        });
    }

    private void addDetector(final String code) {
        final String hubId = getIntent().getStringExtra("a1_device_series");
        showWaitDialog();
        ThreadManager.getDefaultPool().execute(new Runnable() {
            @Override
            public void run() {
                int errorCode = 0;
                try {
                    VideoGoNetSDK.getInstance().request("/api/device/detector/add", BaseRespV3.class,
                            "deviceSerial", hubId, "code", code);
                } catch (VideoGoNetSDKException e) {
                    errorCode = e.getErrorCode();
                }
                final int result = errorCode;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitDialog();
                        if (result != 0) {
                            showToast(R.string.capture_add_fail, result);
                        } else {
                            setResult(RESULT_OK, new Intent().putExtra("com.intelbras.EXTRA_QRCODE", code));
                            finish();
                        }
                    }
                });
            }
        });
    }
}
