/*
 * Displays one image from a list of URLs, loaded with Glide, and turns touch gestures into paging,
 * clicks and a 1x/2x zoom toggle. setUrls stores the list and goes through setSelection, which
 * checks the index, resets the zoom and notifies the listener. onTouchEvent compares where the
 * finger went down with where it came up to tell a swipe from a tap.
 */
package com.videogo.widget.zoomgallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows one picture of a list at a time. A sideways swipe pages to the next or previous picture; a
 * tap is a click; a double tap zooms the picture in or out.
 */
public class ZoomGallery extends ImageView {

    /**
     * Told of each index that setSelection accepts, including the one passed through setUrls.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private List<String> mUrls;
    private int mPosition;
    private OnPageChangeListener mListener;
    /**
     * X of the last ACTION_DOWN, kept so the matching ACTION_UP can measure the horizontal travel.
     */
    private float mDownX;
    private long mLastTapTime;
    private final int mTouchSlop;

    public ZoomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setUrls(List<String> urls, int position) {
        mUrls = urls;
        setSelection(position);
    }

    public int getSelection() {
        return mPosition;
    }

    public void setSelection(int position) {
        if (mUrls == null || position < 0 || position >= mUrls.size()) {
            return;
        }
        mPosition = position;
        setScaleX(1f);
        setScaleY(1f);
        Glide.with(getContext()).load(mUrls.get(position)).into(this);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            // Travel beyond the touch slop is a swipe: with a slop of 16 px, going from x=200 to
            // x=150 gives dx=-50, so the next picture; past either end setSelection ignores the
            // index and nothing changes.
            if (Math.abs(dx) > mTouchSlop) {
                setSelection(dx < 0 ? mPosition + 1 : mPosition - 1);
            } else if (ev.getEventTime() - mLastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                float scale = getScaleX() > 1f ? 1f : 2f;
                setScaleX(scale);
                setScaleY(scale);
            } else {
                mLastTapTime = ev.getEventTime();
                performClick();
            }
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the
        // ACTION_UP that the gestures are read from.
        return true;
    }
}
