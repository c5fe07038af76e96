package com.oblatix.playback.widget;

import android.support.v7.widget.RecyclerView;

/**
 * The item animator of the playback lists: items appear, move and go without animation.
 */
public class EZDefaultItemAnimator extends RecyclerView.ItemAnimator {
}
