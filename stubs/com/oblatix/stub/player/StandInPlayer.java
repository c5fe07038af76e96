package com.oblatix.stub.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.videogo.util.LocalInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the native video player SDK (live view and playback of a device's channel).
 * Starting asks the stand-in cloud whether the device is online and the video password right
 * (GET /v3/player/{deviceSerial}/{channelNo}/check); the answer comes to the callback on the main
 * thread. While playing, the display shows one solid frame. Sound, speed, recording and fisheye
 * mode are kept as set.
 */
public class StandInPlayer {

    public interface Callback {
        void onPlaySuccess();

        void onPlayFailed(int errorCode);
    }

    private static final int FRAME_COLOR = Color.rgb(40, 90, 140);

    private final String mDeviceSerial;
    private final int mChannelNo;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Callback mCallback;
    private TextureView mDisplay;
    private String mPassword = "";
    private volatile int mStartCount;
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mSoundOn;
    private int mSpeed = 1;
    private String mRecordPath;
    private int mFecCorrectMode;
    private int mFecPlaceMode;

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
        mPassword = videoPassword == null ? "" : videoPassword;
    }

    public void startRealPlay() {
        start();
    }

    public void startPlayback(long startMillis, long endMillis) {
        start();
    }

    private void start() {
        stop();
        final int start = ++mStartCount;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int code = check();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (start != mStartCount) {
                            return;
                        }
                        if (code == 0) {
                            mPlaying = true;
                            drawFrame();
                            if (mCallback != null) {
                                mCallback.onPlaySuccess();
                            }
                        } else if (mCallback != null) {
                            mCallback.onPlayFailed(code);
                        }
                    }
                });
            }
        }).start();
    }

    /** The cloud's result code for starting this channel (0: it may play). */
    private int check() {
        try {
            LocalInfo info = LocalInfo.getInstance();
            URL url = new URL(info.getServerUrl() + "/v3/player/" + mDeviceSerial + "/" + mChannelNo + "/check?password="
                    + URLEncoder.encode(mPassword, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("sessionId", info.getSessionId());
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = JsonParser.parseReader(reader).getAsJsonObject();
                return answer.get("resultCode").getAsInt();
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    private void drawFrame() {
        if (mDisplay != null && mDisplay.isAvailable()) {
            Canvas canvas = mDisplay.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(FRAME_COLOR);
                mDisplay.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void pause() {
        mPaused = mPlaying;
    }

    public void resume() {
        mPaused = false;
    }

    public void stop() {
        mStartCount++;
        stopRecord();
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

    /** The current frame, or null when nothing plays. */
    public Bitmap capture() {
        if (!mPlaying) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        frame.eraseColor(FRAME_COLOR);
        return frame;
    }

    /** Writes the frame as PNG to the file while playing; false when nothing plays or it can't be written. */
    public boolean startRecord(String filePath) {
        Bitmap frame = capture();
        if (frame == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
        mRecordPath = filePath;
        return true;
    }

    public void stopRecord() {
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
