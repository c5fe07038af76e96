/*
 * Toggles human detection for one device channel and opens a sensitivity screen when that feature
 * is on. The device is fetched from DeviceManager by the serial in the intent; onCreate shows a
 * toast and finishes if it is unknown. onResume re-reads the device and redraws the switch and
 * sensitivity row each time the screen is shown. A tap on the switch asks for confirmation before
 * turning detection off, then sends the flipped value through the presenter.
 * switchDeviceStatusSuccess updates the cached device and the views when the reported status
 * matches.
 */
package com.oblatix.devicemgt.body;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatix.R;
import com.oblatix.devicemgt.sensitivity.DetectionSensitivityActivity;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

public class DetectionPeopleSettingActivity extends BaseActivity implements DetectionPeopleSettingContract.View {

	private static final String TAG = DetectionPeopleSettingActivity.class.getCanonicalName();
	@BindView(R.id.detection_people_button)
	Button mDetectionBtn;
	@BindView(R.id.title_bar)
	TitleBar mTitleBar;
	@BindView(R.id.detection_sensitivity_layout)
	View mDetectionSensitivityLayout;
	@BindView(R.id.detection_sensitivity_state)
	TextView mDetectionSensitivityStateView;

	private DeviceInfoEx mDevice;
	private String mDeviceSerial;
	/**
	 * Channel defaults to 1 when the intent has no channel extra.
	 */
	private int mChannelNo = 1;
	private DetectionPeopleSettingPresenter mPresenter;

	public static void launch(Context context, String deviceSerial, int channelNo){
		Intent intent = new Intent(context, DetectionPeopleSettingActivity.class);
		intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceSerial);
		intent.putExtra("com.intelbras.EXTRA_CHANNEL_NO", channelNo);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setPageKey(30007);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detection_setting);
		mPresenter = new DetectionPeopleSettingPresenter(this, this);
		// Binding must follow setContentView so the annotated fields can be found in the inflated
		// layout.
		ButterKnife.bind(this);
		mDeviceSerial = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
		mChannelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
		initData();
		// initTitleBar is skipped on this path because the activity is already finishing.
		if(mDevice == null){
			showToast(R.string.device_have_not_added);
			finish();
			return;
		}
		initTitleBar();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Looks the device up again only while it is still null; otherwise setupDetection
		// refreshes it.
		if(mDevice == null)
			mDevice = DeviceManager.getInstance().getDeviceInfoExById(mDeviceSerial);
		setupDetection();
		setupDetectionSensitivity();
	}

	private void initData() {
		mDevice = DeviceManager.getInstance().getDeviceInfoExById(mDeviceSerial);
	}

	private void initTitleBar() {
		mTitleBar.setTitle(R.string.string_people_detection);
		mTitleBar.addBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void setupDetection() {
		// Refreshes the cached device from DeviceManager only when one is already held, so the
		// views use the manager's current copy.
		if(mDevice != null){
			mDevice = DeviceManager.getInstance().getDeviceInfoExById(mDeviceSerial);
		}

		if(mDevice != null){
			mDetectionBtn.setBackgroundResource(mDevice.getHumanIntelligentDetection()==1 ? R.drawable.autologin_on
					: R.drawable.autologin_off);
			// This ignores getSupportSensibilityAdjust, but onResume calls
			// setupDetectionSensitivity right after, so that method's stricter rule sets the final
			// visibility.
			mDetectionSensitivityLayout.setVisibility(mDevice.getHumanIntelligentDetection() == 1 ? View.VISIBLE : View.GONE);
		}
	}

	@OnClick(R.id.detection_people_button)
	void OnClickDetectionPeople(){
		HikStat.onClickEvent(15098);
		// Turning detection off needs confirmation: the negative button, labelled confirm,
		// performs the switch, and the positive one, labelled cancel, only closes the dialog.
		// Turning it on switches directly.
		if(mDevice.getHumanIntelligentDetection() == 1){
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switchHumanIntelligentDetection();
						}
					});
			builder.setMessage(getString(R.string.string_close_detection_tip));
			builder.create().show();

		}else{
			switchHumanIntelligentDetection();
		}
	}

	@OnClick(R.id.detection_sensitivity_layout)
	void OnClickDetectionSensitivity(){
		HikStat.onClickEvent(15099);
		Intent intent = new Intent(this, DetectionSensitivityActivity.class);
		// Passes only the device id; the sensitivity screen receives no channel number.
		intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
		startActivity(intent);
		overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
	}

	@Override
	public void switchDeviceStatusSuccess(int status, int enable) {
		// Ignores a result that arrives once the activity is finishing.
		if(isFinishing()){
			return;
		}

		// Only a status of 200, the value switchHumanIntelligentDetection passes as its last
		// argument, updates the cached device and views; any other status leaves them unchanged.
		if(status == 200){
			mDevice.setHumanIntelligentDetection(enable);
			mDetectionBtn.setBackgroundResource(enable==1 ? R.drawable.autologin_on
					: R.drawable.autologin_off);
			// The sensitivity row is shown or hidden only for devices that support adjustment;
			// otherwise its visibility is left as it was.
			if (mDevice.getSupportSensibilityAdjust() == 1) {
				mDetectionSensitivityLayout.setVisibility(enable == 1 ? View.VISIBLE : View.GONE);
			}
		}
	}

	private void switchHumanIntelligentDetection() {
		// Sends the opposite of the cached state: 1 becomes 0, and 0 or any other value becomes 1.
		mPresenter.switchDeviceStatus(
				mDevice.getDeviceID(),
				mChannelNo,
				mDevice.getHumanIntelligentDetection() == 1 ? 0 : 1,
				200);
	}

	private void setupDetectionSensitivity() {
		// The row appears only when the device exists, supports adjustment and has detection on.
		if(mDevice != null && mDevice.getSupportSensibilityAdjust() == 1 && mDevice.getHumanIntelligentDetection() == 1){
			mDetectionSensitivityLayout.setVisibility(View.VISIBLE);
		}else{
			mDetectionSensitivityLayout.setVisibility(View.GONE);
		}

		setDetectionSensitivityState();
	}

	private void setDetectionSensitivityState() {
		if(mDevice == null){
			return;
		}

		try {
			int sensitive = 0;
			// A missing extended status is read as 0 and shown as low; values other than 0 and 1
			// leave the label text as it was.
			if(mDevice.getDeviceExtStatus() == null){
				sensitive = 0;
			}else{
				sensitive = mDevice.getDeviceExtStatus().getHoleSensitivity();
			}
			if(sensitive == 1){
				mDetectionSensitivityStateView.setText(R.string.high);
			}else if(sensitive == 0){
				mDetectionSensitivityStateView.setText(R.string.low);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
