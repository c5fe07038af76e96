package com.oblatix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.oblatix.R;

/** Shared answers to server errors that every screen handles the same way. */
public class ActivityUtils {

    /** Error 99997, the session expired: tells the user and closes the screen (sign-in is not rebuilt). */
    public static void handleSessionException(Activity activity) {
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, R.string.frame_session_expired, Toast.LENGTH_LONG).show();
        activity.finish();
    }

    /** Error 106002, the device reports a hardware fault: a dialog says so; onOk (may be null) runs on OK. */
    public static void handleHardwareError(Activity activity, DialogInterface.OnClickListener onOk) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.frame_hardware_error)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }
}
