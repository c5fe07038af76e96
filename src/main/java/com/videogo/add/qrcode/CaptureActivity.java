/*
 * Each decoded QR text goes to addDetector, which shows a wait dialog and posts the code together
 * with the hub serial to the detector-add API. Success returns the code to the caller and closes
 * the page; failure shows a toast and keeps the page open.
 */
package com.videogo.add.qrcode;

import android.content.Intent;
import android.os.Bundle;

import com.oblatix.R;
import com.oblatix.stub.qrcode.QrScanView;
import com.videogo.main.RootActivity;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.VideoGoNetSDK;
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
        TitleBar titleBar = findViewById(R.id.title_bar);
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
        // The trailing arguments are name-value pairs: deviceSerial=hubId and code=code.
        VideoGoNetSDK.requestAsync("/api/device/detector/add", BaseRespV3.class, resp -> {
            dismissWaitDialog();
            // setResult comes before finish(), so the caller receives RESULT_OK with the scanned
            // code.
            setResult(RESULT_OK, new Intent().putExtra("com.intelbras.EXTRA_QRCODE", code));
            finish();
        }, result -> {
            dismissWaitDialog();
            // There is no finish() here, so the page stays open after a failure, and the toast
            // shows the request's result.
            showToast(R.string.capture_add_fail, result);
        }, "deviceSerial", hubId, "code", code);
    }
}
