/*
 * Pages through call records in a zoom gallery and shows the details of the record on screen.
 * onCreate unpacks the record list and the start position, builds a player for channel 1 that
 * draws into mExraView, and gives the picture urls to the gallery, whose page listener drives
 * showRecord. A clip plays back from the calling time to the calling time plus its duration. Full
 * screen here only hides the title, face and bottom bars. stopClip leaves full screen on every
 * call, so stopping, a play failure and back all return to the normal layout.
 */
package com.oblatix.devicemgt.cateye;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.oblatix.R;
import com.oblatix.stub.player.StandInPlayer;
import com.videogo.main.RootActivity;
import com.videogo.restful.bean.resp.BellCallRecordInfo;
import com.videogo.widget.ImageViewCircle;
import com.videogo.widget.TitleBar;
import com.videogo.widget.zoomgallery.ZoomGallery;

import org.parceler.Parcels;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One call record at a time: its picture in the gallery (swipe for the other records), the face and
 * who it is, when it rang and who answered, and its recorded clip, played in place or full screen.
 */
public class BellCallDetailActivity extends RootActivity implements StandInPlayer.Callback {

    @BindView(R.id.gallery)
    ZoomGallery mGallery;
    @BindView(R.id.exra_view)
    View mExraView;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.cat_eye_head)
    ImageViewCircle mCatEyeHead;
    @BindView(R.id.cat_eye_title)
    TextView mCatEyeTitle;
    @BindView(R.id.cat_eye_who_am_i)
    TextView mCatEyeWhoAmI;
    @BindView(R.id.cat_eye_tip)
    TextView mCatEyeTip;
    @BindView(R.id.cat_eye_layout)
    LinearLayout mCatEyeLayout;
    @BindView(R.id.message_time)
    TextView mMessageTime;
    @BindView(R.id.video_button)
    Button mVideoButton;
    @BindView(R.id.full_video_button)
    Button mFullVideoButton;
    @BindView(R.id.bottom_bar)
    RelativeLayout mBottomBar;
    @BindView(R.id.control_layout)
    LinearLayout mControlLayout;
    @BindView(R.id.network_who)
    TextView mNetworkWho;

    /**
     * Kept in the same order as the gallery urls, so a gallery position indexes this list
     * directly.
     */
    private List<BellCallRecordInfo> mBellCallRecordInfos;
    private StandInPlayer mPlayer;
    /**
     * True from setFullScreen(true) until the next stopClip; onBackPressed reads it to decide
     * between leaving full screen and closing.
     */
    private boolean mFullScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_call_detail);
        ButterKnife.bind(this);
        mBellCallRecordInfos = Parcels.unwrap(getIntent().getParcelableExtra("com.intelbrasEXTRA_BELLCALL_INFOS"));
        // Start page, 0 when the extra is missing.
        int position = getIntent().getIntExtra("com.intelbrasEXTRA_BELLCALL_POS", 0);
        mPlayer = new StandInPlayer(getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID"), 1);
        mPlayer.setCallback(this);
        // mExraView is cast to TextureView, so the layout's exra_view has to be one.
        mPlayer.setDisplay((TextureView) mExraView);

        mTitleBar.setTitle(R.string.bell_call_record);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        List<String> urls = new ArrayList<>();
        // One url per record in list order, which keeps the gallery indices aligned with
        // mBellCallRecordInfos.
        for (BellCallRecordInfo info : mBellCallRecordInfos) {
            urls.add(info.getPicUrl());
        }
        mGallery.setOnPageChangeListener(new ZoomGallery.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showRecord(mBellCallRecordInfos.get(position));
            }
        });
        mGallery.setUrls(urls, position);
    }

    private void showRecord(BellCallRecordInfo info) {
        // A running clip belongs to the previous record, so it is stopped first; this also leaves
        // full screen.
        stopClip();
        mMessageTime.setText(info.getCallingTime());
        // An empty answer user means nobody answered, and the missed text is shown.
        mNetworkWho.setText(TextUtils.isEmpty(info.getAnswerUser()) ? getString(R.string.bell_call_missed)
                : getString(R.string.bell_call_answered_by, info.getAnswerUser()));
        // The face block appears only when the record has a face rect. The head is the picture cut
        // around that rect with ratio 1f, where the adapter passes its width-to-height ratio.
        if (info.getFaceRect() != null) {
            mCatEyeLayout.setVisibility(View.VISIBLE);
            mCatEyeTitle.setText(TextUtils.isEmpty(info.getMemberName()) ? getString(R.string.cat_eye_stranger) : info.getMemberName());
            Glide.with(this).load(info.getPicUrl())
                    .apply(RequestOptions.bitmapTransform(new DynamicImagTransform(this, info.getFaceRect(), info.getPicUrl(), 1f)))
                    .into(mCatEyeHead);
        } else {
            mCatEyeLayout.setVisibility(View.GONE);
        }
        // Playback controls appear only for records with a clip (duration above 0).
        mControlLayout.setVisibility(info.getDuration() > 0 ? View.VISIBLE : View.GONE);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.gallery:
                // Tapping the picture shows or hides both bars together, taking the title bar's
                // current state as the reference.
                int bars = mTitleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                mTitleBar.setVisibility(bars);
                mBottomBar.setVisibility(bars);
                break;
            case R.id.video_button:
                // The same button plays and stops, depending on whether the player is running.
                if (mPlayer.isPlaying()) {
                    stopClip();
                } else {
                    playClip();
                }
                break;
            case R.id.full_video_button:
                // Full screen comes first, then the clip starts only if it is not already running;
                // a playing clip keeps going.
                setFullScreen(true);
                if (!mPlayer.isPlaying()) {
                    playClip();
                }
                break;
            default:
                // the face and its name only show who rang; there is no page to tell them apart
                break;
        }
    }

    private void playClip() {
        // Plays the record under the current gallery selection.
        BellCallRecordInfo info = mBellCallRecordInfos.get(mGallery.getSelection());
        long start;
        try {
            // The calling time must parse as yyyy-MM-dd HH:mm:ss in the default locale and time
            // zone to give the start in epoch milliseconds.
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(info.getCallingTime()).getTime();
        } catch (ParseException e) {
            // A parse failure shows the toast with -1 as the code and plays nothing.
            showToast(R.string.bell_call_play_fail, -1);
            return;
        }
        mExraView.setVisibility(View.VISIBLE);
        // Duration is in seconds, and multiplying by 1000L keeps the math in long: a duration of
        // 15 puts the end 15000 ms after the start.
        mPlayer.startPlayback(start, start + info.getDuration() * 1000L);
    }

    private void stopClip() {
        // Returns to the idle state: the player stops, the video surface hides, the button reads
        // play and full screen ends.
        mPlayer.stop();
        mExraView.setVisibility(View.GONE);
        mVideoButton.setText(R.string.bell_call_play);
        setFullScreen(false);
    }

    private void setFullScreen(boolean full) {
        mFullScreen = full;
        int others = full ? View.GONE : View.VISIBLE;
        mTitleBar.setVisibility(others);
        // On leaving full screen the face layout returns only if the current record has a face
        // rect, matching showRecord.
        mCatEyeLayout.setVisibility(full || mBellCallRecordInfos.get(mGallery.getSelection()).getFaceRect() == null ? View.GONE : View.VISIBLE);
        mBottomBar.setVisibility(others);
    }

    @Override
    public void onPlaySuccess() {
        // The label switches to stop only once playback has actually started.
        mVideoButton.setText(R.string.bell_call_stop);
    }

    @Override
    public void onPlayFailed(int errorCode) {
        // The UI is reset to idle first, then the player's error code is shown.
        stopClip();
        showToast(R.string.bell_call_play_fail, errorCode);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back stops the clip, which also leaves full screen, instead of closing
        // the screen.
        if (mFullScreen) {
            stopClip();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mPlayer.stop();
        super.onDestroy();
    }
}
