package com.oblatix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.videogo.remoteplayback.RemoteFileTimeBar;

/** The time shaft of the live view's recordings: the day's time bar with a line at the time that plays. */
public class TimeShaftView extends RemoteFileTimeBar {

    private long mPlayTime;

    public TimeShaftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayTime(long time) {
        mPlayTime = time;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPlayTime >= mDayStart) {
            mPaint.setColor(Color.RED);
            canvas.drawRect(xOf(mPlayTime) - 1, 0, xOf(mPlayTime) + 1, getHeight(), mPaint);
        }
    }
}
