/*
 * Builds a vertical status TextView over a SeekBar and forwards the bar's events to two optional
 * listeners. While the user drags, each new progress goes to the move listener. When the finger
 * lifts, the final progress goes to the change listener. setSpeed moves the bar from code without
 * telling either listener.
 */
package com.oblatix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A 0 to 100 slider with a status text above it. Dragging reports each value to the move
 * listener; releasing reports the final value to the change listener.
 */
public class MoveControlView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    public interface OnSpeedChangListener {
        void onSpeedChangListener(int speed);
    }

    public interface OnSpeedMoveListener {
        void onSpeedMoveListener(int speed);
    }

    private final TextView mStatusText;
    private final SeekBar mSeekBar;
    private OnSpeedChangListener mChangListener;
    private OnSpeedMoveListener mMoveListener;

    public MoveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mStatusText = new TextView(context);
        mSeekBar = new SeekBar(context);
        // Progress runs from 0 to 100; the SeekBar clamps setSpeed values outside that range.
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(this);
        addView(mStatusText);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSpeedChangListener(OnSpeedChangListener listener) {
        mChangListener = listener;
    }

    public void setOnSpeedMoveListener(OnSpeedMoveListener listener) {
        mMoveListener = listener;
    }

    public void setSpeed(int speed) {
        // Triggers onProgressChanged with fromUser false, so the move listener is not called.
        mSeekBar.setProgress(speed);
    }

    public void setStatusText(String text) {
        mStatusText.setText(text);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser filters out changes made through setSpeed.
        if (fromUser && mMoveListener != null) {
            mMoveListener.onSpeedMoveListener(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reads the bar at release time, so it reports the last dragged value, for example 73.
        if (mChangListener != null) {
            mChangListener.onSpeedChangListener(seekBar.getProgress());
        }
    }
}
