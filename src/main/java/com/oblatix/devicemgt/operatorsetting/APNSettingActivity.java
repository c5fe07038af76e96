/*
 * The screen reads the device ID from the intent and fills the three fields from an async
 * repository fetch. The title button sends the trimmed APN and user name, plus the password
 * exactly as typed, to OperatorSettingPresenter.setApnInfo. When the server accepts, the presenter
 * calls back setApnInfoSuccess, which closes the screen. The other View callbacks of the contract
 * belong to other carrier settings and are left empty here.
 */
package com.oblatix.devicemgt.operatorsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.oblatix.R;
import com.oblatix.ezdatasource.AsyncListener;
import com.oblatix.ezdatasource.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.data.device.A1SRepository;
import com.videogo.pre.http.bean.device.ApnInfoResp;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

/**
 * Shows and changes the access point (APN, user name, password) of the device's SIM card.
 */
public class APNSettingActivity extends BaseActivity<OperatorSettingContract.Presenter> implements
        OperatorSettingContract.View {
    private OperatorSettingPresenter mPresenter;
    private String mDeviceId;
    private EditText mApnEt;
    private EditText mUserEt;
    private EditText mPasswordEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apn_setting);
        // The concrete presenter type is kept in a field because setApnInfo is not part of
        // OperatorSettingContract.Presenter.
        mPresenter = new OperatorSettingPresenter(this, this);
        setPresenter(mPresenter);
        mDeviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        mApnEt = (EditText) findViewById(R.id.apn_et);
        mUserEt = (EditText) findViewById(R.id.apn_user_et);
        mPasswordEt = (EditText) findViewById(R.id.apn_password_et);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.apn_setting);
        titleBar.addBackButton();
        titleBar.addRightButton(R.string.save_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String apn = mApnEt.getText().toString().trim();
                // Only the APN is required; after trimming, an empty APN stops the save with a
                // toast. User name and password may be empty.
                if (TextUtils.isEmpty(apn)) {
                    showToast(R.string.apn_empty_toast);
                    return;
                }
                mPresenter.setApnInfo(mDeviceId, apn, mUserEt.getText().toString().trim(),
                        mPasswordEt.getText().toString());
            }
        });
        // The save button is live before this fetch answers. If the fetch answers after the user
        // has started typing, onResult overwrites whatever was typed.
        A1SRepository.getApnInfo(mDeviceId).asyncGet(new AsyncListener<ApnInfoResp, VideoGoNetSDKException>() {
            @Override
            public void onResult(ApnInfoResp result, From from) {
                mApnEt.setText(result.apn);
                mUserEt.setText(result.user);
                mPasswordEt.setText(result.password);
            }
        });
    }

    @Override
    public void setApnInfoSuccess() {
        showToast(R.string.set_bright_succ);
        finish();
    }

    /**
     * This screen sets only the APN, so these carrier callbacks have nothing to do here.
     */
    @Override
    public void mobileCellularNetworkEnableSuccess(int status) {
    }

    @Override
    public void dataRoamingEnableSuccess(int status) {
    }

    @Override
    public void simPINLockEnableSuccess() {
    }

    @Override
    public void simPINLockEnableFail(Throwable error, boolean isPINError) {
    }

    @Override
    public void flowRemindEnable(int remind) {
    }
}
