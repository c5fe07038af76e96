/*
 * Draws a day of recordings as a timeline scaled to the view's width and turns a tap back into a
 * time. setFiles stores the day's start and the file list and asks for a redraw. onDraw maps each
 * file's start and end to x through xOf, and onTouchEvent does the reverse mapping when the finger
 * lifts, passing the time to the listener.
 */
package com.videogo.remoteplayback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.oblatix.playback.core.PlaybackFile;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of a camera's recordings drawn across the width (a bar per recording); a tap picks the
 * time under the finger.
 */
public class RemoteFileTimeBar extends View {

    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);
    }

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    protected static final long DAY = 86_400_000L;
    protected final Paint mPaint = new Paint();
    protected long mDayStart;
    /**
     * A private copy, so later changes to the caller's list do not alter the bars until setFiles
     * is called again.
     */
    private final List<PlaybackFile> mFiles = new ArrayList<>();
    private OnTimeSelectedListener mListener;

    public RemoteFileTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFiles(long dayStart, List<PlaybackFile> files) {
        mDayStart = dayStart;
        mFiles.clear();
        mFiles.addAll(files);
        invalidate();
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        mListener = listener;
    }

    /** Takes the width its layout gives it, also in a scroll view, which leaves its child's width open. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive layout width (a fixed size) is forced as EXACTLY; match_parent and
        // wrap_content are negative constants and, like 0, keep the parent's spec.
        int width = getLayoutParams().width;
        super.onMeasure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : widthMeasureSpec, heightMeasureSpec);
    }

    protected float xOf(long time) {
        // Linear map from time to pixel: on a 1440 px bar, 6 hours after mDayStart (21,600,000 ms)
        // gives 21,600,000 × 1440 / 86,400,000 = 360. Times outside the day land off the view.
        return (time - mDayStart) * getWidth() / (float) DAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        mPaint.setColor(Color.rgb(33, 150, 243));
        for (PlaybackFile file : mFiles) {
            canvas.drawRect(xOf(file.startTime), 0, xOf(file.endTime), getHeight(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger's lift selects, and a zero width is skipped so the division below cannot
        // yield a non-finite time.
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null && getWidth() > 0) {
            // Inverse of xOf: a tap at x 360 on a 1440 px bar gives mDayStart + 0.25 × DAY, six
            // hours into the day.
            mListener.onTimeSelected(mDayStart + (long) (event.getX() / getWidth() * DAY));
        }
        // Returning true claims the gesture, so ACTION_UP is delivered after ACTION_DOWN.
        return true;
    }
}
