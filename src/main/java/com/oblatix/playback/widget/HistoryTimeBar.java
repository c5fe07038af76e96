/*
 * Maps a day onto the view width around a centre time. millisPerPixel divides the day by the
 * factor and the width, x turns a time into a pixel, and a tap runs the same mapping back to pick
 * a time within the day. setFiles sets the day and its spans, setTime moves the centre, setFactor
 * zooms, and each one redraws.
 */
package com.oblatix.playback.widget;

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
 * The time bar of a day's recordings: the recorded spans are drawn over the day, centred on the
 * current time. The factor zooms in: at 1 the whole day is in sight, at 48 half an hour. A tap
 * picks the time under it.
 */
public class HistoryTimeBar extends View {

    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);
    }

    /**
     * Milliseconds in a day; the visible span is this divided by the factor.
     */
    private static final long DAY = 86_400_000L;

    private final Paint mPaint = new Paint();
    private final List<PlaybackFile> mFiles = new ArrayList<>();
    private OnTimeSelectedListener mListener;
    private float mFactor = 1;
    private long mDayStart;
    /**
     * The time drawn at the bar's centre.
     */
    private long mTime;

    public HistoryTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMinFactor() {
        return 1;
    }

    public float getMaxFactor() {
        return 48;
    }

    public float getFactor() {
        return mFactor;
    }

    public void setFactor(float factor) {
        mFactor = Math.max(getMinFactor(), Math.min(getMaxFactor(), factor));
        invalidate();
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        mListener = listener;
    }

    /** Shows the recordings of the day that starts at dayStart. */
    public void setFiles(long dayStart, List<PlaybackFile> files) {
        mDayStart = dayStart;
        mFiles.clear();
        mFiles.addAll(files);
        // Centres on the first file's start, or 12 hours after dayStart when there are no files.
        mTime = files.isEmpty() ? dayStart + DAY / 2 : files.get(0).startTime;
        invalidate();
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
        invalidate();
    }

    private float millisPerPixel() {
        // At width 1080 and factor 1, one pixel is 80 000 ms, so the whole day fits the width. At
        // factor 48 a pixel is about 1 667 ms and the width spans 30 minutes. A width of 0, before
        // layout, counts as 1 to avoid division by zero.
        return DAY / mFactor / Math.max(1, getWidth());
    }

    private float x(long time) {
        // Times before the centre get negative offsets, so spans may be drawn partly off the left
        // edge.
        return getWidth() / 2f + (time - mTime) / millisPerPixel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.DKGRAY);
        mPaint.setColor(Color.rgb(0x43, 0xA0, 0x47));
        for (PlaybackFile file : mFiles) {
            canvas.drawRect(x(file.startTime), 0, x(file.endTime), getHeight(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The inverse of x. With factor 1, width 1080 and the centre at 12:00, a tap at x 810
            // is 270 px right of centre: 270 × 80 000 ms = 6 h, giving 18:00. The result is then
            // clamped into the day.
            long time = mTime + (long) ((event.getX() - getWidth() / 2f) * millisPerPixel());
            setTime(Math.max(mDayStart, Math.min(mDayStart + DAY - 1, time)));
            if (mListener != null) {
                mListener.onTimeSelected(mTime);
            }
        }
        // Returns true for every event, so the bar gets the ACTION_UP that ends a tap.
        return true;
    }
}
