/*
 * Returns the app's version name from the package manager, or an empty string if the lookup fails
 * or throws any runtime exception.
 */
package com.oblatix.ezvizlog;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
