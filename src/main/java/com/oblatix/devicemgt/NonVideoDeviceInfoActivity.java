/*
 * Shows the detail page for one device, found by the id in the launch intent. The page has the
 * device picture, a defence mode switch, a siren-off button and a pinned list of associated
 * devices, cameras and detectors. onCreate runs the init steps in a fixed order because each step
 * reads fields that the earlier ones set. The three backing lists are shared with the adapter.
 * They are refilled either by GetAssociatedDeviceTask or, for W2D and WLB models, by getIpcs.
 * Child pages report back through onActivityResult, and a TimerManage countdown drives the
 * association overlay and a 2 s refresh loop.
 */
package com.oblatix.devicemgt;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.R;
import com.oblatix.devicelist.DeviceIntroduceActivity;
import com.oblatix.devicelist.w2s.RouteConfigWebviewAcitivity;
import com.oblatix.devicelist.w2s.RouterConfigWifiActivity;
import com.oblatix.devicemgt.operatorsetting.OperatorSettingContract;
import com.oblatix.devicemgt.operatorsetting.OperatorSettingPresenter;
import com.oblatix.devicemgt.safemode.DeviceDefenceSettingActivity;
import com.oblatix.devicemgt.setting.DeviceSettingActivity;
import com.oblatix.fileupdate.UploadFilesActivity;
import com.oblatix.util.ActivityUtils;
import com.videogo.add.qrcode.CaptureActivity;
import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraMgtCtrl;
import com.videogo.common.HikAsyncTask;
import com.videogo.common.HikHandler;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.device.DeviceModel;
import com.videogo.device.PeripheralInfo;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.devicemgt.RelatedDeviceInfoCtrl;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.ExtraException;
import com.videogo.exception.InnerException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.permission.PermissionHelper;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.bean.device.RelatedIpcInfoResp;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.model.devicemgr.DeviceStatusPINInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.SwitchLayout;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.dialog.EZDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as an ARouter route. The activity is also the TimerManage listener for association
 * countdowns and the view for OperatorSettingPresenter. Of that presenter's callbacks, it acts
 * only on the SIM PIN ones.
 */
@Route(path = "/main/NonVideoDeviceInfoActivity", extras = 5)
public class NonVideoDeviceInfoActivity extends BaseActivity<OperatorSettingContract.Presenter> implements TimerManage.TimerChangedListener, OperatorSettingContract.View {
    private static final String TAG = "NonVideoDeviceInfoActivity";
    /**
     * Request codes for startActivityForResult. onActivityResult patches a single list entry for
     * DEVICE, DETECTOR and CAMERA. It refetches the whole association list for ADD_PROBE,
     * DEVICESETTING and ASSOCIATE.
     */
    public static final int REQUEST_CODE_DEVICE = 1;
    public static final int REQUEST_CODE_DETECTOR = 2;
    public static final int REQUEST_CODE_ADD_PROBE = 3;
    public static final int REQUEST_CODE_ADD_IPC = 4;
    public static final int REQUEST_CODE_CAMERA = 5;
    public static final int REQUEST_CODE_DEVICESETTING = 6;
    public static final int REQUEST_CODE_ASSOCIATE = 7;

    /**
     * Cloud history levels computed by getSupportCloudType. The chosen value is stored in
     * supportType once in initData and passed to CameraSettingActivity as a flag whenever a camera
     * row is opened.
     */
    public static final int MULTI_NOT_SUPPORT_HISTORY = 1;
    public static final int MULTI_NOT_SUPPORT_CLOUD_HISTORY = 2;
    public static final int MULTI_SUPPORT_CLOUD_HISTORY = 3;

    private int supportType;

    /**
     * These views are bound by ButterKnife in onCreate. The plain view fields further down are
     * looked up by hand in findViews instead.
     */
    @BindView(R.id.add_device)
    ImageView addDevice;

    /**
     * Siren-off control. stopWhistle hides the icon and shows the progress spinner while its
     * request runs, then swaps them back on either outcome.
     */
    @BindView(R.id.siren_off_layout)
    RelativeLayout mSirenOffLayout;
    @BindView(R.id.siren_off_img)
    ImageView mSirenOffImg;
    @BindView(R.id.siren_off_progress)
    ProgressBar mSirenOffProgress;
    @BindView(R.id.offline_tv)
    TextView offlineTv;

    private TitleBar mTitleBar;
    private FrameLayout mDeviceBgLayout;
    private SwitchLayout mModeSwitch;
    private ViewGroup mUploadLayout;
    private Button mUploadButton;
    private Button associationBtn;
    private RelativeLayout speedUpLayout;
    private ImageView speedUpIv;
    private TextView speedUpText;
    private Button stopAssBtn;
    private TextView assText;
    /**
     * Spins speedUpIv during an association countdown. It is created lazily in onTimerChanged and
     * ended in onFinished and onDestroy, so a null value simply means no countdown has ticked yet.
     */
    private ObjectAnimator rotateAnimator;

    private View mNoAssociatedDeviceTip;
    private TextView mNoAssociatedDeviceTextView;
    private PinnedSectionListView mAssociatedDeviceListView;
    /**
     * Built in initData over the very list instances declared below. The fetch code therefore
     * clears and refills those lists in place and calls notifyDataSetChanged; it never replaces
     * them with new lists, which would detach them from the adapter.
     */
    private AssociatedDeviceListAdapter mAdapter;
    /**
     * Created on the first call to showChooseAssociatePage and reused for every later call, so its
     * click listeners are attached only once.
     */
    private PopupWindow mChooseAssociatePagePopup;

    /**
     * Looked up from the shared DeviceManager cache by the intent's id. initData finishes the
     * activity when no entry matches.
     */
    private DeviceInfoEx mDevice;
    private DeviceManager mDeviceManager;
    private DeviceModel mDeviceModel;
    private HikHandler mHandler;
    /**
     * Rows shown by mAdapter. mRelatedDevices holds its own copy of the last fetched related
     * devices so that goAddIpcPage can pass them to AddIpcActivity. getIpcs refills only mDevices.
     */
    private List<PeripheralInfo> mDetectors = new ArrayList<>();
    private List<DeviceInfoEx> mDevices = new ArrayList<>();
    private List<CameraInfoEx> mCameras = new ArrayList<>();
    private List<DeviceInfoEx> mRelatedDevices = new ArrayList<>();

    /**
     * Screen width in pixels, read once in initData. setDeviceBgDrawable uses it to size the
     * picture container.
     */
    private int mScreenWidth;

    private PeripheralInfo mPeripheralInfo;

    /**
     * Set when an association is requested or a countdown tick arrives, and cleared by onFinished
     * and onDestroy. While true, every completed GetAssociatedDeviceTask schedules another fetch,
     * and deviceAdd refuses to start a second association.
     */
    private boolean isAssociating = false;

    /**
     * Static entry point. initData reads the id back from the same extra key and closes the page
     * if no cached device matches it.
     */
    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, NonVideoDeviceInfoActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    /**
     * Runs the init steps strictly in order. setListeners checks the mode switch visibility that
     * initViews sets, and initViews attaches the adapter that initData builds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.non_video_device_info_page);
        ButterKnife.bind(this);

        // The presenter is installed before check4GNetWorkClicked because the PIN dialog's confirm
        // button calls getPresenter().
        setPresenter(new OperatorSettingPresenter(this, this));

        findViews();
        initData();
        initTitleBar();
        initViews();
        setListeners();

        // Runs last, once the device and views are ready, because it may open the SIM PIN dialog
        // over the finished page.
        check4GNetWorkClicked();
    }

    /**
     * TimerManage reports the seconds left. The view work goes through runOnUiThread, so it is
     * correct whichever thread the call comes from. Each tick replaces the device picture with the
     * countdown overlay and hides the association button.
     */
    @Override
    public void onTimerChanged(final int secondsLeft) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDeviceBgLayout.setBackgroundDrawable(null);
                speedUpLayout.setVisibility(View.VISIBLE);
                assText.setVisibility(View.VISIBLE);
                stopAssBtn.setVisibility(View.VISIBLE);
                speedUpText.setText(String.valueOf(secondsLeft));
                associationBtn.setVisibility(View.GONE);

                // Only one animator runs at a time. Ticks 120, 119, 118 and so on after
                // startTimer(120) reuse the spin started on the first tick instead of restarting
                // it every second.
                if (rotateAnimator == null || !rotateAnimator.isRunning()) {
                rotateAnimator = ObjectAnimator.ofFloat(speedUpIv, "rotation", 0.0f, 360.0f);
                rotateAnimator.setDuration(2000);
                rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
                rotateAnimator.start();
                }
                // Set on every tick, so the refetch loop and deviceAdd's guard keep seeing an
                // active association for the whole countdown.
                isAssociating = true;
            }
        });
    }

    /**
     * Ends the countdown view. It restores the picture and the association button, stops the spin,
     * and clears the flag. Clearing the flag lets the fetch already in flight finish without
     * queueing another one.
     */
    @Override
    public void onFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Goes through setDeviceBgDrawable rather than setting the background directly, so
                // the container height is recomputed for the picture.
                setDeviceBgDrawable(getResources().getDrawable(mDeviceModel.getDetailDrawableResId()));
                speedUpLayout.setVisibility(View.GONE);
                assText.setVisibility(View.GONE);
                stopAssBtn.setVisibility(View.GONE);
                associationBtn.setVisibility(View.VISIBLE);

                if (rotateAnimator != null) {
                    rotateAnimator.end();
                }
                isAssociating = false;
            }
        });
    }

    /**
     * Looks up the views that ButterKnife does not bind. It must run before the other init steps,
     * which read these fields without checking for null.
     */
    private void findViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mDeviceBgLayout = (FrameLayout) findViewById(R.id.device_bg_layout);
        mModeSwitch = (SwitchLayout) findViewById(R.id.mode_switch);
        mUploadLayout = (ViewGroup) findViewById(R.id.upload_layout);
        mUploadButton = (Button) findViewById(R.id.upload_button);
        mAssociatedDeviceListView = (PinnedSectionListView) findViewById(R.id.associated_device_list);
        mNoAssociatedDeviceTip = findViewById(R.id.no_associated_device_tip);
        mNoAssociatedDeviceTextView = (TextView) findViewById(R.id.text_no_device);
        associationBtn = (Button) findViewById(R.id.associated_button);
        speedUpLayout = (RelativeLayout) findViewById(R.id.speed_up_layout);
        speedUpIv = (ImageView) findViewById(R.id.speed_up_iv);
        speedUpText = (TextView) findViewById(R.id.speed_text);
        assText = (TextView) findViewById(R.id.associate_text);
        stopAssBtn = (Button) findViewById(R.id.stop_ass_button);

        // The association overlay starts hidden. onTimerChanged shows it once a countdown is
        // running.
        speedUpLayout.setVisibility(View.GONE);
        assText.setVisibility(View.GONE);
        stopAssBtn.setVisibility(View.GONE);
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
    }

    /**
     * Resolves the device and builds the adapter before any view setup. When the id has no cached
     * entry, the activity finishes and returns early, leaving mDeviceModel and mAdapter null. The
     * later init steps guard on mDevice for this reason.
     */
    private void initData() {
        mHandler = new HikHandler(this);
        mDeviceManager = DeviceManager.getInstance();
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        String deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        mDevice = mDeviceManager.getDeviceInfoExById(deviceId);
        if (mDevice == null) {
            finish();
            return;
        }

        // Computed once here. Camera rows opened later reuse this value even if local settings
        // change while the page is open.
        supportType = getSupportCloudType();
        mDeviceModel = mDevice.getEnumModel();
        mAdapter = new AssociatedDeviceListAdapter(NonVideoDeviceInfoActivity.this, mDevice, mCameras, mDevices, mDetectors);
        mAdapter.setShowNextImg(true);
        // W2D and WLB hubs load their linked cameras through getIpcs, and every other model uses
        // GetAssociatedDeviceTask. The same split recurs in onResume, onActivityResult and the 2 s
        // refetch runnable.
        if (mDevice.getEnumModel() == DeviceModel.W2D || mDevice.getEnumModel() == DeviceModel.WLB) {
            getIpcs();
        } else {
            new GetAssociatedDeviceTask().execute(mDevice.getDeviceID());
        }
    }

    /**
     * Returns 3 only for a V17-capable device whose local settings allow cloud history. Any other
     * loaded device gives 2, and no device gives 1. Example: isSupportV17 false gives 2 whatever
     * the local setting says.
     */
    private int getSupportCloudType(){
        int supportType;
        if (mDevice != null){
            supportType = MULTI_NOT_SUPPORT_CLOUD_HISTORY;
            if (mDevice.isSupportV17()){
                supportType = LocalInfo.getInstance().isSupportCloudHistory() ? MULTI_SUPPORT_CLOUD_HISTORY : MULTI_NOT_SUPPORT_CLOUD_HISTORY;
            }
        } else {
            supportType = MULTI_NOT_SUPPORT_HISTORY;
        }
        return supportType;
    }

    /**
     * Adds the back button and one right-hand action. Camera models get a text button that opens
     * the defence plan page. Other models get a settings icon that opens DeviceSettingActivity for
     * a result; an OK result with data then triggers a refetch of the list.
     */
    private void initTitleBar() {
        if (mDevice != null) {
            refreshTitleName();
            mTitleBar.addBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NonVideoDeviceInfoActivity.this.onBackPressed();
                }
            });
            if (mDeviceModel.isCamera()) {
                CharSequence text = getText(R.string.defence_plan_title);
                int backgroundColor = Color.parseColor("#07a74a");
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NonVideoDeviceInfoActivity.this, DeviceDefenceSettingActivity.class);
                        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
                        startActivity(intent);
                    }
                };
                // 标题栏右侧的文字按钮
                Button button = new Button(mTitleBar.getContext(), null, 0);
                // The hand-built button gets 5 dp padding on every side, a white label sized from
                // the SDK's dimension resource, and a solid green fill in place of the cleared
                // default background.
                int padding = Utils.dip2px(mTitleBar.getContext(), 5.0f);
                button.setBackgroundDrawable(null);
                button.setOnClickListener(listener);
                button.setText(text);
                button.setGravity(Gravity.CENTER);
                button.setTextColor(Color.WHITE);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleBar.getResources().getDimension(com.videogosdk.R.dimen.f6));
                button.setPadding(padding, padding, padding, padding);
                button.setBackgroundColor(backgroundColor);
                // addRightView must come first, because the layout params are only there once the
                // button sits in the title bar, and the cast expects LinearLayout params.
                // Subtracting the padding puts the label 15 dp from the edge: a 10 dp margin plus
                // 5 dp padding.
                mTitleBar.addRightView(button);
                ((LinearLayout.LayoutParams) button.getLayoutParams()).rightMargin = Utils.dip2px(mTitleBar.getContext(), 15.0f) - padding;
            } else {
                mTitleBar.addRightButton(R.drawable.common_title_setup_selector, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HikStat.onEvent(HikAction.ACTION_MOREINFO_setting);
                        Intent intent = new Intent(NonVideoDeviceInfoActivity.this, DeviceSettingActivity.class);
                        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
                        startActivityForResult(intent, REQUEST_CODE_DEVICESETTING);
                    }
                });
            }
        }
    }

    /**
     * R1 and R2 share one series title and N1 has its own. Every other model shows the device's
     * own name, which can change in settings, so onResume calls this again.
     */
    private void refreshTitleName() {
        switch (mDeviceModel) {
            case R1:
            case R2:
                mTitleBar.setTitle(R.string.r_series_device_name);
                break;
            case N1:
                mTitleBar.setTitle(R.string.n_series_device_name);
                break;
            default:
                mTitleBar.setTitle(mDevice.getDeviceName());
                break;
        }
    }

    /**
     * Applies the device state to the views. The mode switch visibility set here is read by
     * setListeners, so this must run before it.
     */
    private void initViews() {
        if (mDevice != null) {
            setDeviceBgDrawable(getResources().getDrawable(mDeviceModel.getDetailDrawableResId()));
            if (mDeviceModel == DeviceModel.R1) {
                // 仅支持上传时显示上传
                mUploadLayout.setVisibility(mDevice.isOnline() && mDevice.getSupportUploadCloudFile() == 1 ? View.VISIBLE : View.GONE);
            }
            // The defence switch appears only for online A1, A1C and C6T devices that report
            // defence support. setDefenceMode selects the current mode before the switch is shown.
            if (mDevice.isOnline() && mDevice.getSupportDefence() == 1 && (mDeviceModel == DeviceModel.A1 || mDeviceModel == DeviceModel.A1C || mDeviceModel == DeviceModel.C6T)) {
                setDefenceMode();
                mModeSwitch.setVisibility(View.VISIBLE);
            } else {
                mModeSwitch.setVisibility(View.GONE);
            }
            // Attaching the adapter here shows the rows that the initial fetch started in initData
            // puts into the shared lists.
            mAssociatedDeviceListView.setAdapter(mAdapter);
            // This condition must match the one in setListeners and onDestroy that registers and
            // unregisters the TimerManage listener.
            associationBtn.setVisibility(mDevice.getSupportRelationCamera() == 1 && mDevice.getEnumModel() != DeviceModel.W2D && mDevice.getEnumModel() != DeviceModel.WLB ? View.VISIBLE : View.GONE);

            // The siren-off button appears only for online A1S, W2D and WLB devices. For A1S it is
            // also moved to the top-right corner, 10 dp in from both edges.
            if (mDevice.isOnline() && (mDevice.getEnumModel() == DeviceModel.A1S || mDevice.getEnumModel() == DeviceModel.W2D || mDevice.getEnumModel() == DeviceModel.WLB)) {
                mSirenOffLayout.setEnabled(mDevice.isOnline());
                if (mDevice.getEnumModel() == DeviceModel.A1S) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSirenOffLayout.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                    layoutParams.topMargin = Utils.dip2px(this, 10);
                    layoutParams.rightMargin = Utils.dip2px(this, 10);
                    mSirenOffLayout.setLayoutParams(layoutParams);
                }
                mSirenOffLayout.setVisibility(View.VISIBLE);
            } else {
                mSirenOffLayout.setVisibility(View.GONE);
            }
            // The offline notice is the exact inverse of the online state: visible only when the
            // device is offline.
            offlineTv.setVisibility(mDevice.isOnline() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Wires every click handler. The handlers read mDevice and mDeviceModel when clicked, so they
     * see changes made after this runs, such as a new defence mode.
     */
    private void setListeners() {
        if (mDevice != null) {
            if (mDevice.getSupportRelationCamera() == 1 && mDevice.getEnumModel() != DeviceModel.W2D && mDevice.getEnumModel() != DeviceModel.WLB) {
                TimerManage.getInstance().registListener(this);
            }
            mUploadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NonVideoDeviceInfoActivity.this, UploadFilesActivity.class);
                    intent.putExtra("device_serial", mDevice.getDeviceID());
                    startActivity(intent);
                }
            });
            associationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HikStat.reportEvent(1400018);
                    Intent intent = new Intent(NonVideoDeviceInfoActivity.this, AssociationDescribeActivity.class);
                    intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
                    startActivityForResult(intent, REQUEST_CODE_ASSOCIATE);
                }
            });
            mSirenOffLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 关闭警笛
                    stopWhistle();
                }
            });

            // Each row holds a DeviceInfoEx, a CameraInfoEx or a PeripheralInfo, and the branch
            // chosen depends on that runtime type. A null item is ignored and reports nothing.
            mAssociatedDeviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object item = parent.getItemAtPosition(position);
                    if (item == null) {
                        return;
                    }

                    HikStat.onEvent(HikAction.ACTION_MOREINFO_linkclick);
                    if (item instanceof DeviceInfoEx) {
                        DeviceInfoEx device = (DeviceInfoEx) item;
                        // The row may hold an older copy, so the current cache entry decides. A
                        // device missing from the cache is fetched first by GetDeviceInfoTask,
                        // which applies the same sleep check afterwards.
                        DeviceInfoEx deviceInfo = DeviceManager.getInstance().getDeviceInfoExById(device.getDeviceID());
                        if (deviceInfo != null) {
                            // 在线且休眠的设备不能进入设置
                            if (!deviceInfo.isOnline() || deviceInfo.getDeviceSleepStatus() != 1) {
                                Intent intent = new Intent(NonVideoDeviceInfoActivity.this, DeviceSettingActivity.class);
                                intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", device.getDeviceID());
                                startActivityForResult(intent, REQUEST_CODE_DEVICE);
                            }
                        } else {
                            new GetDeviceInfoTask().execute(device.getDeviceID());
                        }
                    } else if (item instanceof CameraInfoEx) {
                        CameraInfoEx camera = (CameraInfoEx) item;
                        Intent intent = new Intent(NonVideoDeviceInfoActivity.this, CameraSettingActivity.class);
                        intent.putExtra("com.intelbras.EXTRA_SUPPORT_FLAG", supportType);
                        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", camera.getDeviceID());
                        intent.putExtra("com.intelbras.EXTRA_CHANNEL_NO", camera.getChannelNo());
                        // Tells the camera settings page whether this parent is a W2S, so that
                        // page can adjust for it.
                        if (mDeviceModel != null && mDeviceModel == DeviceModel.W2S) {
                            intent.putExtra("IS_W2S", true);
                        } else {
                            intent.putExtra("IS_W2S", false);
                        }
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    } else if (item instanceof PeripheralInfo) {
                        PeripheralInfo detector = (PeripheralInfo) item;
                        // Rows carrying the location text that GetAssociatedDeviceTask assigns to
                        // the device's own channel are left unopened. The device therefore cannot
                        // be edited as one of its own detectors.
                        if (TextUtils.equals("Notifica\u00e7\u00e3o\r\nde movimento", detector.getLocation())) {
                            return;
                        }
                        Intent intent = new Intent(NonVideoDeviceInfoActivity.this, DetectorSettingActivity.class);
                        intent.putExtra("com.intelbras.EXTRA_DETECTOR_INFO", detector);
                        startActivityForResult(intent, REQUEST_CODE_DETECTOR);
                    }
                }
            });
            // The adapter's own add row leads to the same deviceAdd flow as the addDevice icon, so
            // both entry points behave alike.
            mAdapter.setOnClickListener(new AssociatedDeviceListAdapter.OnClickListener() {

                @Override
                public void onDeviceAddClick(BaseAdapter adapter, View view) {
                    // 添加设备（探头）
                    deviceAdd();
                }
            });

            // Depends on initViews having already decided the switch visibility. A hidden switch
            // gets no entries and no listener.
            if (mModeSwitch.getVisibility() == View.VISIBLE) {
                ArrayList<SwitchLayout.SwitchEntity> switches = new ArrayList<SwitchLayout.SwitchEntity>();
                // Switch indexes 0, 1 and 2 map through convDefenceModeByIndex to modes 8, 16 and
                // 0. setDefenceMode maps them back the other way.
                switches.add(new SwitchLayout.SwitchEntity(R.string.at_home, R.drawable.desativado));
                switches.add(new SwitchLayout.SwitchEntity(R.string.outdoor, R.drawable.ativado));
                switches.add(new SwitchLayout.SwitchEntity(R.string.asleep, R.drawable.personlizado));

                mModeSwitch.setSwitchEntities(switches, new SwitchLayout.OnSwitchListener() {

                    @Override
                    public void onSwitch(int index) {
                        // Choosing the mode already in effect sends nothing. Otherwise the second
                        // argument is the status: 0 to disarm with mode 0, and 1 to arm. Example:
                        // index 1 gives mode 16 and status 1.
                        int mode = convDefenceModeByIndex(index);
                        if (mode != mDevice.getDefence()) {
                            new SetDefenceModeTask().execute(mode, mode == 0 ? 0 : 1);
                        }
                    }
                });
            }

            // The add icon is clickable only while the device is online. Its state is set here
            // once and not refreshed later.
            addDevice.setEnabled(mDevice.isOnline());
            addDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 添加设备（探头）
                    deviceAdd();
                }
            });
        }
    }

    private void goDeviceIntroduction() {
        Intent intent = new Intent(this, DeviceIntroduceActivity.class);
        startActivity(intent);
    }

    /**
     * Picks the add flow by capability, and the first match wins. W2D and WLB open the
     * related-device page, storage plus detector support offers a popup, detector support alone
     * shows the introduction, storage alone opens AddIpcActivity, W2S opens router Wi-Fi setup,
     * camera relation starts association, and anything else gets a toast.
     */
    private void deviceAdd() {
        if (mDevice.getEnumModel() == DeviceModel.W2D || mDevice.getEnumModel() == DeviceModel.WLB){
            RNActivityUtils.startRelatedDevicePage(this, mDevice.getDeviceID(), mDevice.getModel());
            return ;
        }

        if (mDevice.getSupportRelatedStorage() == 1 && mDevice.getSupportAddDelDetector() == 1) {
            showChooseAssociatePage();
        } else if (mDevice.getSupportAddDelDetector() == 1) {
            goDeviceIntroduction();
        } else if (mDevice.getSupportRelatedStorage() == 1) {
            goAddIpcPage();
        } else if (mDevice.getEnumModel() == DeviceModel.W2S){
            // RouterConfigWifiActivity is started without a result code. Setting the refresh flag
            // makes onResume refetch the list once the user returns.
            LocalInfo.getInstance().needRefreshAssociatedDevices = true;
            RouterConfigWifiActivity.launch(NonVideoDeviceInfoActivity.this, mDevice.getDeviceID(), RouterConfigWifiActivity.TARGET_PAGE_CONNECT_IPC);
        } else if (mDevice.getSupportRelationCamera() == 1) {
            HikStat.reportEvent(1400019);
            // Only one association at a time. While a countdown runs, the user gets a hint instead
            // of a second association page.
            if (isAssociating) {
                showToast(R.string.is_associating_hint);
            } else {
                Intent intent = new Intent(NonVideoDeviceInfoActivity.this, AssociationDescribeActivity.class);
                intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
                startActivityForResult(intent, REQUEST_CODE_ASSOCIATE);
            }
        } else {
            showToast(R.string.probe_device_not_support);
        }
    }

    /**
     * Builds the 110 by 92 dp popup once and offers detector or IPC addition. Each choice
     * dismisses the popup before starting its flow.
     */
    protected void showChooseAssociatePage(){
        if(null == mChooseAssociatePagePopup) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.choose_associate_page, null);
            mChooseAssociatePagePopup = new PopupWindow(popupView, Utils.dip2px(this, 110), Utils.dip2px(this, 92));
            View chooseProbePage = popupView.findViewById(R.id.chooseProbePage);
            View chooseDevicePage = popupView.findViewById(R.id.chooseDevicePage);
            chooseProbePage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChooseAssociatePagePopup.dismiss();
                    goAddDetector();
                }
            });
            chooseDevicePage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChooseAssociatePagePopup.dismiss();
                    goAddIpcPage();
                }
            });

        }
        // A PopupWindow closes on an outside touch only when it has a background, hence the empty
        // BitmapDrawable. Focus lets the back key dismiss it.
        mChooseAssociatePagePopup.setBackgroundDrawable(new BitmapDrawable());
        mChooseAssociatePagePopup.setOutsideTouchable(true);
        mChooseAssociatePagePopup.setFocusable(true);
        // Anchored below the association list, shifted 65 dp to the left and 5 dp up.
        mChooseAssociatePagePopup.showAsDropDown(mAssociatedDeviceListView, Utils.dip2px(this, -65), Utils.dip2px(this, -5));

    }

    /**
     * Opens the QR scanner only after camera permission is granted. The other permission callbacks
     * do nothing, so a denial leaves the page as it was. A successful add returns under
     * REQUEST_CODE_ADD_PROBE, which refetches the list.
     */
    private void goAddDetector() {
        HikStat.onEvent(HikAction.ACTION_MOREINFO_A1_add_detector);
        PermissionHelper.requestCameraPermission(NonVideoDeviceInfoActivity.this, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int mRequestCode) {
                Intent intent = new Intent(NonVideoDeviceInfoActivity.this, CaptureActivity.class);
                intent.putExtra("a1_device_series", mDevice.getDeviceID());
                startActivityForResult(intent, REQUEST_CODE_ADD_PROBE);
            }

            @Override
            public void permissionCancel(int mRequestCode) {

            }

            @Override
            public void permissionDenied(int mRequestCode) {
            }

            @Override
            public void permissionRationale(int mRequestCode) {
            }

            @Override
            public void permissionSetting(int mRequestCode) {

            }
        });
    }

    private void goAddIpcPage() {
        Intent intent = new Intent(NonVideoDeviceInfoActivity.this, AddIpcActivity.class);
        intent.putExtra("x3_device_serise", mDevice.getDeviceID());
        if (mRelatedDevices != null) {
            // Hands over the devices from the last fetch so the add page knows which ones are
            // already linked. The list is an ArrayList, so the Serializable cast holds.
            intent.putExtra("mAddedDevices", (Serializable) mRelatedDevices);
        }
        startActivityForResult(intent, REQUEST_CODE_ADD_IPC);
    }

    /**
     * Scales the container to the full screen width while keeping the drawable's aspect ratio.
     * Example: width 1080 with a 900 by 600 drawable gives 1080 × 600 / 900 = 720 px. Multiplying
     * first limits the integer truncation to the final division.
     */
    private void setDeviceBgDrawable(Drawable drawable) {
        mDeviceBgLayout.getLayoutParams().height = mScreenWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        mDeviceBgLayout.setBackgroundDrawable(drawable);
    }

    /**
     * Maps the stored mode to a switch index, the inverse of convDefenceModeByIndex: 8 gives 0, 16
     * gives 1, and 0 or any other value gives 2. Every SetDefenceModeTask calls this afterwards,
     * which is how a failed change puts the switch back.
     */
    private void setDefenceMode() {
        if (mDevice != null) {
            switch (mDevice.getDefence()) {
                default:
                case 0:
                    mModeSwitch.setCurrentIndex(2);
                    break;
                case 8:
                    mModeSwitch.setCurrentIndex(0);
                    break;
                case 16:
                    mModeSwitch.setCurrentIndex(1);
                    break;
            }
            // The adapter also receives the mode, so rows that depend on it refresh alongside the
            // switch.
            mAdapter.setDefenceMode(mDevice.getDefence());
        }
    }

    /**
     * Refreshes the title, since the name may have changed in settings, and re-syncs the switch on
     * every return to the page.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshTitleName();
        setDefenceMode();
        // Other flows set this shared flag before leaving, for example the W2S router setup in
        // deviceAdd. The list is refetched once here and the flag is then cleared.
        if (LocalInfo.getInstance().needRefreshAssociatedDevices) {
            if (mDevice.getEnumModel() == DeviceModel.W2D || mDevice.getEnumModel() == DeviceModel.WLB) {
                getIpcs();
            } else {
                new GetAssociatedDeviceTask().execute(mDevice.getDeviceID());
            }
            LocalInfo.getInstance().needRefreshAssociatedDevices = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This must mirror the registration condition in setListeners.
        if (mDevice != null && mDevice.getSupportRelationCamera() == 1 && mDevice.getEnumModel() != DeviceModel.W2D && mDevice.getEnumModel() != DeviceModel.WLB) {
            TimerManage.getInstance().unregistListener();
        }
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
        // Leaving mid-association ends this page's 2 s refetch chain.
        isAssociating = false;
        // Removes any refetch already queued. Together with the cleared flag, a fetch that
        // finishes later queues no new one.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Acts only on RESULT_OK. With data, a child page hands back an edited object that replaces
     * its matching entry without a network call. ADD_PROBE and DEVICESETTING refetch the list
     * instead. The association result is acted on only when it comes back without data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_DETECTOR) {
                // Entries are matched by channel serial, and only the first match is touched. oper
                // 2 replaces the entry, 3 removes it, and 0, the default for a missing extra,
                // skips the lookup altogether.
                int oper = data.getIntExtra("com.intelbras.EXTRA_OPER", 0);
                if (oper != 0) {
                    PeripheralInfo detector = data.getParcelableExtra("com.intelbras.EXTRA_DETECTOR_INFO");
                    if (detector != null) {
                        for (int i = 0; i < mDetectors.size(); ++i) {
                            if (mDetectors.get(i).getChannelSerial().equals(detector.getChannelSerial())) {
                                if (oper == 2) {
                                    mDetectors.set(i, detector);
                                } else if (oper == 3) {
                                    mDetectors.remove(i);
                                    // Removing the last detector shows the empty tip. The add icon
                                    // is shown and the message chosen according to whether the
                                    // device is online.
                                    if (mDetectors.size() == 0) {
                                        mNoAssociatedDeviceTip.setVisibility(View.VISIBLE);
                                        addDevice.setVisibility(mDevice.isOnline() ? View.VISIBLE : View.GONE);
                                        mNoAssociatedDeviceTextView
                                                .setText(mDevice.isOnline() ? R.string.w2d_link_add_device_tip
                                                        : R.string.device_offline_and_no_link_device_tip);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_DEVICE) {
                // Related devices are matched by device id. The first match is replaced by the
                // returned copy, and the method returns straight away.
                DeviceInfoEx device = data.getParcelableExtra("com.intelbras.EXTRA_DEVICE_INFO");
                if (device != null) {
                    for (int i = 0; i < mDevices.size(); ++i) {
                        if (mDevices.get(i).getDeviceID().equals(device.getDeviceID())) {
                            mDevices.set(i, device);
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                CameraInfoEx camera = data.getParcelableExtra("com.intelbras.EXTRA_CAMERA_INFO");
                if (camera != null) {
                    for (int i = 0; i < mCameras.size(); ++i) {
                        CameraInfoEx cam = mCameras.get(i);
                        // Cameras are matched on both channel number and device id, since one
                        // device can own several channel entries in the list.
                        if (cam.getChannelNo() == camera.getChannelNo() && cam.getDeviceID().equals(camera.getDeviceID())) {
                            mCameras.set(i, camera);
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_ADD_PROBE || requestCode == REQUEST_CODE_DEVICESETTING) {
                // 设备添加了探头或更新设备信息，需要更新关联设备
                if (mDevice.getEnumModel() == DeviceModel.W2D || mDevice.getEnumModel() == DeviceModel.WLB) {
                    getIpcs();
                } else {
                    new GetAssociatedDeviceTask().execute(mDevice.getDeviceID());
                }
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ASSOCIATE) {
                if (mDevice.getEnumModel() != DeviceModel.W2D && mDevice.getEnumModel() != DeviceModel.WLB) {
                    // Starts a 120 s countdown only for models whose page registered as the timer
                    // listener in setListeners. W2D and WLB skip it.
                    TimerManage.getInstance().startTimer(120, this);
                }
                if (mDevice.getEnumModel() == DeviceModel.W2D || mDevice.getEnumModel() == DeviceModel.WLB) {
                    getIpcs();
                } else {
                    new GetAssociatedDeviceTask().execute(mDevice.getDeviceID());
                }
                // Set at once, so the fetch just started already loops every 2 s before the first
                // countdown tick arrives.
                isAssociating = true;
            }
        }
    }

    /**
     * Probes the router's local web page with a 10 s connect and read timeout. Success opens the
     * web configuration page. Any exception, or a failed request, opens RouterConfigWifiActivity
     * instead.
     */
    class CheckRouterConnected extends HikAsyncTask<Void, Void, Boolean> {
        private static final int TIMEOUT = 10 * 1000;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showWaitDialog(R.string.router_net_connecting_router);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            HttpURLConnection connection = null;
            String routerUrl = "http://192.168.7.1";
            try {
                if (TextUtils.isEmpty(routerUrl)) {
                    return false;
                }
                URL url = new URL(routerUrl);

                connection = (HttpURLConnection) url.openConnection();
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setConnectTimeout(TIMEOUT);
                connection.setReadTimeout(TIMEOUT);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("Charset", "UTF-8");
                connection.connect();
                // Reading the input stream forces the request. HttpURLConnection throws here for a
                // 4xx or 5xx reply, so those count as unreachable too.
                connection.getInputStream();
                return true;

            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            dismissWaitDialog();

            // Both outcomes pass the same device id, and only the target page differs between
            // them.
            if (result) {
                Intent intent = new Intent(NonVideoDeviceInfoActivity.this, RouteConfigWebviewAcitivity.class);
                intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
                startActivity(intent);

            } else {
                Intent intent = new Intent(NonVideoDeviceInfoActivity.this, RouterConfigWifiActivity.class);
                intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
                startActivity(intent);
            }

        }
    }

    /**
     * Fetches a device that is missing from the cache and then opens its settings, unless it is
     * online and asleep. If the device is still uncached after the fetch, the user gets a
     * not-supported toast instead.
     */
    class GetDeviceInfoTask extends HikAsyncTask<String, Void, Boolean> {
        private int mErrorCode;
        private String mDeviceId;

        private GetDeviceInfoTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showCancelableWaitDialog();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                CameraMgtCtrl.fetchDeviceInfo(params[0]);
                // The id is stored only after the fetch succeeds. onPostExecute reads it only on
                // the success path.
                mDeviceId = params[0];
                return true;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                LogUtil.debugLog("non", e.toString() + "," + e.getErrorCode());
            } catch (ExtraException e) {
                LogUtil.debugLog("non", e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The dialog check ties the outcome to the cancelable wait dialog. If the user
            // cancelled it, or the page is closing, the result is dropped silently.
            if (!isFinishing() && isDialogShowing()) {
                dismissWaitDialog();
                if (result) {
                    DeviceInfoEx device = DeviceManager.getInstance().getDeviceInfoExById(mDeviceId);
                    if (device != null) {
                        // 在线且休眠的设备不能点击
                        if (device.isOnline() && device.getDeviceSleepStatus() == 1) {
                            return;
                        }
                    } else {
                        showToast(R.string.not_support_set);
                        return;
                    }
                    Intent intent = new Intent(NonVideoDeviceInfoActivity.this, DeviceSettingActivity.class);
                    intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", device.getDeviceID());
                    startActivityForResult(intent, REQUEST_CODE_DEVICE);
                } else {
                    // Session and hardware errors go to the shared handlers. The network error and
                    // any other code give no feedback here.
                    switch (mErrorCode) {
                        case 99997:
                            ActivityUtils.handleSessionException(NonVideoDeviceInfoActivity.this);
                            break;
                        case VideoGoNetSDK.NETWORK_ERROR:
                            break;
                        case 106002:
                            ActivityUtils.handleHardwareError(NonVideoDeviceInfoActivity.this, null);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Loads related devices, cameras and detectors for non-W2D models. mErrorCode starts at
     * 100000, meaning no error, and onPostExecute reports any other value.
     */
    class GetAssociatedDeviceTask extends HikAsyncTask<String, Void, ResultData> {
        private Dialog mWaitDialog;
        private int mErrorCode = 100000;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mWaitDialog = new WaitDialog(NonVideoDeviceInfoActivity.this);
            mWaitDialog.setCancelable(false);
            // Battery devices get no visible wait dialog. It is still created, so the
            // unconditional dismiss in onPostExecute always has an object.
            if (!mDevice.isBatteryDevice()) {
                mWaitDialog.show();
            }
        }

        @Override
        protected ResultData doInBackground(String... params) {
            // With no network, a null result plus the network error code leaves the lists
            // untouched, and onError shows the generic failure toast with that code.
            if (!ConnectionDetector.isNetworkAvailable(NonVideoDeviceInfoActivity.this)) {
                mErrorCode = VideoGoNetSDK.NETWORK_ERROR;
                return null;
            }
            ResultData result = new ResultData();
            boolean needDev = true;
            boolean needCam;
            boolean needDet;
            // 按型号决定需要查询的关联设备类型
            switch (mDeviceModel) {
                case R1:
                    needCam = false;
                    needDet = true;
                    break;
                case R2:
                case A1:
                case A1C:
                case A1S:
                case C6T:
                case W3:
                    needCam = false;
                    needDev = false;
                    needDet = true;
                    break;
                case N1:
                case X3:
                case X3C:
                    needCam = false;
                    needDet = false;
                    break;
                case X4_108P:
                case X4_116P:
                case X5_104T:
                case X5_108T:
                case X5_116T:
                case X2:
                case X5C:
                    needCam = true;
                    needDev = false;
                    needDet = false;
                    break;
                // Unlisted models decide from capabilities. Example: four channels without storage
                // or detector support fetch cameras only.
                default:
                    needCam = mDevice.getSupportChannelNum() > 1;
                    needDev = mDevice.getSupportRelatedStorage() == 1;
                    needDet = mDevice.getSupportAddDelDetector() == 1;
                    break;
            }

            // Error 99998 is tolerated and leaves that list null. Any other code aborts with a
            // null result, discarding lists already fetched in this run.
            if (needDev) {
                try {
                    result.devices = RelatedDeviceInfoCtrl.getRelatedDevices(params[0]);
                } catch (VideoGoNetSDKException e) {
                    if (e.getErrorCode() != 99998) {
                        mErrorCode = e.getErrorCode();
                        return null;
                    }
                }
            }
            if (needCam) {
                try {
                    result.cameras = RelatedDeviceInfoCtrl.getRelatedCameras(params[0]);
                } catch (VideoGoNetSDKException e) {
                    if (e.getErrorCode() != 99998) {
                        mErrorCode = e.getErrorCode();
                        return null;
                    }
                }
            }
            if (needDet) {
                try {
                    result.detectors = RelatedDeviceInfoCtrl.getRelatedDetectors(params[0]);
                } catch (VideoGoNetSDKException e) {
                    if (e.getErrorCode() != 99998) {
                        mErrorCode = e.getErrorCode();
                        return null;
                    }
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(ResultData result) {
            super.onPostExecute(result);
            mWaitDialog.dismiss();
            // The lists are cleared only when a result arrives, so a failed fetch keeps showing
            // the previous rows.
            if (null != result) {
                mDevices.clear();
                mDetectors.clear();
                mCameras.clear();
                if (null != result.detectors) {
                    // Known English location names from the server are replaced with localized
                    // labels before display. The device's own channel is relabelled below
                    // regardless of what it was called here.
                    for (PeripheralInfo peripheralInfo : result.detectors) {
                        if (TextUtils.equals(peripheralInfo.getLocation(), "Door-Watcher")) {
                            peripheralInfo.setLocation("Sensor de abertura");
                        } else if (TextUtils.equals(peripheralInfo.getLocation(), "Control")) {
                            peripheralInfo.setLocation("Controle");
                        } else if (TextUtils.equals(peripheralInfo.getLocation(), "Siren")) {
                            peripheralInfo.setLocation("Sirene");
                        } else if (TextUtils.equals(peripheralInfo.getChannelType(), "PIR") && TextUtils.equals(peripheralInfo.getLocation(), "PIR")) {
                            peripheralInfo.setLocation("Sensor de movimento");
                        } else if (TextUtils.equals(peripheralInfo.getLocation(), "Acousto-optic") && TextUtils.equals(peripheralInfo.getLocation(), "Acousto-optic")) {
                            peripheralInfo.setLocation("Sirene");
                        }
                        // 设备自身的通道显示为移动侦测通知
                        if (mDevice.getDeviceID().equals(peripheralInfo.getChannelSerial())) {
                            // This label is what the item click handler compares against to leave
                            // the device's own channel unopened. The channel type is replaced as
                            // well.
                            peripheralInfo.setLocation("Notifica\u00e7\u00e3o\r\nde movimento");
                            peripheralInfo.setChannelType("mibo");
                            peripheralInfo.setChannelSerial(mDevice.getDeviceID());
                        }
                    }
                }
                // Null counts as zero. Example: null devices, 3 detectors and 0 cameras total 3
                // and show rows; all empty or null give 0 and the empty tip.
                int total = (result.devices == null ? 0 : result.devices.size())
                        + (result.detectors == null ? 0 : result.detectors.size())
                        + (result.cameras == null ? 0 : result.cameras.size());
                if (total > 0) {
                    if (result.devices != null) {
                        // mRelatedDevices is replaced only when a device list came back, so
                        // goAddIpcPage keeps the last known devices otherwise.
                        mRelatedDevices.clear();
                        mRelatedDevices.addAll(result.devices);
                        mDevices.addAll(result.devices);
                    }
                    if (result.detectors != null) {
                        mDetectors.addAll(result.detectors);
                    }
                    if (result.cameras != null) {
                        mCameras.addAll(result.cameras);
                    }
                    mAdapter.notifyDataSetChanged();
                    mNoAssociatedDeviceTip.setVisibility(View.GONE);
                } else {
                    mAdapter.notifyDataSetChanged();
                    mNoAssociatedDeviceTip.setVisibility(View.VISIBLE);
                    addDevice.setVisibility(mDevice.isOnline() ? View.VISIBLE : View.GONE);
                    mNoAssociatedDeviceTextView.setText(mDevice.isOnline() ? R.string.w2d_link_add_device_tip
                            : R.string.device_offline_and_no_link_device_tip);
                }
            }
            // Runs after the list update, and a tolerated 99998 never sets the code. A partial
            // result therefore shows its rows without an error toast.
            if (mErrorCode != 100000) {
                onError(mErrorCode);
            }
            // Each fetch schedules the next one 2 s later while associating. The chain stops once
            // onFinished or onDestroy clears the flag before a fetch completes.
            if (isAssociating) {
                // 关联中每 2 秒刷新一次关联设备
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDevice.getEnumModel() == DeviceModel.W2D || mDevice.getEnumModel() == DeviceModel.WLB) {
                            getIpcs();
                        } else {
                            new GetAssociatedDeviceTask().execute(mDevice.getDeviceID());
                        }
                    }
                }, 2000);
            }
        }

        /**
         * Session and hardware errors go to the shared handlers. Every other code, including the
         * network error set above, gives the generic query failure toast with the code.
         */
        protected void onError(int errorCode) {
            switch (errorCode) {
                case 99997:
                    ActivityUtils.handleSessionException(NonVideoDeviceInfoActivity.this);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(NonVideoDeviceInfoActivity.this, null);
                    break;
                default:
                    showToast(R.string.query_related_device_fail, errorCode);
                    break;
            }
        }
    }

    /**
     * A null field means the list was not requested for this model, or its request failed with
     * 99998. onPostExecute treats null and empty alike when counting.
     */
    class ResultData {
        List<PeripheralInfo> detectors;
        List<CameraInfoEx> cameras;
        List<DeviceInfoEx> devices;
    }

    /**
     * Takes the target mode and a status: 0 disarms, 1 arms, and 3 is the forced retry from
     * openForceDefenceDialog. The wait dialog cannot be cancelled, so the switch stays blocked
     * until the call returns.
     */
    class SetDefenceModeTask extends HikAsyncTask<Integer, Void, Boolean> {
        private int mTargetMode;
        private int mTargetStatus;
        private int mErrorCode = 0;
        private Dialog mWaitDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mWaitDialog = new WaitDialog(NonVideoDeviceInfoActivity.this);
            mWaitDialog.setCancelable(false);
            mWaitDialog.show();
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // Both values are stored before the network check, so onPostExecute and onError know
            // the target even when nothing was sent.
            mTargetMode = params[0];
            mTargetStatus = params[1];
            if (!ConnectionDetector.isNetworkAvailable(NonVideoDeviceInfoActivity.this)) {
                mErrorCode = VideoGoNetSDK.NETWORK_ERROR;
                return false;
            }

            try {
                // A disarm (mode 0) sends the device's current mode type with status 0, so the
                // type names what is being switched off. Example: device in 16, user picks index
                // 2, so mode 0, type OutDoor, status 0.
                DeviceInfoCtrl.getInstance().setDefence(mDevice.getDeviceID(), mDevice.getBelongNo(), getDefenceType(mTargetMode == 0 ? mDevice.getDefence() : mTargetMode), mTargetStatus);
                return true;
            } catch (CASClientSDKException e) {
                mErrorCode = e.getErrorCode();
            } catch (InnerException e) {
                mErrorCode = e.getErrorCode();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mWaitDialog.dismiss();
            // On success the local device takes the new mode and the switch shows it (a forced
            // arming follows a refusal that had snapped it back). On failure the switch snaps back
            // to the device's unchanged mode.
            if (result) {
                mDevice.setDefence(mTargetMode);
            }
            setDefenceMode();
            if (mErrorCode != 0) {
                onError(mErrorCode);
            }

            // Reports every attempt with its error code, which is 0 on success. Operation types
            // 20, 18 and 19 go with modes 0, 8 and 16.
            switch (mTargetMode) {
                case 0:
                    reportDeviceOperationInfo(mDevice, 20, mErrorCode);
                    break;
                case 8:
                    reportDeviceOperationInfo(mDevice, 18, mErrorCode);
                    break;
                case 16:
                    reportDeviceOperationInfo(mDevice, 19, mErrorCode);
                    break;
            }
        }

        /**
         * Maps the SDK error to feedback. Network-type codes give a toast naming the attempted
         * mode, and 380121 sets the cached status to 0. 380134 offers forced arming, except when
         * disarming or when the request was already forced with status 3. That exception stops the
         * question from repeating.
         */
        protected void onError(int errorCode) {
            switch (errorCode) {
                case 99997:
                    ActivityUtils.handleSessionException(NonVideoDeviceInfoActivity.this);
                    break;
                case 380128:
                    ActivityUtils.handleHardwareError(NonVideoDeviceInfoActivity.this, null);
                    break;
                case VideoGoNetSDK.NETWORK_ERROR:
                case 380203:
                case 380204:
                case 380209:
                case 380212:
                case 380213:
                    // Mode 8 and mode 16 each get their own arming failure message. Mode 0 gets
                    // the disarm failure message.
                    if (mTargetMode == 8) {
                        showToast(R.string.alarm_open_athome_fail_network);
                    } else if (mTargetMode == 16) {
                        showToast(R.string.alarm_open_outdoor_fail_network);
                    } else {
                        showToast(R.string.alarm_close_fail_network);
                    }
                    break;
                // Setting status 0 and re-syncing the switch makes the rest of the page see the
                // device as no longer present.
                case 380121:
                    mDevice.setDeviceStatus(0);
                    setDefenceMode();
                    showToast(getText(R.string.realplay_fail_device_not_exist));
                    break;
                case 380123:
                case 380125:
                    if (mDevice.isOnline()) {
                        showToast(getText(R.string.connect_fail));
                    } else {
                        showToast(getText(R.string.realplay_fail_device_not_exist));
                    }
                    break;
                case 380131:
                    showToast(getText(R.string.defence_type_unsupported));
                    break;
                case 380134:
                    if (mTargetMode == 0 || mTargetStatus == 3) {
                        return;
                    }
                    openForceDefenceDialog();
                    break;
                default:
                    showToast(R.string.unknow_error, errorCode);
                    break;
            }
        }

        /**
         * Confirm resends the same target mode with status 3 through a fresh task. Cancel leaves
         * the switch where setDefenceMode already put it back.
         */
        private void openForceDefenceDialog() {
            new AlertDialog.Builder(NonVideoDeviceInfoActivity.this).setTitle(R.string.defend_mode_force_title).setMessage(R.string.defend_mode_force_ask)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    new SetDefenceModeTask().execute(mTargetMode, 3);
                }
            }).show();

        }

        /**
         * Sends the report on the shared thread pool so the main thread never blocks. Nothing
         * waits for it or handles its outcome.
         */
        private void reportDeviceOperationInfo(final DeviceInfoEx deviceInfoEx, final int type, final int errorCode) {
            ThreadManager.getDefaultPool().execute(new Runnable() {

                @Override
                public void run() {
                    DeviceInfoCtrl.getInstance().reportDeviceOperationInfo(deviceInfoEx, type, errorCode);
                }
            });
        }

        /**
         * Only mode 8 maps to AtHome. Mode 16 and every other value, including 0, give OutDoor.
         */
        private String getDefenceType(int defence) {
            if (defence == 8) {
                return "AtHome";
            } else if (defence == 16) {
                return "OutDoor";
            } else {
                return "OutDoor";
            }
        }
    }

    /**
     * The presenter callbacks for APN, cellular, roaming and flow settings have no effect on this
     * page. Only the SIM PIN results are used.
     */
    @Override
    public void setApnInfoSuccess() {

    }

    @Override
    public void mobileCellularNetworkEnableSuccess(int enable) {

    }

    @Override
    public void dataRoamingEnableSuccess(int enable) {

    }

    @Override
    public void simPINLockEnableSuccess() {
        showToast(R.string.check_pin_success);
    }

    /**
     * Reads the remaining unlock attempts from the cached device status. At zero or below, a
     * non-cancelable locked notice replaces every other message.
     */
    @Override
    public void simPINLockEnableFail(Throwable throwable, boolean isInputError) {
        DeviceStatusPINInfo pinInfo = mDevice.getDeviceExtStatus().getDeviceStatusPINInfo();
        int left = pinInfo.getLeftunlock();
        if (left <= 0) {
            EZDialog.Builder builder = new EZDialog.Builder(this);
            builder.cancelable = false;
            builder.setMessage(R.string.sim_card_locked_tip)
                    .setButton(DialogInterface.BUTTON_POSITIVE, android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            return;
        }
        // A wrong PIN shows how many attempts remain, read again from the cached status, and then
        // returns.
        if (isInputError) {
            showToast(getResources().getString(R.string.input_sim_pin_error_tip, mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getLeftunlock()));
            return;
        }

        // Other failures get feedback only when they are network SDK exceptions. Any other
        // throwable is silently dropped.
        if (throwable instanceof VideoGoNetSDKException) {
            VideoGoNetSDKException e = (VideoGoNetSDKException) throwable;
            int errorCode = e.getErrorCode();
            switch (errorCode) {
                case 99997:
                    ActivityUtils.handleSessionException(NonVideoDeviceInfoActivity.this);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(NonVideoDeviceInfoActivity.this, null);
                    break;
                default:
                    showToast(R.string.operational_fail, errorCode);
                    break;
            }
        }
    }


    @Override
    public void flowRemindEnable(int enable) {

    }

    /**
     * Loads the cameras linked to a W2D or WLB hub. The flatMap runs on an io thread and resolves
     * each serial from the response against the device cache, fetching it first when absent.
     * Results replace mDevices on the main thread; mCameras and mDetectors stay as they were.
     */
    public void getIpcs() {
        RetrofitFactory.createV3().create(DeviceApi.class).getIpcs(mDevice.getDeviceID())
                .flatMap(new Function<RelatedIpcInfoResp, Observable<List<DeviceInfoEx>>>() {
                    @Override
                    public Observable<List<DeviceInfoEx>> apply(RelatedIpcInfoResp resp) {
                        List<DeviceInfoEx> deviceInfoExes = new ArrayList<>();
                        if (resp != null && resp.relatedIpcInfos != null) {
                            for (int i = 0; i < resp.relatedIpcInfos.size(); i++) {
                                // Cached entries are updated in place with the name and status
                                // from the response. Other holders of the same cached object see
                                // the change too.
                                DeviceInfoEx deviceInfo = DeviceManager.getInstance().getDeviceInfoExById(resp.relatedIpcInfos.get(i).deviceSerial);
                                if (deviceInfo != null) {
                                    deviceInfo.setDeviceName(resp.relatedIpcInfos.get(i).deviceName);
                                    deviceInfo.setDeviceStatus(resp.relatedIpcInfos.get(i).status);
                                } else {
                                    // Fetch errors are printed and ignored. The second lookup then
                                    // returns null and that serial is left out of the list.
                                    try {
                                        CameraMgtCtrl.fetchDeviceInfo(resp.relatedIpcInfos.get(i).deviceSerial);
                                    } catch (VideoGoNetSDKException e) {
                                        e.printStackTrace();
                                    } catch (ExtraException e) {
                                        e.printStackTrace();
                                    }
                                    deviceInfo = DeviceManager.getInstance().getDeviceInfoExById(resp.relatedIpcInfos.get(i).deviceSerial);
                                }
                                if (deviceInfo != null) {
                                    deviceInfoExes.add(deviceInfo);
                                }
                            }
                        }

                        // Emits a single list, possibly empty, after which the stream completes.
                        return Observable.just(deviceInfoExes);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DeviceInfoEx>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Receives that single emission on the main thread. An empty list shows the tip, with
            // the add icon and message depending on online state.
            @Override
            public void onNext(List<DeviceInfoEx> value) {
                dismissWaitDialog();
                mDevices.clear();
                if (value != null && value.size() > 0) {
                    mNoAssociatedDeviceTip.setVisibility(View.GONE);
                    mDevices.addAll(value);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyDataSetChanged();
                    mNoAssociatedDeviceTip.setVisibility(View.VISIBLE);
                    addDevice.setVisibility(mDevice.isOnline() ? View.VISIBLE : View.GONE);
                    mNoAssociatedDeviceTextView.setText(mDevice.isOnline() ? R.string.w2d_link_add_device_tip
                            : R.string.device_offline_and_no_link_device_tip);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.infoLog(TAG, "getIpcs onError");
                NonVideoDeviceInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitDialog();
                        // Errors that are not BaseException, such as IO failures, keep 100000 and
                        // fall through to the generic failure toast with that code.
                        int errorCode = 100000;
                        if (e instanceof BaseException) {
                            errorCode = ((BaseException) e).getErrorCode();
                            LogUtil.infoLog(TAG, "getIpcs onError" + ((BaseException) e).getResultDes() + "  " + errorCode);
                        }
                        switch (errorCode) {
                            case 99997:
                                ActivityUtils.handleSessionException(NonVideoDeviceInfoActivity.this);
                                break;
                            case 106002:
                                ActivityUtils.handleHardwareError(NonVideoDeviceInfoActivity.this, null);
                                break;
                            default:
                                showToast(R.string.query_related_device_fail, errorCode);
                                break;

                        }
                    }
                });
            }

            @Override
            public void onComplete() {
                dismissWaitDialog();
            }
        });
    }

    /**
     * Swaps the icon for the spinner until the request ends. Success and failure both restore the
     * icon and show a matching toast.
     */
    public void stopWhistle() {
        mSirenOffImg.setVisibility(View.INVISIBLE);
        mSirenOffProgress.setVisibility(View.VISIBLE);
        RetrofitFactory.createV3().create(DeviceApi.class).stopWhistle(mDevice.getDeviceID())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseRespV3>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseRespV3 baseRespV3) {
                LogUtil.infoLog(TAG, "stopWhistle onNext ");
                showToast(R.string.cancel_whistle_success);
                mSirenOffImg.setVisibility(View.VISIBLE);
                mSirenOffProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.infoLog(TAG, "stopWhistle onError");
                showToast(R.string.cancel_whistle_fail);
                mSirenOffImg.setVisibility(View.VISIBLE);
                mSirenOffProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                LogUtil.infoLog(TAG, "stopWhistle onCompleted");
            }
        });
    }
    /**
     * Asks for the SIM PIN at start-up only when the device is online, both status blocks exist,
     * the 4G status is 3 and attempts remain. Example: status 3 with 3 attempts left opens the
     * dialog; 0 left does not.
     */
    private void check4GNetWorkClicked() {
        if (mDevice != null && mDevice.isOnline() && mDevice.getDeviceExtStatus() != null
                && mDevice.getDeviceExtStatus().getDeviceStatus4GInfo() != null
                && mDevice.getDeviceExtStatus().getDeviceStatusPINInfo() != null
                && mDevice.getDeviceExtStatus().getDeviceStatus4GInfo().getStatus() == 3
                && mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getLeftunlock() > 0) {
            showPin();
        }
    }

    /**
     * Builds the PIN request from a copy of the cached PIN status, so editing it leaves the cache
     * alone until the presenter call.
     */
    private void showPin() {
        final DeviceStatusPINInfo info = new DeviceStatusPINInfo();
        info.setLeftunlock(mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getLeftunlock());
        info.setCode(mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getCode());
        info.setStatus(mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getStatus());
        // enable starts at 0. Tapping the checkbox image flips it with XOR (0 to 1, 1 to 0) and
        // switches the icon to match.
        info.setEnable(0);

        View layout = LayoutInflater.from(this).inflate(R.layout.input_sim_pin_dialog_layout, null);
        ButterKnife.bind(layout);
        final EditText codeEt = (EditText) layout.findViewById(R.id.pin_text);
        layout.findViewById(R.id.layout_check_unlock).setVisibility(View.VISIBLE);
        final ImageView mCheckImg = (ImageView) layout.findViewById(R.id.no_need_unlock_sim_card_img);
        mCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.setEnable(info.getEnable() ^ 1);
                mCheckImg.setImageResource(info.getEnable() == 1 ? R.drawable.select_icon : R.drawable.selected_icon);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        // Cancel sits in the positive slot and Confirm in the negative slot. The later
        // getButton(BUTTON_NEGATIVE) therefore reaches Confirm.
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.setTitle(R.string.input_sim_pin);
        builder.setMessage(getResources().getString(R.string.input_sim_pin_count, mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getLeftunlock()));
        builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String code = codeEt.getText().toString().trim();
                info.setCode(code);
                showWaitingDialog(getResources().getString(R.string.checking_pin_code));
                // Sends the trimmed code with the enable choice. The outcome comes back through
                // simPINLockEnableSuccess or simPINLockEnableFail above.
                getPresenter().simPINLockEnable(mDevice.getDeviceID(), info);
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        codeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Keeps the soft keyboard up while the PIN field has focus, since a dialog
                    // window does not show it by default.
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });


        // Fetched after show(), because AlertDialog only creates its buttons then. Confirm starts
        // disabled until the text watcher below sees a valid length.
        final Button btn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btn.setEnabled(false);
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Length counts the raw text, and trimming happens only on confirm. Example: 123 keeps
            // Confirm disabled, 1234 enables it, and nine characters disable it again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // PIN 码长度为 4 到 8 位
                if (TextUtils.isEmpty(s) || s.length() < 4 || s.length() > 8) {
                    btn.setEnabled(false);
                } else {
                    btn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Index 0 gives 8, 1 gives 16, and anything else gives 0. This matches the at home, outdoor
     * and asleep entries built in setListeners, and setDefenceMode inverts it.
     */
    private int convDefenceModeByIndex(int index) {
        switch (index) {
            case 0:
                return 8;
            case 1:
                return 16;
            default:
                return 0;
        }
    }
}
