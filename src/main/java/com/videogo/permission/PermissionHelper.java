package com.videogo.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

/**
 * Asks for run-time permissions and tells the listener the outcome.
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
     * asks the user, and the answer goes to the listener: permissionGranted, permissionDenied (may be
     * asked again), permissionSetting (only the system settings can grant it) or permissionCancel.
     */
    public static void requestCameraPermission(Activity activity, PermissionListener listener) {
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            listener.permissionGranted(REQUEST_CAMERA);
        } else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            listener.permissionRationale(REQUEST_CAMERA);
        } else {
            RequestFragment request = new RequestFragment();
            request.listener = listener;
            activity.getFragmentManager().beginTransaction().add(request, null).commitNow();
            request.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    /** Receives the system's answer for the activity it is added to, then removes itself. */
    public static class RequestFragment extends Fragment {

        PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (grantResults.length == 0) {
                listener.permissionCancel(requestCode);
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                listener.permissionGranted(requestCode);
            } else if (shouldShowRequestPermissionRationale(permissions[0])) {
                listener.permissionDenied(requestCode);
            } else {
                listener.permissionSetting(requestCode);
            }
        }
    }
}
