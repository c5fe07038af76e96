/*
 * Drives the live picture of the current camera through a lazily built StandInPlayer and handles
 * the bar's buttons: play and stop, sound, share, portrait or landscape, voice talk and the PTZ
 * panel. Picking another channel in the pages gallery stops the player and drops it. It then
 * points the recordings strip at the new camera and starts a fresh player. Play and talk failures
 * arrive as callbacks, and release() stops talk and then play.
 */
package com.oblatix.realplay;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.stub.player.StandInPlayer;
import com.oblatix.widget.realplay.TalkPopupWindow;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.util.Utils;
import com.videogo.voicetalk.VoiceTalkManager;
import com.videogo.widget.sdk.Gallery;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The control bar of the live view: play/stop and sound of the picture, share, the enlarge tip,
 * portrait/landscape, the channel pages, voice talk and the PTZ panel.
 */
public class RealplayerOpControl implements StandInPlayer.Callback, VoiceTalkManager.Callback {

    TextView mPlayBtn;
    TextView mSoundBtn;
    View mSoundBtnDivider;
    View multiRealPlayPageGalleryLayout;
    View mEnlargeLayout;
    View mVerticalOperatorLayout;
    View mHistoryLayout;
    View mRealPlayExpandLy;
    Gallery mPagesGallery;
    View mRealplayOpLayout;
    LinearLayout mFullScreenHistoryLayout;
    View mTitleLayout;
    View mPlayControlLayout;
    View simplifyOperationBar;
    RelativeLayout mainLayout;
    View multiPopupLayout;
    View shareButton;
    Button mNarrowBtn;
    TextView mAmplifyBtn;

    private final Activity mActivity;
    private final DeviceInfoEx mDeviceInfo;
    /**
     * Changes when another channel is picked; the player, talk session, share text and PTZ panel
     * each use whichever camera is current when they start.
     */
    CameraInfoEx mCameraInfo;
    /**
     * Kept in the same order as the gallery pages, so a page position indexes this list.
     */
    private final List<CameraInfoEx> mCameras = new ArrayList<>();
    private final TextureView mPlayView;
    StandInPlayer mPlayer;
    /**
     * Kept across players: each start applies it, so a new channel starts with the last chosen
     * sound state.
     */
    private boolean mSoundOn = true;
    VoiceTalkManager mVoiceTalkManager;
    TalkPopupWindow mTalkPopupWindow;
    /** The strip of recordings under the picture, which follows the channel picked here. */
    HistoryManager mHistoryManager;

    public RealplayerOpControl(Activity activity, View root, DeviceInfoEx deviceInfo, CameraInfoEx cameraInfo) {
        mActivity = activity;
        mDeviceInfo = deviceInfo;
        mCameraInfo = cameraInfo;
        ButterKnife.bind(this, root);
        mPlayView = root.findViewById(R.id.realplay_view);
        root.findViewById(R.id.realplay_talk_btn).setOnClickListener(v -> startVoiceTalk());
        root.findViewById(R.id.realplay_ptz_btn).setOnClickListener(v -> togglePtz());
        List<String> pages = new ArrayList<>();
        for (CameraInfoEx camera : CameraManager.getInstance().getCameras(deviceInfo.getDeviceID())) {
            mCameras.add(camera);
            pages.add(camera.getChannelNo() + " " + camera.getCameraName());
        }
        mPagesGallery.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, pages));
        mPagesGallery.setOnItemClickListener((parent, view, position, id) -> selectChannel(mCameras.get(position)));
        // The pages gallery is shown only when the device has more than one camera.
        multiRealPlayPageGalleryLayout.setVisibility(mCameras.size() > 1 ? View.VISIBLE : View.GONE);
        // Starts in the layout that fits the current orientation, which is full screen in
        // landscape.
        setFullScreen(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public TextureView getPlayView() {
        return mPlayView;
    }

    public void startRealPlay() {
        // A player is built only when none exists, for the camera that is current at that time;
        // later starts reuse it.
        if (mPlayer == null) {
            mPlayer = new StandInPlayer(mCameraInfo.getDeviceID(), mCameraInfo.getChannelNo());
            mPlayer.setDisplay(mPlayView);
            mPlayer.setCallback(this);
        }
        mPlayer.setSound(mSoundOn);
        mPlayer.startRealPlay();
        mPlayBtn.setText(R.string.realplay_stop);
    }

    public void stopRealPlay() {
        if (mPlayer != null) {
            // The player is kept after a stop so that play can restart it; only selectChannel
            // drops it.
            mPlayer.stop();
        }
        mPlayBtn.setText(R.string.realplay_play);
    }

    private void selectChannel(CameraInfoEx camera) {
        stopRealPlay();
        // Dropping the player makes startRealPlay build a new one for the newly chosen camera.
        mPlayer = null;
        mCameraInfo = camera;
        mHistoryManager.selectCamera(camera);
        startRealPlay();
    }

    @Override
    public void onPlaySuccess() {
    }

    @Override
    public void onPlayFailed(int errorCode) {
        // Puts the button back to play so the next tap tries to start again.
        mPlayBtn.setText(R.string.realplay_play);
        Utils.showErrorToast(mActivity, errorCode, R.string.realplay_failed);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_btn:
                // With no player yet, or one that is not playing, a tap starts play.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    stopRealPlay();
                } else {
                    startRealPlay();
                }
                break;
            case R.id.sound_btn:
                // Applied at once to an existing player; otherwise startRealPlay applies it on the
                // next start.
                mSoundOn = !mSoundOn;
                if (mPlayer != null) {
                    mPlayer.setSound(mSoundOn);
                }
                mSoundBtn.setText(mSoundOn ? R.string.realplay_sound_on : R.string.realplay_sound_off);
                break;
            case R.id.device_share:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        mActivity.getString(R.string.realplay_share_text, mCameraInfo.getCameraName(), mCameraInfo.getDeviceID()));
                mActivity.startActivity(Intent.createChooser(send, mActivity.getString(R.string.realplay_share)));
                break;
            default:
                break;
        }
    }

    void enLargeTipLayoutOnClick(View v) {
        mEnlargeLayout.setVisibility(View.GONE);
    }

    void VerticalHorizontalScreenOnClick(View v) {
        // The amplify button asks for landscape; any other button bound here asks for portrait.
        boolean landscape = v.getId() == R.id.amplify_btn;
        mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFullScreen(landscape);
    }

    /** Full screen: the picture fills the page with the full-screen recording controls over it. */
    private void setFullScreen(boolean full) {
        // Example: with full true, the title, control and recordings layouts and the amplify
        // button are hidden, the narrow button and full-screen recordings are shown, and the
        // picture fills its parent. With false they are restored and the picture takes the
        // playback_height dimension.
        int portrait = full ? View.GONE : View.VISIBLE;
        mTitleLayout.setVisibility(portrait);
        mRealplayOpLayout.setVisibility(portrait);
        mHistoryLayout.setVisibility(portrait);
        mAmplifyBtn.setVisibility(portrait);
        mNarrowBtn.setVisibility(full ? View.VISIBLE : View.GONE);
        mFullScreenHistoryLayout.setVisibility(full ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
        params.height = full ? ViewGroup.LayoutParams.MATCH_PARENT : mActivity.getResources().getDimensionPixelSize(R.dimen.playback_height);
        mainLayout.setLayoutParams(params);
    }

    private void startVoiceTalk() {
        // A support value of 0 shows the unsupported toast; a value of 1 passes true to
        // startVoiceTalk, and any other value passes false.
        if (mDeviceInfo.getSupportTalk() == 0) {
            Utils.showToast(mActivity, R.string.realplay_talk_unsupported);
            return;
        }
        // Ends any earlier session and popup, so only one talk session runs at a time.
        stopVoiceTalk();
        mVoiceTalkManager = new VoiceTalkManager(mCameraInfo.getDeviceID(), mCameraInfo.getChannelNo());
        mVoiceTalkManager.setCallback(this);
        mVoiceTalkManager.startVoiceTalk(mDeviceInfo.getSupportTalk() == 1);
        // The popup is placed using the title height plus the picture height.
        mTalkPopupWindow = new TalkPopupWindow(mActivity, mainLayout, mTitleLayout.getHeight() + mainLayout.getHeight(),
                this, mVoiceTalkManager, mDeviceInfo);
        mTalkPopupWindow.openTalkPopupWindow();
    }

    @Override
    public void onTalkSuccess() {
    }

    @Override
    public void onTalkFailed(int errorCode) {
        Utils.showErrorToast(mActivity, errorCode, R.string.realplay_talk_failed);
        // Only the popup is closed here; the talk manager stays set until stopVoiceTalk runs.
        if (mTalkPopupWindow != null) {
            mTalkPopupWindow.closeTalkPopupWindow();
        }
    }

    public void stopVoiceTalk() {
        if (mVoiceTalkManager != null) {
            mVoiceTalkManager.stopVoiceTalk();
            mVoiceTalkManager = null;
        }
        if (mTalkPopupWindow != null) {
            // The field is cleared before closing, so any call back into stopVoiceTalk during the
            // close finds null and does not close the window twice.
            TalkPopupWindow window = mTalkPopupWindow;
            mTalkPopupWindow = null;
            window.closeTalkPopupWindow();
        }
    }

    private void togglePtz() {
        FragmentManager manager = mActivity.getFragmentManager();
        Fragment ptz = manager.findFragmentById(R.id.realplay_ptz_container);
        // An empty container gets a panel for the current camera, and an existing panel is
        // removed, so the button toggles the panel.
        if (ptz == null) {
            manager.beginTransaction().add(R.id.realplay_ptz_container,
                    RealPlayPtzFragment.newInstance(mCameraInfo.getDeviceID(), mCameraInfo.getChannelNo())).commit();
        } else {
            manager.beginTransaction().remove(ptz).commit();
        }
    }

    public void release() {
        // When the activity is destroyed, talk is stopped before play.
        stopVoiceTalk();
        stopRealPlay();
    }
}
