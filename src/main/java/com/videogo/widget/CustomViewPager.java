/*
 * Keeps the adapter and the current index. setCurrentItem checks the index and asks the adapter to
 * show that page in this frame. The fling handler calls setCurrentItem with the neighbouring
 * index.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.videogo.widget.sdk.FragmentPagerAdapter;

/**
 * Shows one page of a {@link FragmentPagerAdapter} at a time. A horizontal fling turns the page
 * while scrollEnabled is true; setCurrentItem turns it always.
 */
public class CustomViewPager extends FrameLayout {
    public boolean scrollEnabled = true;

    private FragmentPagerAdapter mAdapter;
    private int mCurrentItem;
    private final GestureDetector mGestureDetector;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are left to the children, so vertical scrolling inside a
                // page still works.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling (negative velocityX) goes to the next page, e.g. from 2 to 3;
                // setCurrentItem drops targets out of range.
                setCurrentItem(mCurrentItem + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        mAdapter = adapter;
        // Reset to -1 so the same-index check in setCurrentItem does not skip page 0 of the new
        // adapter.
        mCurrentItem = -1;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        // Nothing happens without an adapter, outside 0..getCount()-1, or when the page is already
        // shown.
        if (mAdapter == null || item < 0 || item >= mAdapter.getCount() || item == mCurrentItem) {
            return;
        }
        mCurrentItem = item;
        mAdapter.showItem(this, item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && mGestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && mGestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }
}
