/*
 * start first calls stop, which writes any recording and bumps mSession, then sends the request on
 * a new thread; the posted result is applied only if mSession is unchanged, so a stop or a newer
 * start in between discards it. Live view sends "0" as both startTime and endTime. A recording's
 * file is written only by stopRecord, which stop also calls. isPlaying is false while paused, and
 * speed, sound and FEC modes are only stored and read back.
 */
package com.oblatix.stub.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for the native video player SDK (live view and playback of a device channel).
 * Starting asks the stand-in cloud ("/api/player/start") whether the device is online and the
 * video password is right; the callbacks arrive on the main thread. The picture is one solid
 * frame whose colour comes from the serial and channel. A recording is a file that names the
 * device, the channel and the time it was recorded from and to.
 */
public class StandInPlayer {

    public interface Callback {
        void onPlaySuccess();

        void onPlayFailed(int errorCode);
    }

    private final String mDeviceSerial;
    private final int mChannelNo;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Callback mCallback;
    private TextureView mDisplay;
    private String mPassword;
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mSoundOn = true;
    private int mSpeed = 1;
    private int mFecCorrectMode;
    private int mFecPlaceMode;
    private String mRecordPath;
    private long mRecordStart;
    /** Counts starts and stops, so a start answered after a later stop is dropped. */
    private int mSession;

    public StandInPlayer(String deviceSerial, int channelNo) {
        mDeviceSerial = deviceSerial;
        mChannelNo = channelNo;
    }

    public void setCallback(Callback cb) {
        mCallback = cb;
    }

    public void setDisplay(TextureView view) {
        mDisplay = view;
    }

    public void setPassword(String videoPassword) {
        mPassword = videoPassword;
    }

    public void startRealPlay() {
        start("0", "0");
    }

    public void startPlayback(long startMillis, long endMillis) {
        start(String.valueOf(startMillis), String.valueOf(endMillis));
    }

    private void start(final String from, final String to) {
        stop();
        final int session = mSession;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                try {
                    VideoGoNetSDK.getInstance().request("/api/player/start", Object.class,
                            "deviceSerial", mDeviceSerial, "channelNo", String.valueOf(mChannelNo),
                            "password", mPassword == null ? "" : mPassword, "startTime", from, "endTime", to);
                } catch (VideoGoNetSDKException e) {
                    code = e.getErrorCode();
                }
                final int errorCode = code;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (session != mSession) {
                            return;
                        }
                        mPlaying = errorCode == 0;
                        if (mPlaying) {
                            drawFrame();
                        }
                        if (mCallback != null) {
                            if (mPlaying) {
                                mCallback.onPlaySuccess();
                            } else {
                                mCallback.onPlayFailed(errorCode);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    public void pause() {
        mPaused = mPlaying;
    }

    public void resume() {
        mPaused = false;
    }

    public void stop() {
        stopRecord();
        mSession++;
        mPlaying = false;
        mPaused = false;
    }

    public boolean isPlaying() {
        return mPlaying && !mPaused;
    }

    public void setSound(boolean on) {
        mSoundOn = on;
    }

    public boolean isSoundOn() {
        return mSoundOn;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public int getSpeed() {
        return mSpeed;
    }

    private int frameColor() {
        return 0xFF000000 | ((mDeviceSerial + mChannelNo).hashCode() & 0x7F7F7F);
    }

    /** Draws the frame now, or once the display's surface is there. */
    private void drawFrame() {
        if (mDisplay != null && !mDisplay.isAvailable()) {
            mDisplay.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    if (mPlaying) {
                        drawFrame();
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
            return;
        }
        Canvas canvas = mDisplay == null ? null : mDisplay.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(frameColor());
            mDisplay.unlockCanvasAndPost(canvas);
        }
    }

    /** The current frame, or null when nothing plays. */
    public Bitmap capture() {
        if (!mPlaying) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        frame.eraseColor(frameColor());
        return frame;
    }

    public boolean startRecord(String filePath) {
        if (!mPlaying || mRecordPath != null) {
            return false;
        }
        mRecordPath = filePath;
        mRecordStart = System.currentTimeMillis();
        return true;
    }

    public void stopRecord() {
        if (mRecordPath == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(mRecordPath)) {
            out.write((mDeviceSerial + " " + mChannelNo + " " + mRecordStart + " " + System.currentTimeMillis()).getBytes("UTF-8"));
        } catch (IOException e) {
            // the recording is lost, as with a full card
        }
        mRecordPath = null;
    }

    public boolean isRecording() {
        return mRecordPath != null;
    }

    public void setFecMode(int correctMode, int placeMode) {
        mFecCorrectMode = correctMode;
        mFecPlaceMode = placeMode;
    }

    public int getFecCorrectMode() {
        return mFecCorrectMode;
    }

    public int getFecPlaceMode() {
        return mFecPlaceMode;
    }
}
