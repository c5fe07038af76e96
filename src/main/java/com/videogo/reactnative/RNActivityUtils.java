/*
 * Builds Intents for RNPageActivity. Each one names the page to show and the device id, plus a
 * flag, a model or a channel number depending on the page, and is then started from the given
 * context.
 */
package com.videogo.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens the app's React Native pages by name, for a device. */
public class RNActivityUtils {
    /**
     * Extra keys shared by the starters; the device id key is written inline in each method rather
     * than kept as a constant.
     */
    public static final String EXTRA_PAGE = "com.intelbras.EXTRA_RN_PAGE";
    public static final String EXTRA_FLAG = "com.intelbras.EXTRA_RN_FLAG";
    public static final String EXTRA_MODEL = "com.intelbras.EXTRA_RN_MODEL";
    /** The page of the devices related to a W2D/WLB base. */
    public static final String PAGE_RELATED_DEVICE = "RelatedDevice";

    /**
     * Outside an Activity context, Android refuses to start an activity without
     * FLAG_ACTIVITY_NEW_TASK, which is not set here, so context should be an Activity.
     */
    public static void startRNPage(Context context, String deviceId, String page, boolean flag) {
        Intent intent = new Intent(context, RNPageActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra(EXTRA_FLAG, flag);
        context.startActivity(intent);
    }

    /**
     * Same as startRNPage, but the page is fixed to PAGE_RELATED_DEVICE and the model goes in
     * place of the flag.
     */
    public static void startRelatedDevicePage(Context context, String deviceId, String model) {
        Intent intent = new Intent(context, RNPageActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        intent.putExtra(EXTRA_PAGE, PAGE_RELATED_DEVICE);
        intent.putExtra(EXTRA_MODEL, model);
        context.startActivity(intent);
    }

    /** Opens the cloud storage page of a device's channel. */
    public static void startCloudStoragePage(Activity activity, String deviceId, int channelNo) {
        Intent intent = new Intent(activity, RNPageActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        // The channel number goes in as an int extra, unlike the string device id.
        intent.putExtra("com.intelbras.EXTRA_CHANNEL_NO", channelNo);
        intent.putExtra(EXTRA_PAGE, "CloudStorage");
        activity.startActivity(intent);
    }
}
