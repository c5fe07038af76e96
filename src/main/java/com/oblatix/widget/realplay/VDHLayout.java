/*
 * After setPoint is called, draws a red dot over its children at a point given as fractions of the
 * layout's size.
 */
package com.oblatix.widget.realplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the PTZ panorama and marks the point (fractions 0..1) the camera turned to. */
public class VDHLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A negative x means no point has been set, so nothing is drawn.
     */
    private float mX = -1;
    private float mY;

    public VDHLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setColor(Color.RED);
    }

    public void setPoint(float x, float y) {
        mX = x;
        mY = y;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mX >= 0) {
            // dispatchDraw runs after the children draw, so the dot lies on top. An x of 0.25 on a
            // 400 px wide view puts the center at 100 px, with a radius of 8 px.
            canvas.drawCircle(mX * getWidth(), mY * getHeight(), 8, mPaint);
        }
    }
}
