package com.videogo.voicetalk;

import android.os.Handler;
import android.os.Looper;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;

/**
 * Stands in for the device SDK's two-way voice talk with a device channel. Starting asks the
 * stand-in cloud ("/api/talk/start") whether the device is online and can talk; the callbacks
 * arrive on the main thread. In full duplex the microphone is open for the whole talk; in half
 * duplex (push to talk) it is open only between a(true) and a(false). Stopping ends the talk
 * on the device ("/api/talk/stop").
 */
public class VoiceTalkManager {

    public interface Callback {
        void onTalkSuccess();

        void onTalkFailed(int errorCode);
    }

    private final String mDeviceSerial;
    private final int mChannelNo;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Callback mCallback;
    private boolean mFullDuplex;
    private boolean mTalking;
    private boolean mSpeaking;
    /** Counts starts and stops, so a start answered after a later stop is dropped. */
    private int mSession;

    public VoiceTalkManager(String deviceSerial, int channelNo) {
        mDeviceSerial = deviceSerial;
        mChannelNo = channelNo;
    }

    public void setCallback(Callback cb) {
        mCallback = cb;
    }

    public void startVoiceTalk(boolean fullDuplex) {
        mFullDuplex = fullDuplex;
        final int session = ++mSession;
        new Thread(() -> {
            int code = 0;
            try {
                request("/api/talk/start");
            } catch (VideoGoNetSDKException e) {
                code = e.getErrorCode();
            }
            final int errorCode = code;
            mHandler.post(() -> {
                if (session != mSession) {
                    return;
                }
                mTalking = errorCode == 0;
                if (mCallback != null) {
                    if (mTalking) {
                        mCallback.onTalkSuccess();
                    } else {
                        mCallback.onTalkFailed(errorCode);
                    }
                }
            });
        }).start();
    }

    /** Opens (true) or closes (false) the microphone of a half-duplex talk. */
    public void a(boolean speaking) {
        mSpeaking = speaking;
    }

    /** Whether the device hears the microphone now. */
    public boolean isSpeaking() {
        return mTalking && (mFullDuplex || mSpeaking);
    }

    public boolean isTalking() {
        return mTalking;
    }

    public void stopVoiceTalk() {
        mSession++;
        mSpeaking = false;
        if (!mTalking) {
            return;
        }
        mTalking = false;
        new Thread(() -> {
            try {
                request("/api/talk/stop");
            } catch (VideoGoNetSDKException e) {
                // the device ends the talk by itself when it hears nothing more
            }
        }).start();
    }

    private void request(String path) throws VideoGoNetSDKException {
        VideoGoNetSDK.getInstance().request(path, Object.class,
                "deviceSerial", mDeviceSerial, "channelNo", String.valueOf(mChannelNo));
    }
}
