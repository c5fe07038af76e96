/*
 * onCreate takes the detector from the intent, shows its channel type and prefills an edit box
 * with its location. Save sends the trimmed text as the new location; delete sends no extra
 * parameters. Both go through send, which puts the detector's channel serial first. On success the
 * screen returns RESULT_OK with the operation code and the detector, which a rename also updates
 * locally. On failure it shows a toast and stays open.
 */
package com.oblatix.devicemgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblatix.R;
import com.videogo.device.PeripheralInfo;
import com.videogo.main.RootActivity;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.widget.TitleBar;

/**
 * The settings page of one detector ("com.intelbras.EXTRA_DETECTOR_INFO"): rename it or delete it
 * on the cloud. Returns "com.intelbras.EXTRA_OPER" 2 (changed) or 3 (deleted) with the detector.
 */
public class DetectorSettingActivity extends RootActivity {

    private static final int OPER_UPDATE = 2;
    private static final int OPER_DELETE = 3;

    private PeripheralInfo mDetector;
    private EditText mName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_plain_page);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.detector_setting_title);
        titleBar.addBackButton();
        mDetector = getIntent().getParcelableExtra("com.intelbras.EXTRA_DETECTOR_INFO");
        // Without a detector, the screen closes before any view is wired.
        if (mDetector == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.plain_text)).setText(mDetector.getChannelTypeStr());
        mName = (EditText) findViewById(R.id.plain_edit);
        mName.setVisibility(View.VISIBLE);
        mName.setText(mDetector.getLocation());
        View save = findViewById(R.id.plain_ok);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(OPER_UPDATE, "/api/device/detector/update", "location", mName.getText().toString().trim());
            }
        });
        View delete = findViewById(R.id.plain_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(OPER_DELETE, "/api/device/detector/delete");
            }
        });
    }

    private void send(final int oper, final String path, final String... params) {
        showWaitDialog();
        // Parameters are flat name/value pairs, so the array is the channelSerial pair followed by
        // the caller's pairs. A rename gives channelSerial, serial, location, name; a delete gives
        // only the first pair.
        String[] all = new String[params.length + 2];
        all[0] = "channelSerial";
        all[1] = mDetector.getChannelSerial();
        System.arraycopy(params, 0, all, 2, params.length);
        VideoGoNetSDK.requestAsync(path, BaseRespV3.class, resp -> {
            dismissWaitDialog();
            if (oper == OPER_UPDATE) {
                // params[1] is the location value of the update's single pair; the local copy
                // changes only after the cloud accepts it.
                mDetector.setLocation(params[1]);
            }
            // The detector returned is the object read from the intent, carrying the new location
            // after a rename.
            setResult(RESULT_OK, new Intent().putExtra("com.intelbras.EXTRA_OPER", oper)
                    .putExtra("com.intelbras.EXTRA_DETECTOR_INFO", mDetector));
            finish();
        }, errorCode -> {
            dismissWaitDialog();
            showToast(R.string.operational_fail, errorCode);
        }, all);
    }
}
