/*
 * Frames a RelativeLayout's content with a gray dashed rectangle, and lets callers set the image
 * of its description_img child.
 */
package com.oblatix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblatix.R;

/**
 * One step of a description: its content framed by a dashed line. Its picture is the child
 * ImageView with id description_img.
 */
public class DashedLineViewRelativeLayout extends RelativeLayout {

    private final Paint mPaint = new Paint();

    public DashedLineViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts skip onDraw by default; without this the frame would not be drawn.
        setWillNotDraw(false);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(2);
        // Dashes are 10 px long with 6 px gaps, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
    }

    public void setmDescriptionImgRes(int drawableRes) {
        ((ImageView) findViewById(R.id.description_img)).setImageResource(drawableRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by 1 px, half the 2 px stroke, so the whole line stays inside the view's bounds.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mPaint);
    }
}
