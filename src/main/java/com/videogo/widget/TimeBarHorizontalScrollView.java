package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Scrolls the full-screen time bar of the recordings sideways. */
public class TimeBarHorizontalScrollView extends HorizontalScrollView {

    public TimeBarHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
