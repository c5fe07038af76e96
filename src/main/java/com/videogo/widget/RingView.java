package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The talking ring: a ring around the talk button, from innerRadius to outerRadius, that pulses
 * outwards while its thread runs (the thread ends when the view leaves its window).
 */
public class RingView extends View implements Runnable {

    public float innerRadius;
    public float outerRadius;
    public int ringWidth;
    private int mStep;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.argb(128, 33, 150, 243));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = innerRadius + (outerRadius - innerRadius) * mStep / 10f;
        mPaint.setStrokeWidth(Math.max(1, radius - innerRadius));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (innerRadius + radius) / 2f, mPaint);
    }

    @Override
    public void run() {
        while (getWindowToken() != null) {
            mStep = (mStep + 1) % 11;
            postInvalidate();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
