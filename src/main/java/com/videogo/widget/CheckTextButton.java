package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * A text button that keeps a checked state.
 */
public class CheckTextButton extends CheckedTextView {
    public CheckTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
