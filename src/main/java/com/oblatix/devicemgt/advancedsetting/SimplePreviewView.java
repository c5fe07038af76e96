/*
 * A frame holding one TextureView that fills it; getTextureView hands that surface to a player to
 * draw video on.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * The preview area: a surface the player draws its frames on.
 */
public class SimplePreviewView extends FrameLayout {
    private final TextureView mTextureView;

    public SimplePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        // MATCH_PARENT on both sides makes the surface cover the whole frame.
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getTextureView() {
        return mTextureView;
    }
}
