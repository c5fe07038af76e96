/*
 * A TextView subclass with only the inflation constructor, adding no behaviour of its own.
 */
package com.videogo.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text shown while something loads.
 */
public class LoadingTextView extends TextView {
    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
