/*
 * Lets the user mark the camera's alarm detection area on a still frame and writes it back to the
 * device config. onCreate reads the device serial and channel, wires both save buttons to
 * saveArea, and then starts two independent loads. loadCover grabs one frame through a separate
 * player, and loadArea fetches the stored area string. Edits happen inside areaSelectView, while
 * operationClick toggles eraser mode, clears, switches full screen, retries the cover or starts
 * live play in mPlayer. saveArea sends whatever getArea returns at the moment of the tap.
 */
package com.oblatix.devicemgt.area;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.stub.player.StandInPlayer;
import com.videogo.main.RootActivity;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.bean.device.DevConfigResp;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;
import com.videogo.widget.loading.LoadingTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Draws the alarm detection area of one camera over its cover picture and saves it to the
 * device's config "alarm_detect_area". Live play and full screen help to see the scene.
 */
public class AlarmDetectAreaSettingActivity extends RootActivity {
    /**
     * Config key used by both the read in loadArea and the write in saveArea, so both address the
     * same stored value.
     */
    static final String KEY_AREA = "alarm_detect_area";

    TitleBar titleBar;
    AlarmAreaSelectView areaSelectView;
    LinearLayout operateLayout;
    CheckTextButton backButton;
    CheckTextButton horizontalCleanButton;
    Button horizontalSaveButton;
    View horizontalRubberButton;
    View cleanButton;
    View rubberButton;
    View loadCoverFail;
    LoadingTextView loading;
    TextView retry;

    /**
     * These two identify the camera for both players and both API calls; they are set once in
     * onCreate before anything reads them.
     */
    private String mDeviceSerial;
    private int mChannelNo;
    private DeviceApi mDeviceApi;
    /**
     * Live-view player drawn into alarm_area_video. It only starts in startPlay and is stopped in
     * onDestroy; the cover frame comes from a different player.
     */
    private StandInPlayer mPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_detect_area);
        ButterKnife.bind(this);
        mDeviceSerial = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        // A missing channel extra falls back to channel 1.
        mChannelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        titleBar.setTitle(R.string.alarm_area_title);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.addRightButton(R.string.alarm_area_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveArea();
            }
        });
        horizontalSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveArea();
            }
        });
        // The player gets its display here, before any start, so startPlay only has to set the
        // callback and start.
        mPlayer = new StandInPlayer(mDeviceSerial, mChannelNo);
        mPlayer.setDisplay((TextureView) findViewById(R.id.alarm_area_video));
        // The two loads have no ordering between them: the cover arrives through a player callback
        // and the area from the network on the main thread.
        loadCover();
        loadArea();
    }

    @Override
    protected void onDestroy() {
        // Only the live player is stopped here; the cover player is a local of loadCover.
        mPlayer.stop();
        super.onDestroy();
    }

    /**
     * Portrait and horizontal ids are paired in each case so that both layouts trigger the same
     * action.
     */
    void operationClick(View v) {
        switch (v.getId()) {
            case R.id.rubber_btn:
            case R.id.horizontal_rubber_btn:
                // Flips eraser mode, then copies the new state into both eraser buttons so the
                // highlight is right in whichever layout shows next.
                areaSelectView.setRubber(!areaSelectView.isRubber());
                rubberButton.setSelected(areaSelectView.isRubber());
                horizontalRubberButton.setSelected(areaSelectView.isRubber());
                break;
            case R.id.clean_btn:
            case R.id.horizontal_clean_btn:
                areaSelectView.clean();
                break;
            case R.id.full_btn:
                setFullScreen(true);
                break;
            case R.id.horizontal_back_btn:
                setFullScreen(false);
                break;
            // loadCover resets the loading and fail views itself, so a retry needs nothing else.
            case R.id.alarm_area_retry:
                loadCover();
                break;
            case R.id.start_play:
                startPlay();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // operateLayout is hidden only by setFullScreen(true), so the first back leaves full
        // screen and only a second back closes the screen.
        if (operateLayout.getVisibility() != View.VISIBLE) {
            setFullScreen(false);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sets or clears the window's full-screen flag and swaps the portrait controls (title bar,
     * operate layout, full button) against horizontal_layout; the two groups are set opposite each
     * other.
     */
    private void setFullScreen(boolean full) {
        if (full) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        titleBar.setVisibility(full ? View.GONE : View.VISIBLE);
        operateLayout.setVisibility(full ? View.GONE : View.VISIBLE);
        findViewById(R.id.full_btn).setVisibility(full ? View.GONE : View.VISIBLE);
        findViewById(R.id.horizontal_layout).setVisibility(full ? View.VISIBLE : View.GONE);
    }

    /** The cover is one frame taken from the camera. */
    private void loadCover() {
        // Starts in the loading state with the fail view hidden, so a retry does not show the old
        // failure.
        loading.setVisibility(View.VISIBLE);
        loadCoverFail.setVisibility(View.GONE);
        // A new player per attempt, used only to obtain one frame; no display is attached to it
        // here.
        final StandInPlayer coverPlayer = new StandInPlayer(mDeviceSerial, mChannelNo);
        coverPlayer.setCallback(new StandInPlayer.Callback() {
            @Override
            public void onPlaySuccess() {
                // Once playback starts, one frame is captured as the cover and the player is
                // stopped, so the stream runs only as long as the capture needs.
                areaSelectView.setCover(coverPlayer.capture());
                coverPlayer.stop();
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onPlayFailed(int errorCode) {
                loading.setVisibility(View.GONE);
                // The fail view holds the retry control, whose tap reaches operationClick and
                // calls loadCover again.
                loadCoverFail.setVisibility(View.VISIBLE);
            }
        });
        coverPlayer.startRealPlay();
    }

    private void startPlay() {
        // The callback is set before starting so that success hides the start_play button and a
        // failure shows a toast with the player's error code.
        mPlayer.setCallback(new StandInPlayer.Callback() {
            @Override
            public void onPlaySuccess() {
                findViewById(R.id.start_play).setVisibility(View.GONE);
            }

            @Override
            public void onPlayFailed(int errorCode) {
                showToast(R.string.alarm_area_cover_fail, errorCode);
            }
        });
        mPlayer.startRealPlay();
    }

    private void loadArea() {
        // The request runs on an io thread and is delivered on the main thread, because setArea
        // changes a view.
        mDeviceApi.getDevConfig(mDeviceSerial, mChannelNo, KEY_AREA)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DevConfigResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DevConfigResp resp) {
                        // TextUtils.isEmpty is true for null and for an empty string; either means
                        // nothing is stored, and the view keeps its current area.
                        if (!TextUtils.isEmpty(resp.valueInfo)) {
                            areaSelectView.setArea(resp.valueInfo);
                        }
                    }

                    // A failed load is ignored and leaves the view as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void saveArea() {
        // The wait dialog is dismissed in both onNext and onError, so it goes away however the
        // request ends.
        showWaitDialog();
        mDeviceApi.setDevConfig(mDeviceSerial, mChannelNo, KEY_AREA, areaSelectView.getArea())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRespV3>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseRespV3 resp) {
                        dismissWaitDialog();
                        // Success is judged by httpCode 200 in the body; any other code shows the
                        // fail toast even though the request itself returned.
                        showToast(resp.httpCode == 200 ? R.string.alarm_area_save_success : R.string.alarm_area_save_fail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        showToast(R.string.alarm_area_save_fail);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
