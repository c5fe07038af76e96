/*
 * Drives a device's cellular settings screen: mobile data on/off, data roaming, SIM PIN lock, a
 * monthly data-usage reminder, and links to the APN and alarm-receive pages. The device record is
 * looked up once from the id in the launch intent and shared by every handler. Clicks show
 * confirmation dialogs and pass the requested change to the presenter. The presenter reports back
 * through the View callbacks, which store the new value on the cached device and call updateStatus
 * to redraw. The monthly limit is chosen on FlowLimitSettingActivity and comes back through
 * onActivityResult, and finish hands the device's 4G status back to the caller.
 */
package com.oblatix.devicemgt.operatorsetting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatix.R;
import com.oblatix.util.ActivityUtils;
import com.oblatix.widget.timepiker.NumericWheelAdapter;
import com.oblatix.widget.timepiker.WheelView;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.device.DeviceModel;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.devicemgr.DeviceStatusPINInfo;
import com.videogo.restful.model.devicemgr.DeviceStatusSimTraffic;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.GroupLayout;
import com.videogo.widget.TitleBar;
import com.videogo.widget.dialog.EZDialog;

/**
 * 运营商相关设置界面
 *
 */
public class OperatorSettingActivity extends BaseActivity<OperatorSettingContract.Presenter> implements
        OperatorSettingContract.View {
    /**
     * Request code for the monthly-limit screen; onActivityResult acts only when it sees this code
     * together with FlowLimitSettingActivity.RESULT_FLOW_SET.
     */
    public static final int FLOW_SETTING_REQUEST_CODE = 1001;
    private static final String TAG = "OperatorSettingActivity";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.flow_remind_switch)
    Button mFlowRemindSwitch;
    @BindView(R.id.flow_limit_every_month_layout)
    LinearLayout mFlowMonthLimitLl;
    @BindView(R.id.flow_limit_every_month_arrow)
    TextView mFlowMonthLimitNum;
    @BindView(R.id.start_date_evert_month_arrow)
    TextView mMonthStartDateTv;
    @BindView(R.id.start_date_evert_month_layout)
    LinearLayout mMonthStartDateLl;
    @BindView(R.id.mobile_cellular_network_btn)
    Button mMobileCellularNetWorkBtn;
    @BindView(R.id.data_roaming_btn)
    Button mDataRoamingBtn;
    @BindView(R.id.sim_pin_lock_btn)
    Button mSIMPINLockBtn;
    @BindView(R.id.data_roaming_layout)
    LinearLayout mDataRoamingLayout;
    @BindView(R.id.apn_setting_layout)
    LinearLayout mApnSettingLayout;
    @BindView(R.id.error_setting_mobile_cellular_network_tip_tv)
    LinearLayout mErrorSettingTipLayout;
    @BindView(R.id.flow_remind_group)
    GroupLayout flowRemindGroup;
    @BindView(R.id.flow_remind_switch_layout)
    LinearLayout flowRemindSwitchLl;
    @BindView(R.id.flow_remind_tips)
    TextView flowRemindTips;
    @BindView(R.id.alarm_receive_setting_layout)
    GroupLayout mAlarmReceiveSetting;

    /**
     * Concrete presenter used directly by updateStatus; onCreate also registers it through
     * setPresenter, so getPresenter() elsewhere returns this same object.
     */
    OperatorSettingPresenter presenter;

    /**
     * Device record set once in initData and read by every handler; success callbacks write new
     * status values into it before redrawing, so the UI is always drawn from this object.
     */
    private DeviceInfoEx mDevice;
    /**
     * Last monthly limit number and unit shown or picked; sent to the limit screen as its starting
     * values and written into the traffic record when a new limit comes back.
     */
    private int flowNumber = 0;
    private String flowUnit = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_setting);
        // Views must be bound before initData and the presenter use them, so bind comes first.
        ButterKnife.bind(this);
        presenter = new OperatorSettingPresenter(this, this);
        setPresenter(presenter);
        initData();
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.carrier_network_setup);
        mTitleBar.addBackButton();
    }

    private void initData() {
        // The same extra key is used when opening the APN and alarm-receive screens, so those
        // pages get this device id.
        String deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        mDevice = DeviceManager.getInstance().getDeviceInfoExById(deviceId);
        // With no device for the id, a toast is shown and the screen closes; finish then returns
        // no result because mDevice stays null.
        if (null == mDevice) {
            showToast(R.string.device_have_not_added);
            finish();
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every time the screen comes back to the foreground, so toggles reflect the
        // cached device record after returning from the other setting pages.
        updateStatus();
    }

    private void updateStatus() {
        // The alarm-receive row, and in 4G mode the reminder group and its tips, appear only for
        // the A1S model.
        boolean isNeedShowAlarmSetting = mDevice.getEnumModel() == DeviceModel.A1S;
        mAlarmReceiveSetting.setVisibility(isNeedShowAlarmSetting ? View.VISIBLE : View.GONE);
        // A 4G status of 1 shows the network switch as on, requests current traffic usage from the
        // presenter and reveals the roaming and APN rows; any other value hides them and the
        // reminder group.
        if (mDevice.getDevice4GStatus() == 1) { //4G
            //获取套餐使用详情
            presenter.getSimTrafficInfo(mDevice.getDeviceID());
            mMobileCellularNetWorkBtn.setBackgroundResource(R.drawable.autologin_on);
            mDataRoamingLayout.setVisibility(View.VISIBLE);
            mApnSettingLayout.setVisibility(View.VISIBLE);
            this.flowRemindGroup.setVisibility(((isNeedShowAlarmSetting) ? View.VISIBLE
                    : View.GONE));
            flowRemindTips.setVisibility(((isNeedShowAlarmSetting) ? View.VISIBLE
                    : View.GONE));
            // Applies the reminder state only when a traffic record exists; flowRemindEnable reads
            // the remind flag from that record rather than from its argument.
            if ((mDevice.getDeviceExtStatus() != null)
                    && (mDevice.getDeviceExtStatus().getDeviceStatusSimTraffic() != null)) {
                flowRemindEnable(mDevice.getDeviceExtStatus().getDeviceStatusSimTraffic().getRemind());
            }
        } else {
            mMobileCellularNetWorkBtn.setBackgroundResource(R.drawable.autologin_off);
            mDataRoamingLayout.setVisibility(View.GONE);
            mApnSettingLayout.setVisibility(View.GONE);
            this.flowRemindGroup.setVisibility(View.GONE);
            flowRemindTips.setVisibility(View.GONE);
        }
        // A roaming status of 1 draws the switch on; any other value draws it off.
        mDataRoamingBtn.setBackgroundResource(mDevice.getRoamingStatus() == 1 ? R.drawable.autologin_on
                : R.drawable.autologin_off);
        // Without PIN info the lock button keeps whatever background it already had.
        if ((mDevice.getDeviceExtStatus() != null)
                && (mDevice.getDeviceExtStatus().getDeviceStatusPINInfo() != null)) {
            mSIMPINLockBtn.setBackgroundResource(mDevice.getDeviceExtStatus().getDeviceStatusPINInfo()
                    .getEnable() == 1 ? R.drawable.autologin_on : R.drawable.autologin_off);
        }
        // The error tip is shown for net type "4G", hidden for "wire", and left unchanged for any
        // other type.
        if (mDevice.getWifiInfo() != null) {
            if (mDevice.getWifiInfo().getNetType().equalsIgnoreCase("wire")) {
                mErrorSettingTipLayout.setVisibility(View.GONE);
            } else if (mDevice.getWifiInfo().getNetType().equalsIgnoreCase("4G")) {
                mErrorSettingTipLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.apn_setting_layout)
    void onApnSettingClicked() {
        Intent intent = new Intent(this, APNSettingActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID",
                mDevice.getDeviceID());
        startActivity(intent);
    }

    @Override
    public void mobileCellularNetworkEnableSuccess(final int status) {
        // Storing the new status first matters: updateStatus reads it back from mDevice to choose
        // the switch image and row visibility.
        mDevice.setDevice4GStatus(status);
        updateStatus();
    }

    @Override
    public void dataRoamingEnableSuccess(int status) {
        mDevice.setRoamingStatus(status);
        updateStatus();
    }

    @Override
    public void simPINLockEnableSuccess() {
        updateStatus();
    }

    @Override
    public void simPINLockEnableFail(Throwable error, boolean isPINError) {
        updateStatus();
        // Checks run in order: no unlock attempts left shows the locked dialog whatever the error;
        // otherwise a wrong PIN toasts the remaining attempts; otherwise an SDK error is routed by
        // its code.
        if (mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getLeftunlock() <= 0) {
            new EZDialog.Builder(this).setMessage(R.string.sim_card_locked_tip)
                    .setButton(DialogInterface.BUTTON_POSITIVE, android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if (isPINError) {
            showToast(getResources().getString(R.string.input_sim_pin_error_tip, mDevice
                    .getDeviceExtStatus().getDeviceStatusPINInfo().getLeftunlock()));
        } else if (error instanceof VideoGoNetSDKException) {
            VideoGoNetSDKException e = (VideoGoNetSDKException) error;
            int errorCode = e.getErrorCode();
            // Code 106002 goes to the hardware-error handler and 99997 to the session handler,
            // both without a toast; any other code is toasted together with the number.
            if (errorCode == 106002) {
                ActivityUtils.handleHardwareError(this, null);
                return;
            } else if (errorCode == 99997) {
                ActivityUtils.handleSessionException(this);
                return;
            }
            showToast(R.string.operational_fail,
                    errorCode);
        }
    }

    @Override
    public void finish() {
        // Returns the device's current 4G status under EXTRA_DEVICE_INFO with RESULT_OK; when the
        // device was never found, no result is set.
        if (null != mDevice) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("com.intelbras.EXTRA_DEVICE_INFO",
                    mDevice.getDevice4GStatus());
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    @Override
    public void flowRemindEnable(int remind) {
        // Without a traffic record the limit and start-date rows are hidden and the switch image
        // is left as it was.
        if ((this.mDevice.getDeviceExtStatus() == null) || (this.mDevice.getDeviceExtStatus().getDeviceStatusSimTraffic() == null)) {
            this.mFlowMonthLimitLl.setVisibility(View.GONE);
            this.mMonthStartDateLl.setVisibility(View.GONE);
            return;
        }
        DeviceStatusSimTraffic simDeviceStatusSimTraffic = this.mDevice.getDeviceExtStatus().getDeviceStatusSimTraffic();
        boolean isFlowSetSate = simDeviceStatusSimTraffic.getRemind() == 1;
        this.mFlowRemindSwitch.setBackgroundResource((isFlowSetSate) ? R.drawable.autologin_on : R.drawable.autologin_off);
        this.mFlowMonthLimitLl.setVisibility(isFlowSetSate ? View.VISIBLE : View.GONE);
        this.mMonthStartDateLl.setVisibility(isFlowSetSate ? View.VISIBLE : View.GONE);
        // Only when the reminder is on are the cached values refreshed; for example 500 and "MB"
        // display as "500MB", and start day 1 displays as "1".
        if (isFlowSetSate) {
            this.flowNumber = simDeviceStatusSimTraffic.getData_reminder();
            this.flowUnit = simDeviceStatusSimTraffic.getData_unit();
            this.mFlowMonthLimitNum.setText(this.flowNumber + this.flowUnit);
            this.mMonthStartDateTv.setText(simDeviceStatusSimTraffic.getStart_date_for_data_usage_stats() + "");
        }
    }

    @OnClick(R.id.mobile_cellular_network_btn)
    void onMobileCellularNetworkClicked() {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        // The dialog cannot be dismissed by back or an outside tap, so only OK sends a change; a
        // current status of 0 shows the turn-on wording.
        builder.cancelable = false;
        builder.setMessage(mDevice
                        .getDevice4GStatus() == 0
                        ? R.string.mobile_cellular_network_on_tip
                        : R.string.mobile_cellular_network_off_tip);
        builder.setButton(DialogInterface.BUTTON_POSITIVE, android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                // XOR with 1 flips the 0/1 status: 1 sends 0 (off) and 0 sends 1 (on).
                getPresenter().mobileCellularNetworkEnable(mDevice.getDeviceID(), mDevice.getDevice4GStatus() ^ 1);
            }
        });
        builder.show();
    }

    @OnClick(R.id.data_roaming_btn)
    void onDataRoamingClicked() {
        // Turning roaming on (status 0) needs confirmation first; turning it off sends the flipped
        // value at once.
        if (mDevice.getRoamingStatus() == 0) {
            EZDialog.Builder builder = new EZDialog.Builder(this);
            builder.cancelable = false;
            builder.setMessage(R.string.data_roaming_tip);
            builder.setButton(DialogInterface.BUTTON_POSITIVE, android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {
                    getPresenter().dataRoamingEnable(mDevice.getDeviceID(), mDevice.getRoamingStatus() ^ 1);
                }
            });
            builder.show();
        } else {
            getPresenter().dataRoamingEnable(mDevice.getDeviceID(), mDevice.getRoamingStatus() ^ 1);
        }
    }

    @OnClick(R.id.sim_pin_lock_btn)
    void onSimPinLockClicked() {
        // With zero or fewer unlock attempts left, only the locked notice is shown and the PIN
        // prompt never opens.
        if (mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getLeftunlock() <= 0) {
            EZDialog.Builder builder = new EZDialog.Builder(this);
            builder.cancelable = true;
            builder.setMessage(R.string.sim_card_locked_tip)
                    .setButton(DialogInterface.BUTTON_POSITIVE, android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            return;
        }
        showPin();
    }

    @OnClick(R.id.flow_remind_switch)
    void onFlowRemindSwitchClicked() {
        DeviceStatusSimTraffic simDeviceStatusSimTraffic = mDevice.getDeviceExtStatus() == null ? null
                : mDevice.getDeviceExtStatus().getDeviceStatusSimTraffic();
        // The default record asks for reminders on, a 500 MB limit and counting from day 1 of each
        // month.
        if (simDeviceStatusSimTraffic == null) { // 第一次进来流量提醒之前没有设置过,就返回null,默认打开
            simDeviceStatusSimTraffic = new DeviceStatusSimTraffic();
            simDeviceStatusSimTraffic.setRemind(1);
            simDeviceStatusSimTraffic.setData_reminder(500);
            simDeviceStatusSimTraffic.setData_unit("MB");
            simDeviceStatusSimTraffic.setStart_date_for_data_usage_stats(1);
        } else {
            // An existing record is the device's own object, toggled in place: remind 1 becomes 0
            // and 0 becomes 1.
            simDeviceStatusSimTraffic.setRemind(1 ^ simDeviceStatusSimTraffic.getRemind());
        }
        // The presenter receives the whole record, either the new default or the device's mutated
        // one.
        getPresenter().flowRemindEnable(mDevice.getDeviceID(), simDeviceStatusSimTraffic);
    }

    @OnClick(R.id.flow_limit_every_month_layout)
    void onFlowLimitedClicked() {
        Intent intent = new Intent(this, FlowLimitSettingActivity.class);
        // The same two keys are read back from the result in onActivityResult.
        intent.putExtra("com.intelbrasEXTRA_FLOW_NUMBER", this.flowNumber);
        intent.putExtra("com.intelbrasEXTRA_FLOW_UNIT", this.flowUnit);
        startActivityForResult(intent, FLOW_SETTING_REQUEST_CODE);
    }

    @OnClick(R.id.start_date_evert_month_layout)
    void onFlowStartDateClicked() {
        // Builds a cyclic wheel of days 1 to 31 for picking the day monthly usage counting starts.
        final WheelView date = new WheelView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 10);
        date.setLayoutParams(params);
        NumericWheelAdapter adapter = new NumericWheelAdapter(1, 31);
        date.setAdapter(adapter);
        date.setVisibleItems(3);
        date.setCyclic(true);
        date.setValueTextColor(0xff333333);
        // The label holds the day number set by flowRemindEnable; the wheel index is the day minus
        // one, so 15 selects item 14, and values of 1 or less select item 0.
        int curStartDate = Integer.parseInt(mMonthStartDateTv.getText().toString());
        date.setCurrentItem(curStartDate > 1 ? curStartDate - 1 : 0);
        new EZDialog.Builder(this)
                .setView(date)
                .setButtonText(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reverses the mapping, so item 14 gives day 15; the day is written into
                        // the device's traffic record before the whole record is sent.
                        int day = date.getCurrentItem() + 1;
                        DeviceStatusSimTraffic simDeviceStatusSimTraffic = mDevice.getDeviceExtStatus()
                                                                                   .getDeviceStatusSimTraffic();
                        simDeviceStatusSimTraffic.setStart_date_for_data_usage_stats(day);
                        updateSimTrafficSetting(simDeviceStatusSimTraffic);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @OnClick(R.id.alarm_receive_setting_layout)
    void onAlarmReceiveSettingClicked() {
        Intent intent = new Intent(this, AlarmReceiverSettingActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID",
                mDevice.getDeviceID());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The number falls back to the cached value when the result omits it; the new unit and
        // number go into the device's traffic record and are then sent to the presenter.
        if ((FLOW_SETTING_REQUEST_CODE == requestCode) && (resultCode == FlowLimitSettingActivity.RESULT_FLOW_SET)) {
            this.flowNumber = data.getIntExtra("com.intelbrasEXTRA_FLOW_NUMBER", this.flowNumber);
            this.flowUnit = data.getStringExtra("com.intelbrasEXTRA_FLOW_UNIT");
            DeviceStatusSimTraffic simDeviceStatusSimTraffic = mDevice.getDeviceExtStatus().getDeviceStatusSimTraffic();
            simDeviceStatusSimTraffic.setData_unit(this.flowUnit);
            simDeviceStatusSimTraffic.setData_reminder(this.flowNumber);
            updateSimTrafficSetting(simDeviceStatusSimTraffic);
        }
    }

    /**
     * Every traffic change (start day or limit) is sent through the presenter's flowRemindEnable
     * with the full record.
     */
    private void updateSimTrafficSetting(DeviceStatusSimTraffic simTraffic) {
        getPresenter().flowRemindEnable(mDevice.getDeviceID(), simTraffic);
    }

    private void showPin() {
        final DeviceStatusPINInfo deviceStatusPINInfo = new DeviceStatusPINInfo();
        deviceStatusPINInfo.setLeftunlock(mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getLeftunlock());
        deviceStatusPINInfo.setCode(mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getCode());
        deviceStatusPINInfo.setStatus(mDevice.getDeviceExtStatus().getDeviceStatusPINInfo().getStatus());
        deviceStatusPINInfo.setEnable(0);
        final EditText codeEt;
        View mView = LayoutInflater.from(this).inflate(R.layout.input_sim_pin_dialog_layout, null);
        ButterKnife.bind(mView);
        codeEt = (EditText) mView.findViewById(R.id.pin_text);
        // Hides the unlock-check section of the shared PIN layout, so the dialog only asks for the
        // code.
        mView.findViewById(R.id.layout_check_unlock).setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(OperatorSettingActivity.this);
        builder.setView(mView);
        // The positive button, labelled cancel, only dismisses; the negative button, labelled
        // confirm, sends the request.
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.setTitle(R.string.input_sim_pin);
        // The message shows how many unlock attempts remain.
        builder.setMessage(getResources()
                .getString(R.string.input_sim_pin_count, mDevice.getDeviceExtStatus().getDeviceStatusPINInfo()
                                                                .getLeftunlock()));
        builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request record flips the current enable flag (1 becomes 0), copies the
                // attempt count and status, and carries the trimmed code; a waiting dialog is
                // shown before the presenter call.
                String code = codeEt.getText().toString().trim();
                DeviceStatusPINInfo deviceStatusPinInfo = mDevice.getDeviceExtStatus().getDeviceStatusPINInfo();
                DeviceStatusPINInfo deviceStatusPINInfo1 = new DeviceStatusPINInfo();
                deviceStatusPINInfo1.setEnable(deviceStatusPinInfo.getEnable() ^ 1);
                deviceStatusPINInfo1.setLeftunlock(deviceStatusPinInfo.getLeftunlock());
                deviceStatusPINInfo1.setStatus(deviceStatusPinInfo.getStatus());
                deviceStatusPINInfo1.setCode(code);
                showWaitingDialog("");
                getPresenter().simPINLockEnable(mDevice.getDeviceID(), deviceStatusPINInfo1);
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Forces the soft keyboard to stay visible once the PIN field gains focus.
        codeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    alertDialog.getWindow()
                               .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Buttons of an AlertDialog can be fetched only after it is shown, so this lookup follows
        // show(); confirm starts disabled until a valid length is typed.
        final Button btn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn.setEnabled(false);
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled only for 4 to 8 characters: "123" and "123456789" keep it
                // disabled, "1234" enables it.
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() >= 4 && s.length() <= 8) {
                        btn.setEnabled(true);
                    } else {
                        btn.setEnabled(false);
                    }
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * APN success needs no action here; this screen redraws from the device record on resume.
     */
    @Override
    public void setApnInfoSuccess() {

    }
}
