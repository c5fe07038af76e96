/*
 * Lets the user pick one of four indicator-light levels for a socket device channel and save that
 * level to the server. launchFromSetting packs the device id and channel number into the intent.
 * onCreate binds the views, then runs initData, initTitleBar and initView in that order, so the id
 * is read before the current state is looked up. Tapping a row changes lightValue and redraws the
 * check marks through setupLight. The Save button sends lightValue; on success it writes the value
 * into the cached device status and closes the screen.
 */
package com.oblatix.devicemgt.socket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatix.R;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.ui.BaseActivity;
import com.videogo.util.Utils;
import com.videogo.widget.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IndicatorLightActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * The four images act as check marks, and setupLight keeps at most one of them visible.
     */
    @BindView(R.id.img_socket_light_high)
    ImageView imgHigh;
    @BindView(R.id.img_socket_light_middle)
    ImageView imgMiddle;
    @BindView(R.id.img_socket_light_low)
    ImageView imgLow;
    @BindView(R.id.img_socket_light_off)
    ImageView imgOff;
    private String deviceId;
    /**
     * Channel passed with the save request; it is 0 when the intent carries no channel extra.
     */
    private int channelNo;
    /**
     * Cached device record looked up in initData. It is null if no device with this id is cached,
     * and then the cache update after a successful save is skipped.
     */
    private DeviceInfoEx mDevice;
    /**
     * Level strings sent as the "signal_light" value and compared against the device's reported
     * value; setupLight's switch matches these exact strings.
     */
    public static final String Light_High = "70";
    public static final String Light_Middle = "35";
    public static final String Light_Low = "5";
    public static final String Light_Off = "0";
    /**
     * Current selection. It starts as Light_Off, but it is drawn only after initView finds a
     * reported value or the user taps a row.
     */
    private String lightValue = Light_Off;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_light);
        ButterKnife.bind(this);
        // initData must run before initView, because initView uses deviceId to look up the current
        // state.
        initData();
        initTitleBar();
        initView();
    }

    /**
     * Starts this screen. The extra keys written here must match the ones initData reads.
     */
    public static void launchFromSetting(Context context, String deviceId, int channelNo) {
        Intent i = new Intent(context, IndicatorLightActivity.class);
        i.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        i.putExtra("com.intelbras.EXTRA_CHANNEL_NO", channelNo);
        context.startActivity(i);
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        channelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 0);
        mDevice = DeviceManager.getInstance().getDeviceInfoExById(deviceId);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.socket_light);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Builds the Save text button by hand and adds it at the right of the title bar; its right
        // padding is 15 dp converted to pixels.
        TextView save = new TextView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        save.setLayoutParams(lp);
        save.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        save.setTextColor(getResources().getColorStateList(R.color.next_step_selector));
        save.setText(getString(R.string.save_txt));
        save.setPadding(0, 0, Utils.dip2px(this, 15), 0);
        mTitleBar.addRightView(save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndicatorLight();
            }
        });
    }

    /**
     * Shows the level the device last reported. If the device isn't cached, has no extended status
     * or reports an empty value, setupLight isn't called, so the check marks stay as the layout
     * defines them.
     */
    private void initView() {
        DeviceInfoEx deviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(deviceId);
        if (deviceInfoEx != null && deviceInfoEx.getDeviceExtStatus() != null) {
            String signalLight = deviceInfoEx.getDeviceExtStatus().getSignalLight();
            if (!TextUtils.isEmpty(signalLight)) {
                lightValue = signalLight;
                setupLight();
            }
        }
    }

    @OnClick({R.id.socket_light_high, R.id.socket_light_middle, R.id.socket_light_low, R.id.socket_light_off})
    public void onItemSelect(View view) {
        // The default branch covers the off row and any other id, so an unexpected id selects off.
        switch (view.getId()) {
            case R.id.socket_light_high:
                lightValue = Light_High;
                break;
            case R.id.socket_light_middle:
                lightValue = Light_Middle;
                break;
            case R.id.socket_light_low:
                lightValue = Light_Low;
                break;
            default:
                lightValue = Light_Off;
                break;
        }
        // Redraws right away; nothing is sent to the server until Save is tapped.
        setupLight();
    }

    /**
     * Hides all four marks, then shows the one matching lightValue. A reported value other than
     * the four constants, for example "50", leaves all four hidden.
     */
    private void setupLight() {
        imgHigh.setVisibility(View.GONE);
        imgMiddle.setVisibility(View.GONE);
        imgLow.setVisibility(View.GONE);
        imgOff.setVisibility(View.GONE);
        switch (lightValue) {
            case Light_High:
                imgHigh.setVisibility(View.VISIBLE);
                break;
            case Light_Middle:
                imgMiddle.setVisibility(View.VISIBLE);
                break;
            case Light_Low:
                imgLow.setVisibility(View.VISIBLE);
                break;
            case Light_Off:
                imgOff.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current selection even if it is unchanged; the wait dialog stays up until the
     * request succeeds or fails.
     */
    private void setIndicatorLight() {
        showWaitDialog(R.string.socket_waiting_message);
        DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        // The request runs on the IO scheduler and its callbacks run on the main thread, because
        // they touch the dialog, toasts and the activity.
        mDeviceApi.setCommonKeyValue(deviceId, channelNo, "signal_light", lightValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRespV3>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespV3 deviceStateResponse) {
                        dismissWaitDialog();
                        showToast(R.string.setup_succeed);
                        // Keeps the cached status in step with the server, so reopening this
                        // screen shows the new level.
                        if (mDevice != null && mDevice.getDeviceExtStatus() != null) {
                            mDevice.getDeviceExtStatus().setSignalLight(lightValue);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with the selection intact, so the user
                        // can press Save again.
                        dismissWaitDialog();
                        showToast(R.string.settings_failure);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
