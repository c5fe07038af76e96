/*
 * Builds the settings screen for one cached device, found by the id and channel passed in the
 * intent. onCreate looks the device up, sets the default result and calls initRows. initRows first
 * shows only the rows that fit the model and capabilities, then starts cloud reads for the rows
 * left visible; the answers come back on the main thread. The on/off rows share mSwitches:
 * loadSwitch fills it and toggleSwitch reads it. onResume and onActivityResult redraw values that
 * the pages opened from here may have changed.
 */
package com.oblatix.devicemgt.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.devicemgt.BatterySettingActivity;
import com.oblatix.devicemgt.VideoModeSettingActivity;
import com.oblatix.devicemgt.WhistleSettingActivity;
import com.oblatix.devicemgt.advancedsetting.AdvancedSettingActivity;
import com.oblatix.devicemgt.body.DetectionPeopleSettingActivity;
import com.oblatix.devicemgt.cateye.CateBatteryManagerActivity;
import com.oblatix.devicemgt.cateye.DetectionAndBellCallRecordActivity;
import com.oblatix.devicemgt.operatorsetting.OperatorSettingActivity;
import com.oblatix.devicemgt.socket.IndicatorLightActivity;
import com.oblatix.devicemgt.socket.SocketLogActivity;
import com.videogo.add.device.doorbell.ChimeTypeSelectActivity;
import com.videogo.add.other.ShowPdfActivity;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.device.DeviceModel;
import com.videogo.main.RootActivity;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.pre.model.device.ChannelWhistle;
import com.videogo.pre.model.device.DeviceWhistle;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.model.devicemgr.DeviceStatus;
import com.videogo.util.LocalInfo;
import com.videogo.widget.GroupLayout;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The settings of one device: the rows that apply to its model and capabilities, each with its
 * current state from the cloud. Rows open the pages of their setting; on/off buttons switch a
 * channel configuration value ("1" on, "0" off). On closing it returns the device under
 * "com.intelbras.EXTRA_DEVICE_INFO".
 */
public class DeviceSettingActivity extends RootActivity {

    /**
     * Request codes that onActivityResult uses to tell which opened page has closed.
     */
    static final int REQUEST_VIDEO_MODE = 1;
    static final int REQUEST_WHISTLE = 2;
    static final int REQUEST_CARRIER = 3;
    /** The result code WhistleSettingActivity closes with. */
    public static final int RESULT_WHISTLE = 8;

    /**
     * Configuration keys that loadSwitch and toggleSwitch send with the device id and channel.
     */
    static final String KEY_BELL_CALL = "bell_call";
    static final String KEY_SOCKET_RECOVER = "socket_recover";
    static final String KEY_AUTO_SLEEP = "auto_sleep";
    static final String KEY_PICTURE_FLIP = "picture_flip";
    static final String KEY_FACE_MARK = "face_mark";
    static final String KEY_NOBODY_REMIND = "nobody_remind";
    /** The common key of the door bell's power mode: 1 always on, 0 power saving. */
    static final String KEY_KEEP_ALIVE = "keep_alive";

    /**
     * initRows and the loaders use these views directly, so they must be set by the time onCreate
     * calls initRows, which happens after ButterKnife.bind.
     */
    ViewGroup mHumanDetectionLayout;
    TextView mDetectionTv;
    ViewGroup mReciveDoorBellLayout;
    Button mBellCallBtn;
    ProgressBar videoModeProgress;
    TextView mVideoModeRetry;
    LinearLayout mOfflineCameraNotifyLly;
    Button mOfflineDeviceNotifyButton;
    LinearLayout mLanConfigLly;
    ViewGroup mBindCameraLayout;
    TextView mBindCameraName;
    LinearLayout mDoorbellChimeLly;
    TextView mDoorbellChimeState;
    View mSocketLogLayout;
    View mSocketLightLayout;
    View mTImeSchedulePlanLayout;
    TextView mSocketLightState;
    View mSocketRecoverLayout;
    Button mSocketRecoverBtn;
    ViewGroup mRouteStatusLightLayout;
    Button mRouteStatusLightButton;
    LinearLayout mBatteryLly;
    TextView mBatteryState;
    LinearLayout mAutoSleepLly;
    Button mAutoSleepBtn;
    LinearLayout mWhistleLayout;
    ProgressBar mWhistleProgressBar;
    View mGraphicAdvancedSettingGroup;
    LinearLayout mGraphicAdvancedSettingLL;
    LinearLayout mAboutDeviceLl;
    Button mDeleteDevice;
    LinearLayout mPictureFilpGroupLl;
    LinearLayout mPictureFlipLl;
    LinearLayout facemarkParentLayout;
    Button facemarkBt;
    TextView mFaceMarkTv;
    GroupLayout broadbandSharingGroup;
    LinearLayout broadbandSharingLayout;
    LinearLayout broadbandSharingDetailLayout;
    TextView broadbandSharingIntroduction;
    Button broadbandSharingSwitch;
    LinearLayout mNoBodyRemindLayout;
    TextView mNoBodyRemindStateTv;
    ImageView mWhistleRetryImg;
    TextView mWhistleTV;
    LinearLayout mCurrentNetWorkLayout;
    LinearLayout mCarrierNetWorkLayout;
    TextView mCurrentNetWorkStateTv;
    TextView mCarrierNetWorkStateTv;
    ImageView mCurrentNetWorkImg;
    LinearLayout mDoorbellPowerModeLly;
    TextView doorbellPowerModeState;
    View doorbellProgress;
    View doorbellPowerModeRetry;
    View doorbellPowerModeArrow;
    ViewGroup mDeviceLogLayout;
    ImageView mDeviceLanguageNext;
    LinearLayout mInstructionBookLy;

    /**
     * One API client per screen; every cloud read and write here goes through it.
     */
    private final DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    private DeviceInfoEx mDevice;
    private String mDeviceId;
    /**
     * Channel from the intent, or 1 if none was passed; it is sent with every configuration read
     * and write.
     */
    private int mChannelNo;
    /** The on/off values read from the cloud, by configuration key. */
    private final Map<String, Boolean> mSwitches = new HashMap<>();
    /**
     * Null until the video mode is read, and again during each reload; while null, a tap on the
     * row reads the mode again instead of opening the page.
     */
    private String mVideoMode;
    /**
     * Null until the siren settings are read; while null, onWhistleClicked reads again instead of
     * opening the siren page.
     */
    private DeviceWhistle mDeviceWhistle;
    /**
     * Passed to the siren page with the device siren and replaced by whatever that page returns.
     */
    private ArrayList<ChannelWhistle> mChannelWhistles;
    /**
     * -1 until the door bell status has been read; while negative, OnClickDoorbellPowerMode
     * ignores taps.
     */
    private int mKeepAlive = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        ButterKnife.bind(this);
        mDeviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        // Falls back to channel 1 when the caller gave none.
        mChannelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
        mDevice = DeviceManager.getInstance().getDeviceInfoExById(mDeviceId);
        // Finishes before any view is touched, because every later step dereferences mDevice.
        if (mDevice == null) {
            showToast(R.string.ds_not_found);
            finish();
            return;
        }
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.ds_title);
        titleBar.addBackButton();
        // Sets the result up front so that leaving by back still hands the device to the caller;
        // deleteDevice replaces it with an empty intent.
        setResult(RESULT_OK, new Intent().putExtra("com.intelbras.EXTRA_DEVICE_INFO", (Parcelable) mDevice));
        initRows();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mDevice is null only when onCreate finished early. The cached values are redrawn on
        // every resume, so changes made by pages opened from here show up on return.
        if (mDevice != null) {
            showCachedState();
        }
    }

    private void initRows() {
        DeviceModel model = mDevice.getEnumModel();
        boolean doorbell = model == DeviceModel.DOORBELL || model == DeviceModel.DOORBELL_BATTERY
                || model == DeviceModel.DOORBELL_HIK;
        boolean catEye = model == DeviceModel.DH1;
        boolean socket = model == DeviceModel.SOCKET;
        boolean camera = model.isCamera();
        boolean battery = mDevice.isBatteryDevice();

        // The detection row appears when the device reports 1 for either PIR settings or
        // sensitivity adjustment.
        show(mHumanDetectionLayout, mDevice.getSupportPirsetting() == 1 || mDevice.getSupportSensibilityAdjust() == 1);
        show(mReciveDoorBellLayout, doorbell || catEye);
        show(findViewById(R.id.video_mode_layout), camera);
        show(mDoorbellChimeLly, doorbell);
        show(mSocketLogLayout, socket);
        show(mSocketLightLayout, socket);
        show(mSocketRecoverLayout, socket);
        show(mBatteryLly, battery);
        show(mAutoSleepLly, battery);
        show(mWhistleLayout, model == DeviceModel.A1 || model == DeviceModel.A1C || model == DeviceModel.A1S
                || model == DeviceModel.W2D);
        show(mGraphicAdvancedSettingGroup, camera);
        show(mPictureFilpGroupLl, camera);
        show(facemarkParentLayout, catEye);
        show(mNoBodyRemindLayout, catEye);
        show(mDeviceLogLayout, catEye);
        show(mCurrentNetWorkLayout, mDevice.getWifiInfo() != null);
        show(mCarrierNetWorkLayout, model == DeviceModel.A1S);
        show(mDoorbellPowerModeLly, doorbell);
        show(mInstructionBookLy, doorbell);

        // These calls must follow the show calls above, because loadSwitch sends no request for a
        // row that is not visible.
        loadSwitch(KEY_BELL_CALL, mBellCallBtn, mReciveDoorBellLayout);
        loadSwitch(KEY_SOCKET_RECOVER, mSocketRecoverBtn, mSocketRecoverLayout);
        loadSwitch(KEY_AUTO_SLEEP, mAutoSleepBtn, mAutoSleepLly);
        // Picture flip has no state view, so its value lives only in mSwitches, and a successful
        // toggle confirms with a toast.
        loadSwitch(KEY_PICTURE_FLIP, null, mPictureFilpGroupLl);
        loadSwitch(KEY_FACE_MARK, facemarkBt, facemarkParentLayout);
        loadSwitch(KEY_NOBODY_REMIND, mNoBodyRemindStateTv, mNoBodyRemindLayout);
        if (camera) {
            loadVideoMode();
        }
        // Reuses the model test that set this row's visibility above, so the siren read runs only
        // for those models.
        if (mWhistleLayout.getVisibility() == View.VISIBLE) {
            loadWhistle();
        }
        if (doorbell) {
            loadPowerModeAndChime();
        }
    }

    private static void show(View view, boolean visible) {
        // GONE removes the row from the layout, not just from view, so hidden rows leave no gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Runs the request off the main thread and hands its answer or error to the main thread. */
    private <T> void request(Observable<T> observable, Consumer<T> onNext, Consumer<Throwable> onError) {
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can update views. Any error from the request reaches onError.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /** The states kept in the device cache, which the pages opened from here update. */
    private void showCachedState() {
        // A detection value of exactly 1 reads as on; any other value reads as off.
        mDetectionTv.setText(mDevice.getHumanIntelligentDetection() == 1 ? R.string.ds_on : R.string.ds_off);
        DeviceStatus status = mDevice.getDeviceExtStatus();
        // Without an extended status, the battery and light rows keep their earlier text.
        if (status != null) {
            mBatteryState.setText(status.getPowerRemaining() + "%");
            String light = status.getSignalLight();
            String[] levels = getResources().getStringArray(R.array.ds_light_levels);
            // Maps the light value to an index in the levels array: high gives 3, middle 2, low 1,
            // and anything else, including null, 0. For example, a middle light shows levels[2].
            // The array needs at least four entries.
            mSocketLightState.setText(IndicatorLightActivity.Light_High.equals(light) ? levels[3]
                    : IndicatorLightActivity.Light_Middle.equals(light) ? levels[2]
                    : IndicatorLightActivity.Light_Low.equals(light) ? levels[1] : levels[0]);
        }
        if (mDevice.getWifiInfo() != null) {
            mCurrentNetWorkStateTv.setText(mDevice.getWifiInfo().getNetType());
        }
        // Only a 4G status of 1 shows as on.
        mCarrierNetWorkStateTv.setText(mDevice.getDevice4GStatus() == 1 ? R.string.ds_on : R.string.ds_off);
    }

    private void loadSwitch(final String key, final View view, View row) {
        // A hidden row gets no request, so its key never enters mSwitches and toggleSwitch ignores
        // it.
        if (row.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only the string "1" counts as on; any other value, including null, is shown as off. On
        // error the key is not stored, so taps on that row do nothing until the screen is opened
        // again.
        request(mDeviceApi.getDevConfig(mDeviceId, mChannelNo, key), resp -> showSwitch(key, view, "1".equals(resp.valueInfo)),
                e -> showToast(R.string.ds_failed));
    }

    private void showSwitch(String key, View view, boolean on) {
        // The value is stored before the view is drawn, and it is stored even when view is null,
        // so toggleSwitch always has the latest value.
        mSwitches.put(key, on);
        if (view instanceof TextView) {
            ((TextView) view).setText(on ? R.string.ds_on : R.string.ds_off);
        }
        // Button extends TextView, so a button gets both the on/off text above and this
        // background.
        if (view instanceof Button) {
            view.setBackgroundResource(on ? R.drawable.autologin_on : R.drawable.autologin_off);
        }
    }

    /** Sets the opposite of the value read and shows it once the cloud has taken it. */
    private void toggleSwitch(final String key, final View view) {
        Boolean current = mSwitches.get(key);
        // A key not yet read, or whose read failed, has no entry, and the tap is ignored.
        if (current == null) {
            return;
        }
        final boolean on = !current;
        showWaitDialog();
        // The map and the view change only after the cloud accepts the write; on failure both keep
        // the old value.
        request(mDeviceApi.setDevConfig(mDeviceId, mChannelNo, key, on ? "1" : "0"), resp -> {
            dismissWaitDialog();
            showSwitch(key, view, on);
            // With no view to show the change (picture flip), a toast confirms it.
            if (view == null) {
                showToast(R.string.ds_done);
            }
        }, e -> {
            dismissWaitDialog();
            showToast(R.string.ds_failed);
        });
    }

    private void loadVideoMode() {
        // Cleared first so that a tap while the read is in flight starts a new read rather than
        // opening the page with an old mode.
        mVideoMode = null;
        videoModeProgress.setVisibility(View.VISIBLE);
        mVideoModeRetry.setText("");
        request(mDeviceApi.getDevConfig(mDeviceId, mChannelNo, VideoModeSettingActivity.KEY_VIDEO_MODE), resp -> {
            videoModeProgress.setVisibility(View.GONE);
            mVideoMode = resp.valueInfo;
            // The mode string is shown as the cloud returns it.
            mVideoModeRetry.setText(mVideoMode);
        }, e -> {
            videoModeProgress.setVisibility(View.GONE);
            // On failure the row shows retry, and mVideoMode stays null, so the next tap reads
            // again.
            mVideoModeRetry.setText(R.string.ds_retry);
        });
        // The row opens the video standard page once the mode is read; before, a tap reads again.
        findViewById(R.id.video_mode_layout).setOnClickListener(v -> {
            if (mVideoMode == null) {
                loadVideoMode();
            } else {
                Intent intent = new Intent(this, VideoModeSettingActivity.class);
                intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDeviceId);
                intent.putExtra("com.intelbras.EXTRA_CHANNEL_NO", mChannelNo);
                // onActivityResult reads the mode again when this page closes, whatever its
                // result.
                startActivityForResult(intent, REQUEST_VIDEO_MODE);
            }
        });
    }

    private void loadWhistle() {
        // Reset so that a tap during the read starts a new read instead of opening the siren page
        // with stale data.
        mDeviceWhistle = null;
        mWhistleProgressBar.setVisibility(View.VISIBLE);
        mWhistleRetryImg.setVisibility(View.GONE);
        request(mDeviceApi.getWhistle(mDeviceId), resp -> {
            mWhistleProgressBar.setVisibility(View.GONE);
            mDeviceWhistle = resp.deviceWhistle;
            mChannelWhistles = resp.channelWhistleList;
            // showWhistle dereferences mDeviceWhistle, so it is called only after a successful
            // read or a returned result.
            showWhistle();
        }, e -> {
            mWhistleProgressBar.setVisibility(View.GONE);
            // The retry image appears on failure, and a tap on the row calls loadWhistle again
            // because mDeviceWhistle is still null.
            mWhistleRetryImg.setVisibility(View.VISIBLE);
        });
    }

    private void showWhistle() {
        // A status of exactly 1 reads as on; any other value reads as off.
        mWhistleTV.setText(mDeviceWhistle.getStatus() == 1 ? R.string.ds_on : R.string.ds_off);
    }

    /** The door bell's power mode from its status, and its chime from the chime settings. */
    private void loadPowerModeAndChime() {
        // The spinner shows while reading; the retry mark and the arrow stay hidden until the
        // status answer arrives.
        doorbellProgress.setVisibility(View.VISIBLE);
        doorbellPowerModeRetry.setVisibility(View.GONE);
        doorbellPowerModeArrow.setVisibility(View.GONE);
        // fromCallable wraps the blocking SDK call so it runs on the io scheduler; an exception it
        // throws reaches the error callback.
        request(Observable.fromCallable(() -> VideoGoNetSDK.getInstance().getDeviceStatus(mDeviceId)), status -> {
            doorbellProgress.setVisibility(View.GONE);
            doorbellPowerModeArrow.setVisibility(View.VISIBLE);
            showPowerMode(status.getKeepAlive());
        }, e -> {
            doorbellProgress.setVisibility(View.GONE);
            doorbellPowerModeRetry.setVisibility(View.VISIBLE);
        });
        // A separate request, so the chime can fail or succeed apart from the power mode. The
        // chime type indexes the string array: for example, type 0 shows its first entry.
        request(mDeviceApi.getChimeInfo(mDeviceId),
                info -> mDoorbellChimeState.setText(getResources().getStringArray(R.array.ds_chime_types)[info.getType()]),
                e -> mDoorbellChimeState.setText(R.string.ds_retry));
    }

    private void showPowerMode(int keepAlive) {
        // Stored so that OnClickDoorbellPowerMode knows which mode to switch to. Only 1 shows as
        // always on; any other value shows as power saving.
        mKeepAlive = keepAlive;
        doorbellPowerModeState.setText(keepAlive == 1 ? R.string.ds_power_always_on : R.string.ds_power_saving);
    }

    void OnClickDetection() {
        DetectionPeopleSettingActivity.launch(this, mDeviceId, mChannelNo);
    }

    void OnClickBellCall() {
        toggleSwitch(KEY_BELL_CALL, mBellCallBtn);
    }

    void OnClickDoorBellChime() {
        ChimeTypeSelectActivity.startFromSettings(this, mDeviceId);
    }

    void OnClickSocketLog() {
        SocketLogActivity.launchFromSetting(this, mDeviceId);
    }

    void OnClickSocketLight() {
        IndicatorLightActivity.launchFromSetting(this, mDeviceId, mChannelNo);
    }

    /** No timer plan page exists: the row stays hidden and a tap says so. */
    void onClickTimeSchedulePlan() {
        showToast(R.string.ds_no_time_plan);
    }

    void onSocketRecoverBtnClicked() {
        toggleSwitch(KEY_SOCKET_RECOVER, mSocketRecoverBtn);
    }

    /** The battery row: the door viewer has its own battery page. */
    void onViewClicked() {
        // The door viewer model opens its own battery page; every other model opens the common
        // battery page with the device id and channel.
        if (mDevice.getEnumModel() == DeviceModel.DH1) {
            CateBatteryManagerActivity.launch(this, mDeviceId);
        } else {
            Intent intent = new Intent(this, BatterySettingActivity.class);
            intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDeviceId);
            intent.putExtra("com.intelbras.EXTRA_CHANNEL_NO", mChannelNo);
            startActivity(intent);
        }
    }

    void onAutoSleepBtnClicked() {
        toggleSwitch(KEY_AUTO_SLEEP, mAutoSleepBtn);
    }

    /** Opens the siren page with the siren read; before it is read, a tap reads again. */
    void onWhistleClicked() {
        // The siren has not been read yet or the read failed, so the tap retries the read.
        if (mDeviceWhistle == null) {
            loadWhistle();
            return;
        }
        Intent intent = new Intent(this, WhistleSettingActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDeviceId);
        intent.putExtra("com.intelbrasEXTRA_DEVICE_WHISTLE", mDeviceWhistle);
        intent.putParcelableArrayListExtra("com.intelbrasEXTRA_CAMERA_WHISTLE", mChannelWhistles);
        // The siren page hands back its edited settings with RESULT_WHISTLE, and onActivityResult
        // redraws them.
        startActivityForResult(intent, REQUEST_WHISTLE);
    }

    void onClickAdvancedSetting() {
        AdvancedSettingActivity.launch(this, mDeviceId);
    }

    /** No device information page exists: a dialog shows the device's name, serial and model. */
    void onClickAboutDevice() {
        // The format string gets three values in this order: the device name, the id (used as the
        // serial) and the model.
        new AlertDialog.Builder(this)
                .setTitle(R.string.ds_about)
                .setMessage(getString(R.string.ds_about_text, mDevice.getDeviceName(), mDeviceId, mDevice.getModel()))
                .setPositiveButton(R.string.ds_ok, null)
                .show();
    }

    void onDeleteDevice() {
        // Nothing is deleted unless the positive button is pressed.
        new AlertDialog.Builder(this)
                .setMessage(R.string.ds_delete_confirm)
                .setNegativeButton(R.string.ds_cancel, null)
                .setPositiveButton(R.string.ds_delete, (dialog, which) -> deleteDevice())
                .show();
    }

    /** Once the cloud has removed it, the device leaves the cache and the caller refreshes its list. */
    private void deleteDevice() {
        showWaitDialog();
        // Only after the cloud confirms is the device dropped from the local cache. The refresh
        // flag is set, and the result is replaced with an empty intent before the screen closes.
        // On failure the device stays and the screen remains open.
        request(mDeviceApi.deleteDevice(mDeviceId), resp -> {
            dismissWaitDialog();
            DeviceManager.getInstance().removeDevice(mDeviceId);
            LocalInfo.getInstance().needRefreshAssociatedDevices = true;
            setResult(RESULT_OK, new Intent());
            finish();
        }, e -> {
            dismissWaitDialog();
            showToast(R.string.ds_failed);
        });
    }

    void onPictureFlip() {
        // A null view makes toggleSwitch confirm the change with a toast.
        toggleSwitch(KEY_PICTURE_FLIP, null);
    }

    void onFacemarkEnable() {
        toggleSwitch(KEY_FACE_MARK, facemarkBt);
    }

    /** No reminder page exists: a tap switches the reminder on or off. */
    void onNoBodyRemindClick() {
        toggleSwitch(KEY_NOBODY_REMIND, mNoBodyRemindStateTv);
    }

    void onCarrierNetWordClicked() {
        Intent intent = new Intent(this, OperatorSettingActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDeviceId);
        // The returned 4G status is applied in onActivityResult.
        startActivityForResult(intent, REQUEST_CARRIER);
    }

    /** No power mode page exists: a tap switches between always on and power saving. */
    void OnClickDoorbellPowerMode() {
        // The power mode has not been read yet, or its read failed.
        if (mKeepAlive < 0) {
            return;
        }
        // XOR with 1 flips the mode: 1 becomes 0 (power saving) and 0 becomes 1 (always on).
        final int keepAlive = mKeepAlive ^ 1;
        showWaitDialog();
        request(mDeviceApi.setCommonKeyValue(mDeviceId, mChannelNo, KEY_KEEP_ALIVE, String.valueOf(keepAlive)), resp -> {
            dismissWaitDialog();
            // The row changes only after the cloud accepts the new value; on failure it keeps the
            // old mode.
            showPowerMode(keepAlive);
        }, e -> {
            dismissWaitDialog();
            showToast(R.string.ds_failed);
        });
    }

    void onClickPowerModeChimeRetry() {
        // Reads both the power mode and the chime again, even if only one of them failed.
        loadPowerModeAndChime();
    }

    void OnClickDeviceLogLayout() {
        startActivity(DetectionAndBellCallRecordActivity.createIntent(this, false, mDeviceId, mChannelNo, null));
    }

    void OnClickInstructionBookLayout() {
        // The guide address is built from the configured server address plus a fixed path.
        ShowPdfActivity.start(this, LocalInfo.getInstance().getServerUrl() + "/device/image/HSDB2_QSG_00-min.pdf");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The video mode is read again whatever result code the page returned.
        if (requestCode == REQUEST_VIDEO_MODE) {
            loadVideoMode();
        } else if (requestCode == REQUEST_WHISTLE && resultCode == RESULT_WHISTLE && data != null) {
            mDeviceWhistle = data.getParcelableExtra("com.intelbrasEXTRA_DEVICE_WHISTLE");
            mChannelWhistles = data.getParcelableArrayListExtra("com.intelbrasEXTRA_CAMERA_WHISTLE");
            showWhistle();
        } else if (requestCode == REQUEST_CARRIER && resultCode == RESULT_OK && data != null) {
            // The carrier page returns the 4G status as an int under this key.
            mDevice.setDevice4GStatus(data.getIntExtra("com.intelbras.EXTRA_DEVICE_INFO", mDevice.getDevice4GStatus()));
            // Redraws the cached rows, including the carrier 4G state just updated.
            showCachedState();
        }
    }
}
