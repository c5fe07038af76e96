package com.videogo.stat;

import android.util.Log;

/** Usage statistics: each event is written to the log under the tag "HikStat". */
public class HikStat {

    private static final String TAG = "HikStat";

    public static void onEvent(int eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(HikAction action) {
        Log.i(TAG, "action " + action.name());
    }

    public static void reportEvent(int eventId) {
        Log.i(TAG, "report " + eventId);
    }

    public static void onClickEvent(int eventId) {
        Log.i(TAG, "click " + eventId);
    }
}
