package com.oblatix.devicemgt;

import android.os.Handler;
import android.os.Looper;

/**
 * The association countdown: counts seconds down on the main thread and tells the one
 * registered listener each second, then when it ends. It outlives the screen that started it, so
 * a screen opened again picks it up by registering.
 */
public class TimerManage {

    public interface TimerChangedListener {
        /** The seconds left. */
        void onTimerChanged(int secondsLeft);

        void onFinished();
    }

    private static final TimerManage INSTANCE = new TimerManage();

    private Handler mHandler;
    private TimerChangedListener mListener;
    private int mLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLeft--;
            if (mLeft > 0) {
                if (mListener != null) {
                    mListener.onTimerChanged(mLeft);
                }
                mHandler.postDelayed(this, 1000);
            } else if (mListener != null) {
                mListener.onFinished();
            }
        }
    };

    public static TimerManage getInstance() {
        return INSTANCE;
    }

    public void registListener(TimerChangedListener listener) {
        mListener = listener;
    }

    public void unregistListener() {
        mListener = null;
    }

    /** Starts (or restarts) the countdown from seconds. */
    public void startTimer(int seconds, TimerChangedListener listener) {
        if (mHandler != null) {
            mHandler.removeCallbacks(mTick);
        }
        mHandler = new Handler(Looper.getMainLooper());
        mListener = listener;
        mLeft = seconds;
        listener.onTimerChanged(mLeft);
        mHandler.postDelayed(mTick, 1000);
    }
}
