package com.videogo.widget.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The live view's strip of channel pages: the platform's gallery, a centred row of items that
 * scrolls sideways.
 */
public class Gallery extends android.widget.Gallery {

    public Gallery(Context context) {
        super(context);
    }

    public Gallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
