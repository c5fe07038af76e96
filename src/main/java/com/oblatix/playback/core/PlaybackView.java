/*
 * Draws playback into a texture view and lays status layers over it. The owner of the player
 * switches these layers through showLoading, showPlaying, showFailure and showStopped. A pinch
 * changes the texture's scale within 1 to 4, and play-icon taps go to the one listener set with
 * setOnPlayClickListener.
 */
package com.oblatix.playback.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.videogo.widget.loading.RealPlayLoadingTextView;

/**
 * The picture of playback: the player draws into the texture; over it the cover before playing,
 * the loading percentage, the failure text and the play icon. Two fingers zoom the picture in,
 * up to 4 times; the scale shows while zoomed.
 */
public class PlaybackView extends FrameLayout {

    public interface OnPlayClickListener {
        void onPlayClick();
    }

    TextureView mPlayView;
    ImageView mCoverImageView;
    TextView mScaleTextView;
    RealPlayLoadingTextView mLoadingTextView;
    TextView mFailureTextView;
    ImageButton mPlayIcon;
    TextView mDebugInfoView;

    private OnPlayClickListener mListener;
    /**
     * Current zoom, kept in the range 1 to 4 by setScale.
     */
    private float mScale = 1;
    private final ScaleGestureDetector mScaleDetector;

    public PlaybackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.playback_view, this);
        ButterKnife.bind(this);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step multiplies the current scale by the detector's factor, so steps
                // compound: from 2.0 a step of 1.5 gives 3.0, and another gives 4.5, held at 4.
                setScale(mScale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public TextureView getPlayView() {
        return mPlayView;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        mListener = listener;
    }

    void onClick(View view) {
        // Forwards the play icon's tap; when no listener is set, the tap is dropped.
        if (mListener != null) {
            mListener.onPlayClick();
        }
    }

    public void showLoading() {
        mPlayIcon.setVisibility(GONE);
        mFailureTextView.setVisibility(GONE);
        // The percentage starts again from 0 on each new load.
        mLoadingTextView.setPercent(0);
        mLoadingTextView.setVisibility(VISIBLE);
    }

    public void showPlaying(String info) {
        mLoadingTextView.setVisibility(GONE);
        // The cover hides here, when playing starts, and comes back only in showStopped.
        mCoverImageView.setVisibility(GONE);
        mDebugInfoView.setText(info);
    }

    public void showFailure(String text) {
        mLoadingTextView.setVisibility(GONE);
        mFailureTextView.setText(text);
        mFailureTextView.setVisibility(VISIBLE);
        mPlayIcon.setVisibility(VISIBLE);
    }

    public void showStopped() {
        mLoadingTextView.setVisibility(GONE);
        mCoverImageView.setVisibility(VISIBLE);
        mPlayIcon.setVisibility(VISIBLE);
        // Stopping resets the zoom to 1, which also hides the scale label.
        setScale(1);
    }

    public void setScale(float scale) {
        mScale = Math.max(1, Math.min(4, scale));
        mPlayView.setScaleX(mScale);
        mPlayView.setScaleY(mScale);
        mScaleTextView.setText(String.format(java.util.Locale.US, "%.1fX", mScale));
        // The label shows one decimal, such as 2.0X, and only while the scale is above 1.
        mScaleTextView.setVisibility(mScale > 1 ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Returns true for every event so the view keeps receiving the rest of a gesture after
        // ACTION_DOWN; only the scale detector reads them.
        return true;
    }
}
