package com.videogo.widget.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The strip shown at the top or bottom of a pull-to-refresh view while it refreshes.
 */
public class LoadingLayout extends TextView {

    public LoadingLayout(Context context, int textResId) {
        super(context);
        setText(textResId);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }
}
