package android.support.v4.content;

import android.content.Context;
import android.os.Process;

/**
 * Stands in for the support library's ContextCompat (Google-only), which Glide uses to check the
 * network-state permission.
 */
public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
