/*
 * Reports each finger lift on the image to a listener, as the touch x and y divided by the view's
 * width and height.
 */
package com.oblatix.widget.realplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** A picture that tells where it was tapped, as fractions (0..1) of its width and height. */
public class HikImageView extends ImageView {

    public interface OnTapListener {
        void onTap(float x, float y);
    }

    private OnTapListener mListener;

    public HikImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTapListener(OnTapListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The size check avoids dividing by zero before layout. A lift at (150, 50) on a 300x200
        // view gives (0.5, 0.25); a lift dragged outside the view gives values below 0 or above 1.
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null && getWidth() > 0 && getHeight() > 0) {
            mListener.onTap(event.getX() / getWidth(), event.getY() / getHeight());
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the later
        // ACTION_UP.
        return true;
    }
}
