package com.videogo.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The loading text over a player: how far the start has come, e.g. "40%".
 */
public class RealPlayLoadingTextView extends TextView {

    public RealPlayLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(int percent) {
        setText(percent + "%");
    }
}
