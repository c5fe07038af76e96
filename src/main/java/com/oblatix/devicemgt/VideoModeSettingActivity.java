/*
 * Shows and changes the video standard of a device channel. onCreate reads the device id and
 * channel number from the intent, then calls loadMode, which fetches the value and checks the
 * matching box. onClick writes the chosen value and, on success, calls loadMode again, so the
 * boxes show what the server returned rather than what was tapped. Both requests run on the io
 * scheduler and deliver on the main thread, and a wait dialog covers each one until its result
 * arrives.
 */
package com.oblatix.devicemgt;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.videogo.main.RootActivity;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.widget.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The video standard of a device channel: PAL or NTSC, kept on the cloud as the channel's
 * "video_mode" configuration value. A tap on a row sets it and then reads it back.
 */
public class VideoModeSettingActivity extends RootActivity {

    /** The configuration key of the video standard; its values are MODE_PAL and MODE_NTSC. */
    public static final String KEY_VIDEO_MODE = "video_mode";
    public static final String MODE_PAL = "PAL";
    public static final String MODE_NTSC = "NTSC";

    CheckBox modePalOnoff;
    CheckBox modeNtscOnoff;
    TitleBar mTitleBar;

    private final DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    private String mDeviceId;
    private int mChannelNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_mode_setting);
        ButterKnife.bind(this);
        mDeviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        // Channel 1 is used when the intent carries no channel number.
        mChannelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
        mTitleBar.setTitle(R.string.ds_video_mode);
        mTitleBar.addBackButton();
        loadMode();
    }

    private void loadMode() {
        showWaitDialog();
        mDeviceApi.getDevConfig(mDeviceId, mChannelNo, KEY_VIDEO_MODE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> {
                    dismissWaitDialog();
                    // A value that is neither PAL nor NTSC, or a null value, leaves both boxes
                    // unchecked.
                    modePalOnoff.setChecked(MODE_PAL.equals(resp.valueInfo));
                    modeNtscOnoff.setChecked(MODE_NTSC.equals(resp.valueInfo));
                }, e -> {
                    dismissWaitDialog();
                    showToast(R.string.ds_failed);
                });
    }

    public void onClick(View v) {
        // Only the PAL row's id selects PAL; a click from any other view writes NTSC.
        String mode = v.getId() == R.id.mode_pal ? MODE_PAL : MODE_NTSC;
        showWaitDialog();
        // On success the dialog shown here stays up until the reload ends, because loadMode
        // dismisses it in its own callbacks.
        mDeviceApi.setDevConfig(mDeviceId, mChannelNo, KEY_VIDEO_MODE, mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> loadMode(), e -> {
                    dismissWaitDialog();
                    showToast(R.string.ds_failed);
                });
    }
}
