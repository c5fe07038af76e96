/*
 * Opens the bell call record screen for one device. onCreate binds views, initData reads the
 * launch extras into fields, and initView hosts a CallRecordFragment in content_view with the
 * device serial as its argument, then sets the title and a back button. createIntent builds the
 * matching launch intent. initData must run before initView, because initView writes into the
 * bundle that initData creates.
 */
package com.oblatix.devicemgt.cateye;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblatix.R;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/**
 * 检测和呼叫记录Activity
 */
public class DetectionAndBellCallRecordActivity extends RootActivity {

    private boolean mIsDetectionRecord;
    private String mDeviceSerial;
    private int mChannelNo;
    private String mMemberId;

    private CallRecordFragment mCallRecordFragment;
    /**
     * Argument bundle for the fragment; it stays null until initData runs.
     */
    private Bundle mBundle;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_bellcall_record);
        // Binding has to happen before initView, which uses mTitleBar.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();


        mTitleBar.setTitle(R.string.bell_call_record);

        if (mCallRecordFragment == null) {
            mCallRecordFragment = new CallRecordFragment();
        }
        // The serial read from the detector-id extra is passed on under the device-id key.
        mBundle.putString("com.intelbras.EXTRA_DEVICE_ID", mDeviceSerial);
        mCallRecordFragment.setArguments(mBundle);
        // replace drops whatever fragment already sits in content_view.
        ft.replace(R.id.content_view, mCallRecordFragment);
        ft.commit();

        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void initData() {
        mIsDetectionRecord = getIntent().getBooleanExtra("com.intelbras.EXTRA_FLAG", false);
        mDeviceSerial = getIntent().getStringExtra("com.intelbras.EXTRA_DETECTOR_ID");
        // This is -1 when the intent carries no channel, which is the case whenever createIntent
        // was called with isDetectionRecord false.
        mChannelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", -1);
        mMemberId = getIntent().getStringExtra("com.intelbrasEXTRA_CAT_EYE_USER_ID");

        mBundle = new Bundle();
    }

    public static Intent createIntent(Activity activity, boolean isDetectionRecord,String detectorId, int channelNo, String memberId) {
        Intent intent = new Intent(activity, DetectionAndBellCallRecordActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DETECTOR_ID",detectorId);

        // Only detection records carry the flag, channel and member extras; otherwise initData
        // reads false, -1 and null for them.
        if (isDetectionRecord) {
            intent.putExtra("com.intelbras.EXTRA_FLAG", true).putExtra("com.intelbras.EXTRA_CHANNEL_NO", channelNo).putExtra("com.intelbrasEXTRA_CAT_EYE_USER_ID", memberId);
        }
        return intent;
    }

}
