/*
 * Hosts playback for one camera: onCreate resolves the camera and device from the intent, binds
 * the layout and hands the picture view and control layouts to either the cloud or the memory card
 * plugin, which then drives play. setFullScreen switches orientation, play area height and which
 * control groups show, and back leaves full screen before leaving the page. onDestroy stops the
 * plugin if one was created.
 */
package com.oblatix.playback;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.playback.cloud.CloudPlaybackPlugin;
import com.oblatix.playback.core.PlaybackPlugin;
import com.oblatix.playback.core.PlaybackView;
import com.oblatix.playback.history.HistoryPlaybackPlugin;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/**
 * Plays back a camera's recordings, from cloud storage or from the device's memory card
 * (the "com.intelbrasEXTRA_CLOUD_PLAYBACK" flag, cloud when absent). Full screen turns the screen
 * and lays the controls over the picture.
 */
public class PlaybackActivity extends RootActivity {

    TitleBar mTitleBar;
    PlaybackView mPlaybackView;
    ImageButton mPlaybackBtn;
    ViewGroup mPlayLayout;
    ViewGroup mControlLayout;
    ViewGroup mLandscapeLayout;

    private PlaybackPlugin mPlugin;
    private boolean mFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        ButterKnife.bind(this);
        String deviceSerial = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        int channelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
        // With the cloud flag missing the page defaults to cloud playback; false selects the
        // memory card plugin.
        boolean cloud = getIntent().getBooleanExtra("com.intelbrasEXTRA_CLOUD_PLAYBACK", true);
        CameraInfoEx cameraInfo = CameraManager.getInstance().getCamera(deviceSerial, channelNo);
        DeviceInfoEx deviceInfo = DeviceManager.getInstance().getDeviceInfoExById(deviceSerial);
        // Both lookups must succeed; otherwise the page closes with mPlugin still null, which
        // onDestroy checks.
        if (cameraInfo == null || deviceInfo == null) {
            finish();
            return;
        }
        mTitleBar.setTitle(cameraInfo.getCameraName());
        mTitleBar.addBackButton();
        // Only the cloud plugin receives the landscape layout, which is why setFullScreen shows
        // mLandscapeLayout only for that plugin.
        mPlugin = cloud
                ? new CloudPlaybackPlugin(this, mPlaybackView, mControlLayout, mLandscapeLayout, cameraInfo, deviceInfo)
                : new HistoryPlaybackPlugin(this, mPlaybackView, mControlLayout, cameraInfo, deviceInfo);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.playback_portrait_back_button) {
            onBackPressed();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // In full screen the title bar and the parent of the control layout are hidden and
        // mPlaybackBtn is shown; leaving full screen reverses each.
        int portrait = fullScreen ? View.GONE : View.VISIBLE;
        mTitleBar.setVisibility(portrait);
        ((View) mControlLayout.getParent()).setVisibility(portrait);
        mPlaybackBtn.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        mLandscapeLayout.setVisibility(fullScreen && mPlugin instanceof CloudPlaybackPlugin ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = mPlayLayout.getLayoutParams();
        // Full screen stretches the play area to its parent; portrait restores the fixed
        // playback_height dimension.
        params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDimensionPixelSize(R.dimen.playback_height);
        mPlayLayout.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, so a second back is needed to close the page.
        if (mFullScreen) {
            setFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPlugin != null) {
            mPlugin.stop();
        }
        super.onDestroy();
    }
}
