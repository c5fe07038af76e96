package com.videogo.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.oblatix.R;
import com.videogo.common.ActivityStack;
import com.videogo.stat.HikStat;
import com.videogo.util.Utils;
import com.videogo.widget.WaitDialog;

/**
 * Base of every screen: toasts (plain and with an error code), one wait dialog, the page key for
 * statistics, and registration in ActivityStack so other screens can close this one by class.
 */
public class RootActivity extends Activity {

    private WaitDialog mWaitDialog;
    private int mPageKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(getClass().getName(), this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyCustomRequirements();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPageKey != 0) {
            HikStat.onEvent(mPageKey);
        }
    }

    @Override
    protected void onDestroy() {
        dismissWaitDialog();
        super.onDestroy();
    }

    /** Hook run once the screen is built (after onCreate); screens change their views here. */
    public void applyCustomRequirements() {
    }

    /** The statistics key of this page, reported each time the page comes to the front. */
    public void setPageKey(int pageKey) {
        mPageKey = pageKey;
    }

    public void showToast(int resId) {
        Utils.showToast(this, resId);
    }

    public void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The text of resId followed by the error code, e.g. "Operation failed (99991)". */
    public void showToast(int resId, int errorCode) {
        showToast(getString(resId), errorCode);
    }

    /** Code 0 means none: then only the text shows. */
    public void showToast(String msg, int errorCode) {
        showToast(errorCode == 0 ? msg : msg + " (" + errorCode + ")");
    }

    public void showWaitDialog() {
        showWaitDialog(getString(R.string.frame_waiting), false);
    }

    public void showWaitDialog(int resId) {
        showWaitDialog(getString(resId), false);
    }

    public void showCancelableWaitDialog() {
        showWaitDialog(getString(R.string.frame_waiting), true);
    }

    protected void showWaitDialog(CharSequence text, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog(this);
        }
        mWaitDialog.setWaitText(text);
        mWaitDialog.setCancelable(cancelable);
        mWaitDialog.show();
    }

    public boolean isDialogShowing() {
        return mWaitDialog != null && mWaitDialog.isShowing();
    }

    public void dismissWaitDialog() {
        if (isDialogShowing()) {
            mWaitDialog.dismiss();
        }
    }
}
