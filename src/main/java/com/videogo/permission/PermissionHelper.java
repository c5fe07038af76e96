package com.videogo.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks for run-time permissions and tells the listener the outcome it knows at once.
 */
public class PermissionHelper {

    public static final int REQUEST_CAMERA = 1;

    public interface PermissionListener {
        void permissionGranted(int requestCode);

        void permissionCancel(int requestCode);

        void permissionDenied(int requestCode);

        void permissionRationale(int requestCode);

        void permissionSetting(int requestCode);
    }

    /**
     * Granted already: permissionGranted. Refused before: permissionRationale. Otherwise the system
     * asks the user; the screen's next attempt then finds the answer.
     */
    public static void requestCameraPermission(Activity activity, PermissionListener listener) {
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            listener.permissionGranted(REQUEST_CAMERA);
        } else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            listener.permissionRationale(REQUEST_CAMERA);
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }
}
