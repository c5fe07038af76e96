/*
 * Static wrappers that pass a tag and message straight to android.util.Log at the verbose, debug,
 * info or error level.
 */
package com.videogo.util;

import android.util.Log;

/** The app's logging, onto android.util.Log. */
public class LogUtil {

    public static void verboseLog(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void infoLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Logs at info level, exactly as infoLog does.
     */
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void errorLog(String tag, String msg) {
        Log.e(tag, msg);
    }
}
