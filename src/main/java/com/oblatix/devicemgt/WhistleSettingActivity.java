/*
 * Shows and edits a device's whistle alarm: an on/off status, a duration, and how many channels
 * have the whistle on. The device and channel settings arrive as intent extras. Child screens
 * started for a result can change them, and so can the on/off button through the presenter. They
 * go back to the caller as extras when the user leaves. setUI redraws the whole screen from
 * mDeviceWhistle and mChannelWhistles, so it runs after every change. The button path is
 * setDeviceWhistleStatus and then setWhistleStatusSuccess or setWhistleStatusFail, both of which
 * close the wait dialog.
 */
package com.oblatix.devicemgt;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatix.R;
import com.oblatix.devicemgt.setting.DeviceSettingActivity;
import com.videogo.pre.model.device.ChannelWhistle;
import com.videogo.pre.model.device.DeviceWhistle;
import com.videogo.ui.BaseActivity;
import com.videogo.util.Utils;
import com.videogo.widget.TitleBar;
import com.videogo.widget.dialog.EZDialog;

import java.util.ArrayList;

public class WhistleSettingActivity extends BaseActivity<WhistleSettingContract.Presenter> implements WhistleSettingContract.View {
  /**
   * May be null when the extra is absent, in which case setUI shows a count of zero.
   */
  ArrayList<ChannelWhistle> mChannelWhistles;
  DeviceWhistle mDeviceWhistle;
  /**
   * Request codes that let onActivityResult tell which of the two settings a child screen sent
   * back.
   */
  public static final int REQUEST_CODE_WHISTLE_DEVICE = 1;
  public static final int REQUEST_CODE_WHISTLE_CHANNEL = 2;
  @BindView(R.id.title_bar)  TitleBar mTitleBar;
  @BindView(R.id.whistle_camera_count)  TextView mWhistleChannelCountTV;
  @BindView(R.id.whistle_duration_state)  TextView mWhistleDurationTV;
  @BindView(R.id.whistle_camera_layout)  LinearLayout mWhistleCameraLayout;
  @BindView(R.id.whistle_set_button)  Button mWhistleSetBtn;
  @BindView(R.id.whistle_duration_layout)  LinearLayout mWhistleDurationLayout;
  @BindView(R.id.whistle_switch_tip_tv)  TextView mWhistleTipsTV;
  String mDeviceSerial;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_whistle_setting);
    this.setPresenter(new WhistleSettingPresenter(this, this));
    ButterKnife.bind(this);
    this.mDeviceWhistle = this.getIntent().getParcelableExtra("com.intelbrasEXTRA_DEVICE_WHISTLE");
    this.mChannelWhistles = this.getIntent().getParcelableArrayListExtra("com.intelbrasEXTRA_CAMERA_WHISTLE");
    this.mDeviceSerial = this.getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
    // setUI and the button handlers all read mDeviceWhistle, so without it the screen closes at
    // once and skips the rest of setup.
    if(this.mDeviceWhistle == null) {
      this.finish();
      return;
    }

    this.mTitleBar.addBackButton(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WhistleSettingActivity.this.onBackPressed();
      }
    });
    this.setUI();
  }

  @Override
  public void onBackPressed() {
    Intent result = new Intent();
    result.putExtra("com.intelbrasEXTRA_DEVICE_WHISTLE", this.mDeviceWhistle);
    result.putParcelableArrayListExtra("com.intelbrasEXTRA_CAMERA_WHISTLE", this.mChannelWhistles);
    // Always returns RESULT_WHISTLE with the current objects, whether or not anything changed.
    this.setResult(DeviceSettingActivity.RESULT_WHISTLE, result);
    this.finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // resultCode is not checked. Any returned data with a matching request code replaces the held
    // value, and the screen is redrawn even when data is null.
    if(data != null && requestCode == REQUEST_CODE_WHISTLE_DEVICE) {
      this.mDeviceWhistle = data.getParcelableExtra("com.intelbrasEXTRA_DEVICE_WHISTLE");
    } else if(data != null && requestCode == REQUEST_CODE_WHISTLE_CHANNEL) {
      this.mChannelWhistles = data.getParcelableArrayListExtra("com.intelbrasEXTRA_CAMERA_WHISTLE");
    }

    this.setUI();
  }

  private void setUI() {
    this.mWhistleTipsTV.setText(this.getString(R.string.alarm_tips1) + "\r\n\r\n" + this.getString(R.string.alarm_tips2));
    // Uses integer division, so a duration of 150 shows as "2" followed by the minute label.
    this.mWhistleDurationTV.setText(String.valueOf(this.mDeviceWhistle.getDuration() / 60) + " " + this.getString(R.string.time_minute));
    // Only status 1 counts as on. Any other value hides the duration and camera rows and shows the
    // off image on the button.
    this.mWhistleDurationLayout.setVisibility(this.mDeviceWhistle.getStatus() == 1?View.VISIBLE:View.GONE);
    this.mWhistleCameraLayout.setVisibility(this.mDeviceWhistle.getStatus() == 1?View.VISIBLE:View.GONE);
    this.mWhistleSetBtn.setBackgroundResource(this.mDeviceWhistle.getStatus() == 1?R.drawable.autologin_on:R.drawable.autologin_off);
    int channelCount = 0;
    if(this.mChannelWhistles != null) {
      // Counts the channels whose status is 1. For statuses 1, 0, 1 the label reads "2" followed
      // by the channel-count text.
      for(int i = 0; i < this.mChannelWhistles.size(); ++i) {
        if(this.mChannelWhistles.get(i).getStatus() == 1) {
          ++channelCount;
        }
      }
    }

    this.mWhistleChannelCountTV.setText(String.valueOf(channelCount) + " " + this.getResources().getString(R.string.channel_count));
  }

  @OnClick(R.id.whistle_camera_layout)  void OnClickWhistleCamera() {
    Intent intent = new Intent(this, WhistleSettingDurationChannelActivity.class);
    intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", this.mDeviceSerial);
    // Each child screen gets only the setting it edits, and its result comes back under the
    // matching request code.
    intent.putExtra("com.intelbrasEXTRA_CAMERA_WHISTLE", this.mChannelWhistles);
    this.startActivityForResult(intent, REQUEST_CODE_WHISTLE_CHANNEL);
  }

  @OnClick(R.id.whistle_duration_layout)  void OnClickWhistleDuration() {
    Intent intent = new Intent(this, WhistleSettingDurationChannelActivity.class);
    intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", this.mDeviceSerial);
    intent.putExtra("com.intelbrasEXTRA_DEVICE_WHISTLE", this.mDeviceWhistle);
    this.startActivityForResult(intent, REQUEST_CODE_WHISTLE_DEVICE);
  }

  @OnClick(R.id.whistle_set_button) void onOnClickWhistleOffOn() {
    // Only status 0 leads to the confirmation dialog. Any other value sends the change straight
    // away.
    if(this.mDeviceWhistle.getStatus() == 0) {
      // Turning the whistle on asks for confirmation first
      (new EZDialog.Builder(this)).setTitle(R.string.tip).setMessage(R.string.whistle_sound_tip).setNegativeButton(R.string.cancel, null).setButton(DialogInterface.BUTTON_POSITIVE, R.string.on, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          WhistleSettingActivity.this.setDeviceWhistleStatus();
        }
      }).show();
    } else {
      this.setDeviceWhistleStatus();
    }

  }

  private void setDeviceWhistleStatus() {
    this.showWaitDialog();
    // The new status goes on a fresh object, so mDeviceWhistle keeps the old status until the
    // presenter reports success.
    DeviceWhistle deviceWhistle = new DeviceWhistle();
    deviceWhistle.setDeviceSerial(this.mDeviceWhistle.getDeviceSerial());
    deviceWhistle.setDuration(this.mDeviceWhistle.getDuration());
    deviceWhistle.setVolume(this.mDeviceWhistle.getVolume());
    // Toggle between on (1) and off (0)
    int status = this.mDeviceWhistle.getStatus() ^ 1;
    deviceWhistle.setStatus(status);
    this.getPresenter().setWhistleStatus(deviceWhistle);
  }

  @Override
  public void setWhistleStatusSuccess(DeviceWhistle deviceWhistle) {
    this.dismissWaitDialog();
    // Only the status is copied from the result, and the held duration and volume stay as they
    // were.
    this.mDeviceWhistle.setStatus(deviceWhistle.getStatus());
    this.setUI();
    if(deviceWhistle.getStatus() == 0) {
      Utils.showToast(this, R.string.alarm_setted_close_success);
    } else {
      Utils.showToast(this, R.string.alarm_setted_success);
    }

  }

  @Override
  public void setChannelWhistleSuccess() {
  }

  @Override
  public void setWhistleStatusFail(int errorCode, String msg) {
    this.dismissWaitDialog();
    // Shows the presenter's message with its error code. The held status is unchanged, so the
    // button keeps its previous image.
    this.showToast(msg, errorCode);
  }

  @Override
  public void setChannelWhistleFail(int errorCode, String msg) {
  }
}
