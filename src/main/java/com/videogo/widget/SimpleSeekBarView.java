/*
 * Holds an integer progress clamped to MIN..MAX. Drawing and touch both map it linearly onto the
 * width between two side pads, each a quarter of the height, so the thumb and a touch land at the
 * same spot.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar from 1 to 10 with a round thumb and a text over it. Dragging tells speedMoveListener each
 * new value; letting go tells speedChangListener the chosen one.
 */
public class SimpleSeekBarView extends View {
    public static final int MIN = 1;
    public static final int MAX = 10;

    public interface OnSpeedChangListener {
        void onSpeedChange(int progress);
    }

    public interface OnSpeedMoveListener {
        void onSpeedMove(int progress);
    }

    public int progress = MIN;
    public OnSpeedChangListener speedChangListener;
    public OnSpeedMoveListener speedMoveListener;
    private String progressText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Clamps, e.g. 0 becomes 1 and 15 becomes 10; no listener is called here.
        this.progress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressText(String text) {
        progressText = text;
        invalidate();
    }

    private float thumbX() {
        float pad = getHeight() / 4f;
        // With width 400 and height 40, pad is 10, so progress 1 sits at x 10 and 10 at x 390, and
        // each step adds 380/9, about 42.
        return pad + (getWidth() - 2 * pad) * (progress - MIN) / (MAX - MIN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.7f;
        float pad = getHeight() / 4f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(pad / 3);
        canvas.drawLine(pad, y, getWidth() - pad, y, paint);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawLine(pad, y, thumbX(), y, paint);
        canvas.drawCircle(thumbX(), y, pad / 1.5f, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(progressText, thumbX() - paint.measureText(progressText) / 2, getHeight() * 0.35f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = getHeight() / 4f;
        // The inverse of thumbX, rounded: in the 400x40 example a touch at x 200 gives 1 +
        // round(190*9/380) = 1 + round(4.5) = 6. Math.max keeps the divisor at least 1 when the
        // track width is zero or negative.
        int value = MIN + Math.round((event.getX() - pad) * (MAX - MIN) / Math.max(1f, getWidth() - 2 * pad));
        setProgress(value);
        // Every action other than up, including down and move, goes to the move listener; only the
        // up goes to the change listener.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (speedChangListener != null) {
                speedChangListener.onSpeedChange(progress);
            }
        } else if (speedMoveListener != null) {
            speedMoveListener.onSpeedMove(progress);
        }
        return true;
    }
}
