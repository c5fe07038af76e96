package com.oblatix.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.oblatix.R;

/**
 * Device helpers: the battery pictures, small (list rows) and large (battery pages).
 */
public class DeviceUtil {

    /** The small battery picture of a level 0..5 (a fifth of the charge each). */
    public static int getBatteryImageRes(Context context, int level) {
        if (level <= 1) {
            return R.drawable.battery_low;
        }
        return level <= 3 ? R.drawable.battery_half : R.drawable.battery_full;
    }

    /**
     * The small battery picture of the percent left; on power type 0, status 1 is charging and the
     * charging animation shows.
     */
    public static void getBatteryImageResAnim(Context context, ImageView view, int remaining, int status, int type) {
        if (type == 0 && status == 1) {
            view.setImageResource(R.drawable.battery_charging);
            ((AnimationDrawable) view.getDrawable()).start();
        } else {
            view.setImageResource(getBatteryImageRes(context, remaining / 20));
        }
    }

    /** The large battery picture for a remaining percent: low at 20% or less. */
    public static int getBatteryImageResBig(Context context, int percent) {
        return percent <= 20 ? R.drawable.battery_big_low : R.drawable.battery_big_normal;
    }

    /** Shows the large battery picture; power status 1 (charging) shows the charging one. */
    public static void getBatteryImageResBigAnim(Context context, ImageView imageView, int remaining, int status, int type) {
        imageView.setImageResource(status == 1 ? R.drawable.battery_big_charging : getBatteryImageResBig(context, remaining));
    }
}
