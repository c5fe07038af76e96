package com.oblatix.play.doorvideo.operation;

import android.app.Activity;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.videogo.device.DeviceInfoEx;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.Utils;
import com.videogo.voicetalk.VoiceTalkManager;

import butterknife.ButterKnife;
import io.reactivex.functions.Consumer;

/**
 * The controls of a door call: the calling device's name and the call's status; while it rings,
 * silent (stops the phone's ring) and answer (takes the call in the cloud and starts two-way
 * talk); hang up (ends the call, or declines it, and closes the page).
 */
public class DoorVideoOperationViewHolder implements VoiceTalkManager.Callback {

    /** The cloud's call status: the door bell rings. */
    private static final int CALL_RINGING = 1;

    TextView status;
    TextView desc;
    TextView deviceName;
    FrameLayout answerLayout;
    ImageView silent;
    ImageView answer;
    ImageView answerMask;
    ImageView hangUp;
    TextView answerDesc;
    TextView hangUpDesc;

    private final Activity mActivity;
    private final String mDeviceSerial;
    private final VoiceTalkManager mVoiceTalkManager;
    private Ringtone mRingtone;
    private Vibrator mVibrator;
    /** The call is taken in the cloud: answer then only tries the talk again. */
    private boolean mAnswered;

    public DoorVideoOperationViewHolder(Activity activity, View view, DeviceInfoEx device, int channelNo) {
        mActivity = activity;
        mDeviceSerial = device.getDeviceID();
        ButterKnife.bind(this, view);
        deviceName.setText(device.getDeviceName());
        mVoiceTalkManager = new VoiceTalkManager(mDeviceSerial, channelNo);
        mVoiceTalkManager.setCallback(this);
        showRinging(false);
        request("/api/call/status", answer -> {
            if (answer.get("callStatus").getAsInt() == CALL_RINGING) {
                showStatus(R.string.door_call_incoming, R.string.door_call_incoming_desc);
                showRinging(true);
                startRing();
            } else {
                showEnded();
            }
        }, code -> {
            showEnded();
            Utils.showErrorToast(mActivity, code, R.string.door_call_failed);
        });
    }

    private void showStatus(int statusId, int descId) {
        status.setText(statusId);
        desc.setText(descId);
    }

    private void showEnded() {
        stopRing();
        showStatus(R.string.door_call_ended, R.string.door_call_ended_desc);
        showRinging(false);
    }

    /** Answer and silent, each with its label, are there only while the call rings. */
    private void showRinging(boolean ringing) {
        ((View) answerLayout.getParent()).setVisibility(ringing ? View.VISIBLE : View.GONE);
        ((View) silent.getParent()).setVisibility(ringing ? View.VISIBLE : View.GONE);
    }

    private void startRing() {
        mRingtone = RingtoneManager.getRingtone(mActivity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (mRingtone != null) {
            mRingtone.play();
        }
        mVibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        mVibrator.vibrate(new long[] {0, 1000, 1000}, 0);
    }

    private void stopRing() {
        if (mRingtone != null) {
            mRingtone.stop();
            mRingtone = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.silent:
                stopRing();
                silent.setSelected(true);
                break;
            case R.id.answer:
                answer.setEnabled(false);
                answerMask.setVisibility(View.VISIBLE);
                if (mAnswered) {
                    mVoiceTalkManager.startVoiceTalk(true);
                    break;
                }
                request("/api/call/answer", result -> {
                    mAnswered = true;
                    stopRing();
                    mVoiceTalkManager.startVoiceTalk(true);
                }, code -> {
                    showEnded();
                    Utils.showErrorToast(mActivity, code, R.string.door_call_failed);
                });
                break;
            case R.id.hang_up:
                release();
                request("/api/call/hangup", result -> { }, code -> { });
                mActivity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTalkSuccess() {
        showStatus(R.string.door_call_talking, R.string.door_call_talking_desc);
        showRinging(false);
    }

    @Override
    public void onTalkFailed(int errorCode) {
        answerMask.setVisibility(View.GONE);
        answer.setEnabled(true);
        answerDesc.setText(R.string.realplay_talk);
        showStatus(R.string.door_call_answered, R.string.door_call_talk_failed_desc);
        Utils.showErrorToast(mActivity, errorCode, R.string.realplay_talk_failed);
    }

    /** Stops the ring and the talk. */
    public void release() {
        stopRing();
        mVoiceTalkManager.stopVoiceTalk();
    }

    /** Posts the call request for the device; the answer or the error code comes back on the main thread. */
    private void request(String path, Consumer<JsonObject> done, Consumer<Integer> failed) {
        VideoGoNetSDK.requestAsync(path, JsonObject.class, done, failed, "deviceSerial", mDeviceSerial);
    }
}
