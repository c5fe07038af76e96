package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A group of setting rows, shown or hidden together.
 */
public class GroupLayout extends LinearLayout {

    public GroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
