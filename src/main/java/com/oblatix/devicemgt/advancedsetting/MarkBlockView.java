package com.oblatix.devicemgt.advancedsetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A cover over the option controls: while shown it takes every touch, so the controls below
 * can't be used.
 */
public class MarkBlockView extends View {

    public MarkBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void showBlockMark() {
        setVisibility(VISIBLE);
    }

    public void hideBlockMark() {
        setVisibility(GONE);
    }
}
