/*
 * Drives SMS verification of one phone number. onCreate reads the number and biz type from the
 * intent, builds the A1S API and at once asks the cloud to send a code. The confirm button runs
 * checkCode, which sends the typed code with the same number and biz type. A successful answer
 * ends the screen with RESULT_OK, and an error leaves it open for another try. mPhone, mBizType
 * and mApi are set in onCreate before either request, so both calls share them.
 */
package com.oblatix.accountmgt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.ezdatasource.AsyncListener;
import com.oblatix.ezdatasource.DataRequest;
import com.oblatix.ezdatasource.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootActivity;
import com.videogo.pre.http.api.v3.A1SApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.widget.TitleBar;

/**
 * Verifies a phone number: the cloud sends an SMS code for the given purpose (biz type), and the
 * screen returns RESULT_OK once the code typed in is the one sent.
 */
public class VerifyCodeActivity extends RootActivity {
    /** The cloud's answer to a code that is not the one sent. */
    public static final int ERROR_VERIFY_CODE = 1012;

    private String mPhone;
    private String mBizType;
    private EditText mCodeEt;
    private A1SApi mApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        // Both values are passed unchanged to sendVerifyCode and checkVerifyCode; the tip text
        // below also shows the number.
        mPhone = getIntent().getStringExtra("com.intelbrasEXTRA_PHONE_OR_EMAIL_INFO");
        mBizType = getIntent().getStringExtra("com.intelbrasEXTRA_GET_VERIFYCODE_BIZ_TYPE");
        mApi = RetrofitFactory.createV3().create(A1SApi.class);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.verify_code_title);
        titleBar.addBackButton();
        ((TextView) findViewById(R.id.verify_code_tip)).setText(getString(R.string.verify_code_sent_to, mPhone));
        mCodeEt = (EditText) findViewById(R.id.verify_code_et);
        findViewById(R.id.verify_code_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });
        // Sending runs in onCreate, so each time the screen is created a new code is requested.
        sendCode();
    }

    private void sendCode() {
        new DataRequest<>(mApi.sendVerifyCode(mPhone, mBizType)).asyncGet(new AsyncListener<BaseRespV3, VideoGoNetSDKException>() {
            // A successful send needs no feedback; only a failure shows a toast, with the cloud's
            // error code.
            @Override
            public void onResult(BaseRespV3 result, From from) {
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                showToast(R.string.operational_fail, e.getErrorCode());
            }
        });
    }

    private void checkCode() {
        // Surrounding spaces are trimmed, so a code of only spaces counts as empty and no request
        // is made.
        String code = mCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.verify_code_empty_toast);
            return;
        }
        // Each outcome below dismisses the wait dialog before anything else.
        showWaitDialog();
        new DataRequest<>(mApi.checkVerifyCode(mPhone, mBizType, code)).asyncGet(new AsyncListener<BaseRespV3, VideoGoNetSDKException>() {
            @Override
            public void onResult(BaseRespV3 result, From from) {
                dismissWaitDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                dismissWaitDialog();
                // A wrong code (1012) gets its own message; any other error code shows the generic
                // failure text with that code.
                if (e.getErrorCode() == ERROR_VERIFY_CODE) {
                    showToast(R.string.verify_code_error);
                } else {
                    showToast(R.string.operational_fail, e.getErrorCode());
                }
            }
        });
    }
}
