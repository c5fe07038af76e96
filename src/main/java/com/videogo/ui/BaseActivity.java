package com.videogo.ui;

import android.text.TextUtils;

import com.videogo.main.RootActivity;

/** A screen with a presenter; it also serves the wait-dialog part of BaseContract.View. */
public class BaseActivity<P> extends RootActivity {

    private P mPresenter;

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public P getPresenter() {
        return mPresenter;
    }

    /** An empty text shows the default wait text. */
    public void showWaitingDialog(String text) {
        if (TextUtils.isEmpty(text)) {
            showWaitDialog();
        } else {
            showWaitDialog(text, false);
        }
    }

    public void dismissWaitingDialog() {
        dismissWaitDialog();
    }
}
