package com.oblatix.stub.player;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.restful.VideoGoNetSDK;

import java.util.List;

/**
 * Stands in for the native video player SDK (plainest form, issue 17 owns the full one): starting
 * asks the server whether the device is online; the picture is one solid frame.
 */
public class StandInPlayer {
    public static final int ERROR_DEVICE_OFFLINE = 2003;

    public interface Callback {
        void onPlaySuccess();

        void onPlayFailed(int errorCode);
    }

    private final String mDeviceSerial;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Callback mCallback;
    private TextureView mDisplay;
    private volatile boolean mPlaying;

    public StandInPlayer(String deviceSerial, int channelNo) {
        mDeviceSerial = deviceSerial;
    }

    public void setCallback(Callback cb) {
        mCallback = cb;
    }

    public void setDisplay(TextureView view) {
        mDisplay = view;
    }

    public void startRealPlay() {
        new Thread(() -> {
            int errorCode = 0;
            try {
                List<DeviceInfoEx> devices = VideoGoNetSDK.getInstance().getDeviceInfo(mDeviceSerial).devices;
                if (devices.isEmpty() || !devices.get(0).isOnline()) {
                    errorCode = ERROR_DEVICE_OFFLINE;
                }
            } catch (BaseException e) {
                errorCode = e.getErrorCode();
            }
            final int result = errorCode;
            mMainHandler.post(() -> {
                mPlaying = result == 0;
                if (mCallback == null) {
                    return;
                }
                if (result == 0) {
                    mCallback.onPlaySuccess();
                } else {
                    mCallback.onPlayFailed(result);
                }
            });
        }).start();
    }

    public void stop() {
        mPlaying = false;
    }

    public Bitmap capture() {
        if (!mPlaying) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40, 90, 60));
        return frame;
    }
}
