package com.oblatix.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.oblatix.R;

/** Battery pictures of devices and cameras. */
public class DeviceUtil {

    /** level: 0..5 (a fifth of the charge each). */
    public static int getBatteryImageRes(Context context, int level) {
        return getBatteryImageResBig(context, level * 20);
    }

    /** percent: the charge left, 0..100. */
    public static int getBatteryImageResBig(Context context, int percent) {
        if (percent <= 20) {
            return R.drawable.battery_low;
        }
        return percent <= 60 ? R.drawable.battery_half : R.drawable.battery_full;
    }

    /**
     * On power type 0, status 1 is charging: the charging animation shows. Otherwise the picture of
     * the charge left.
     */
    public static void getBatteryImageResAnim(Context context, ImageView view, int remaining, int status, int type) {
        if (type == 0 && status == 1) {
            view.setImageResource(R.drawable.battery_charging);
            ((AnimationDrawable) view.getDrawable()).start();
        } else {
            view.setImageResource(getBatteryImageResBig(context, remaining));
        }
    }

    public static void getBatteryImageResBigAnim(Context context, ImageView view, int remaining, int status, int type) {
        getBatteryImageResAnim(context, view, remaining, status, type);
    }
}
