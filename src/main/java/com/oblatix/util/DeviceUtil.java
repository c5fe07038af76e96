package com.oblatix.util;

import android.content.Context;
import android.widget.ImageView;

import com.oblatix.R;

/**
 * Device helpers: the battery pictures (plainest form, issue 4 owns the full one).
 */
public class DeviceUtil {

    /** The large battery picture for a remaining percent: low at 20% or less. */
    public static int getBatteryImageResBig(Context context, int percent) {
        return percent <= 20 ? R.drawable.battery_big_low : R.drawable.battery_big_normal;
    }

    /** Shows the large battery picture; power status 1 (charging) shows the charging one. */
    public static void getBatteryImageResBigAnim(Context context, ImageView imageView, int remaining, int status, int type) {
        imageView.setImageResource(status == 1 ? R.drawable.battery_big_charging : getBatteryImageResBig(context, remaining));
    }
}
