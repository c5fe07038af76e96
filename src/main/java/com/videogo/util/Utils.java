package com.videogo.util;

import android.content.Context;
import android.widget.Toast;

/** General helpers: sizes and toasts. */
public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** The text of resId followed by the error code, e.g. "Enable failed (99991)"; code 0 adds nothing. */
    public static void showErrorToast(Context context, int errorCode, int resId) {
        String text = context.getString(resId);
        Toast.makeText(context, errorCode == 0 ? text : text + " (" + errorCode + ")", Toast.LENGTH_SHORT).show();
    }

    /** Same message as showErrorToast. */
    public static void showErrorMessage(Context context, int errorCode, int resId) {
        showErrorToast(context, errorCode, resId);
    }
}
