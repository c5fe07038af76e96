package com.oblatix.devicemgt.advancedsetting;

import android.app.Activity;

import com.oblatix.stub.player.StandInPlayer;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;

/**
 * Plays the live view of one camera on a SimplePreviewView and tells its listener how the start
 * went.
 */
public class PreviewControl {

    public interface PlayListener {
        void onStartPlay();

        void onStartPlaySuccess();

        void onStartPlayFail();
    }

    private final SimplePreviewView mPreviewView;
    private final DeviceInfoEx mDeviceInfo;
    private final CameraInfoEx mCameraInfo;
    private StandInPlayer mPlayer;
    private PlayListener mListener;

    public PreviewControl(Activity activity, SimplePreviewView previewView, DeviceInfoEx deviceInfo, CameraInfoEx cameraInfo) {
        mPreviewView = previewView;
        mDeviceInfo = deviceInfo;
        mCameraInfo = cameraInfo;
    }

    public void setListener(PlayListener listener) {
        mListener = listener;
    }

    /**
     * Starts the live view; a null password plays with none.
     */
    public void startRealPlay(String videoPassword) {
        if (mPlayer == null) {
            mPlayer = new StandInPlayer(mDeviceInfo.getDeviceID(), mCameraInfo.getChannelNo());
            mPlayer.setDisplay(mPreviewView.getTextureView());
            mPlayer.setCallback(new StandInPlayer.Callback() {
                @Override
                public void onPlaySuccess() {
                    if (mListener != null)
                        mListener.onStartPlaySuccess();
                }

                @Override
                public void onPlayFailed(int errorCode) {
                    if (mListener != null)
                        mListener.onStartPlayFail();
                }
            });
        }
        if (videoPassword != null)
            mPlayer.setPassword(videoPassword);
        if (mListener != null)
            mListener.onStartPlay();
        mPlayer.startRealPlay();
    }

    /**
     * Stops the live view; with release the player is dropped and the next start makes a new one.
     */
    public void stopRealPlay(boolean release) {
        if (mPlayer == null)
            return;
        mPlayer.stop();
        if (release)
            mPlayer = null;
    }
}
