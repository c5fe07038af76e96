/*
 * Binds the views of a device settings layout to fields of a DeviceSettingActivity and sends taps
 * on twenty-one of those views to the activity's handler methods. The constructor resolves every
 * view by resource id under one source view and stores it in a target field, casting it first
 * where the field is narrower than View. For each clickable view it also keeps a private reference
 * here and attaches a debounced listener that calls one handler on the target. unbind reverses all
 * of this: it clears the target fields, detaches each listener through the kept references and
 * drops them. It works once per instance, because a second call finds target already null and
 * throws.
 */
package com.oblatix.devicemgt.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.GroupLayout;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. The constructor sets it, and unbind clears it before anything
   * else, so a null value here marks a binding that is already unbound.
   */
  private DeviceSettingActivity target;

  /**
   * Each of the twenty-one private View fields below holds the same object as one clickable target
   * field. They exist so unbind can remove the listener after the target's own field has been set
   * to null. They are written only in the constructor and never read before unbind.
   */
  private View viewDetectionLayout;

  private View viewBellCallButton;

  private View viewDoorbellChime;

  private View viewSocketLog;

  private View viewSocketLight;

  private View viewTimeSchedulePlan;

  private View viewSocketRecover;

  private View viewBattery;

  private View viewAutoSleep;

  private View viewWhistle;

  private View viewAdvancedSetting;

  private View viewAboutDevice;

  private View viewDeleteDevice;

  private View viewPictureFlip;

  private View viewFacemark;

  private View viewNoBodyRemind;

  private View viewCarrierNetwork;

  private View viewDoorbellPowerMode;

  private View viewDoorbellPowerModeRetry;

  private View viewDeviceLog;

  private View viewInstructionBook;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's whole view tree
   * can be found. Every lookup is required, so the content view must already contain all these ids
   * when this runs, or the first missing one throws.
   */
  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    // A scratch variable reused by every clickable binding. Each block reassigns it, stores it on
    // the target and in that block's private field, then attaches the listener, so a block never
    // reads a value left over from the one before it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The description string,
    // naming both the field and the method, goes into that message so a failure points at the
    // binding that caused it.
    view = Utils.findRequiredView(source, R.id.detection_layout, "field 'mHumanDetectionLayout' and method 'OnClickDetection'");
    // castView checks that the found view is a ViewGroup and throws with the field description if
    // it is not. The uncast view is what gets stored in the private field, since only its listener
    // matters there.
    target.mHumanDetectionLayout = Utils.castView(view, R.id.detection_layout, "field 'mHumanDetectionLayout'", ViewGroup.class);
    viewDetectionLayout = view;
    // The anonymous listener captures the final target parameter, not this.target. It keeps
    // calling the activity for as long as it stays attached, even after this.target is nulled,
    // which is why unbind detaches it explicitly. DebouncingOnClickListener drops clicks that
    // arrive within the same frame as an accepted one, and this gate is shared across every
    // instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickDetection();
      }
    });
    // View-only bindings like this one combine lookup and cast in one call and attach no listener.
    // They fail the same way on a missing id or a wrong type.
    target.mDetectionTv = Utils.findRequiredViewAsType(source, R.id.detection_text, "field 'mDetectionTv'", TextView.class);
    target.mReciveDoorBellLayout = Utils.findRequiredViewAsType(source, R.id.bell_call_layout, "field 'mReciveDoorBellLayout'", ViewGroup.class);
    // For this button, both the stored field and the click handler come from the same lookup, so
    // the handler always fires on the exact object held in mBellCallBtn.
    view = Utils.findRequiredView(source, R.id.bell_call_button, "field 'mBellCallBtn' and method 'OnClickBellCall'");
    target.mBellCallBtn = Utils.castView(view, R.id.bell_call_button, "field 'mBellCallBtn'", Button.class);
    viewBellCallButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBellCall();
      }
    });
    target.videoModeProgress = Utils.findRequiredViewAsType(source, R.id.video_mode_progress, "field 'videoModeProgress'", ProgressBar.class);
    target.mVideoModeRetry = Utils.findRequiredViewAsType(source, R.id.video_mode_retry, "field 'mVideoModeRetry'", TextView.class);
    target.mOfflineCameraNotifyLly = Utils.findRequiredViewAsType(source, R.id.offline_camera_notify_lly, "field 'mOfflineCameraNotifyLly'", LinearLayout.class);
    target.mOfflineDeviceNotifyButton = Utils.findRequiredViewAsType(source, R.id.offline_device_notify_button, "field 'mOfflineDeviceNotifyButton'", Button.class);
    target.mLanConfigLly = Utils.findRequiredViewAsType(source, R.id.lan_config_lly, "field 'mLanConfigLly'", LinearLayout.class);
    target.mBindCameraLayout = Utils.findRequiredViewAsType(source, R.id.bindcamera_layout, "field 'mBindCameraLayout'", ViewGroup.class);
    target.mBindCameraName = Utils.findRequiredViewAsType(source, R.id.bindcamera_name, "field 'mBindCameraName'", TextView.class);
    // The chime row is clickable as a whole. Its state text, bound just below, is a separate
    // non-clickable child looked up on its own.
    view = Utils.findRequiredView(source, R.id.doorbell_chime_Lly, "field 'mDoorbellChimeLly' and method 'OnClickDoorBellChime'");
    target.mDoorbellChimeLly = Utils.castView(view, R.id.doorbell_chime_Lly, "field 'mDoorbellChimeLly'", LinearLayout.class);
    viewDoorbellChime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickDoorBellChime();
      }
    });
    target.mDoorbellChimeState = Utils.findRequiredViewAsType(source, R.id.doorbell_chime_state, "field 'mDoorbellChimeState'", TextView.class);
    // The socket log row is stored as a plain View with no cast, so no type check happens here.
    // Any view type under this id is accepted. The same holds for the socket light, schedule plan
    // and power mode retry bindings.
    view = Utils.findRequiredView(source, R.id.socket_log_layout, "field 'mSocketLogLayout' and method 'OnClickSocketLog'");
    target.mSocketLogLayout = view;
    viewSocketLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickSocketLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.socket_light_layout, "field 'mSocketLightLayout' and method 'OnClickSocketLight'");
    target.mSocketLightLayout = view;
    viewSocketLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickSocketLight();
      }
    });
    // The target field is spelled mTImeSchedulePlanLayout and the handler starts with a lowercase
    // letter. Both must match the activity's members exactly, since they are assigned and called
    // directly by name.
    view = Utils.findRequiredView(source, R.id.time_schedule_plan_layout, "field 'mTImeSchedulePlanLayout' and method 'onClickTimeSchedulePlan'");
    target.mTImeSchedulePlanLayout = view;
    viewTimeSchedulePlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeSchedulePlan();
      }
    });
    target.mSocketLightState = Utils.findRequiredViewAsType(source, R.id.socket_light_state, "field 'mSocketLightState'", TextView.class);
    // The recover layout is bound as a plain View with no listener. The click goes to the separate
    // button bound next, so hiding or showing the layout does not change which view receives taps.
    target.mSocketRecoverLayout = Utils.findRequiredView(source, R.id.socket_recover_layout, "field 'mSocketRecoverLayout'");
    view = Utils.findRequiredView(source, R.id.socket_recover_btn, "field 'mSocketRecoverBtn' and method 'onSocketRecoverBtnClicked'");
    target.mSocketRecoverBtn = Utils.castView(view, R.id.socket_recover_btn, "field 'mSocketRecoverBtn'", Button.class);
    viewSocketRecover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSocketRecoverBtnClicked();
      }
    });
    target.mRouteStatusLightLayout = Utils.findRequiredViewAsType(source, R.id.route_status_light_layout, "field 'mRouteStatusLightLayout'", ViewGroup.class);
    target.mRouteStatusLightButton = Utils.findRequiredViewAsType(source, R.id.route_status_light_button, "field 'mRouteStatusLightButton'", Button.class);
    // The battery row routes to the generically named onViewClicked. It is the only binding here
    // that calls that method, so taps on the battery row are what it handles.
    view = Utils.findRequiredView(source, R.id.battery_lly, "field 'mBatteryLly' and method 'onViewClicked'");
    target.mBatteryLly = Utils.castView(view, R.id.battery_lly, "field 'mBatteryLly'", LinearLayout.class);
    viewBattery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mBatteryState = Utils.findRequiredViewAsType(source, R.id.battery_state, "field 'mBatteryState'", TextView.class);
    target.mAutoSleepLly = Utils.findRequiredViewAsType(source, R.id.auto_sleep_lly, "field 'mAutoSleepLly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auto_sleep_btn, "field 'mAutoSleepBtn' and method 'onAutoSleepBtnClicked'");
    target.mAutoSleepBtn = Utils.castView(view, R.id.auto_sleep_btn, "field 'mAutoSleepBtn'", Button.class);
    viewAutoSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAutoSleepBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.whistle_layout, "field 'mWhistleLayout' and method 'onWhistleClicked'");
    target.mWhistleLayout = Utils.castView(view, R.id.whistle_layout, "field 'mWhistleLayout'", LinearLayout.class);
    viewWhistle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhistleClicked();
      }
    });
    target.mWhistleProgressBar = Utils.findRequiredViewAsType(source, R.id.whistle_progress, "field 'mWhistleProgressBar'", ProgressBar.class);
    // The outer advanced-settings group is bound as a plain View, while the inner row carries the
    // click. This lets the two be controlled separately, for example hiding the group without
    // touching the row.
    target.mGraphicAdvancedSettingGroup = Utils.findRequiredView(source, R.id.graphic_advanced_setting_group, "field 'mGraphicAdvancedSettingGroup'");
    view = Utils.findRequiredView(source, R.id.graphic_advanced_setting_ll, "field 'mGraphicAdvancedSettingLL' and method 'onClickAdvancedSetting'");
    target.mGraphicAdvancedSettingLL = Utils.castView(view, R.id.graphic_advanced_setting_ll, "field 'mGraphicAdvancedSettingLL'", LinearLayout.class);
    viewAdvancedSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdvancedSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_device_ll, "field 'mAboutDeviceLl' and method 'onClickAboutDevice'");
    target.mAboutDeviceLl = Utils.castView(view, R.id.about_device_ll, "field 'mAboutDeviceLl'", LinearLayout.class);
    viewAboutDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAboutDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_device_bt, "field 'mDeleteDevice' and method 'onDeleteDevice'");
    target.mDeleteDevice = Utils.castView(view, R.id.delete_device_bt, "field 'mDeleteDevice'", Button.class);
    viewDeleteDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteDevice();
      }
    });
    // The picture flip group and its clickable row are separate views. Their ids use the spelling
    // "filp" (picture_filp_group and picture_filp_ll), which must match the layout resources.
    target.mPictureFilpGroupLl = Utils.findRequiredViewAsType(source, R.id.picture_filp_group, "field 'mPictureFilpGroupLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.picture_filp_ll, "field 'mPictureFlipLl' and method 'onPictureFlip'");
    target.mPictureFlipLl = Utils.castView(view, R.id.picture_filp_ll, "field 'mPictureFlipLl'", LinearLayout.class);
    viewPictureFlip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPictureFlip();
      }
    });
    target.facemarkParentLayout = Utils.findRequiredViewAsType(source, R.id.facemark_parent_layout, "field 'facemarkParentLayout'", LinearLayout.class);
    // The facemark button sits inside facemarkParentLayout, bound just above. Only the button, not
    // its parent, forwards clicks to onFacemarkEnable.
    view = Utils.findRequiredView(source, R.id.facemark_button, "field 'facemarkBt' and method 'onFacemarkEnable'");
    target.facemarkBt = Utils.castView(view, R.id.facemark_button, "field 'facemarkBt'", Button.class);
    viewFacemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacemarkEnable();
      }
    });
    target.mFaceMarkTv = Utils.findRequiredViewAsType(source, R.id.detail_face_mark_text, "field 'mFaceMarkTv'", TextView.class);
    // GroupLayout comes from the com.videogo widget package. findRequiredViewAsType checks the
    // view against that class, so the layout must use this exact widget type under this id.
    target.broadbandSharingGroup = Utils.findRequiredViewAsType(source, R.id.broadband_sharing_group, "field 'broadbandSharingGroup'", GroupLayout.class);
    target.broadbandSharingLayout = Utils.findRequiredViewAsType(source, R.id.broadband_sharing, "field 'broadbandSharingLayout'", LinearLayout.class);
    target.broadbandSharingDetailLayout = Utils.findRequiredViewAsType(source, R.id.broadband_sharing_detail, "field 'broadbandSharingDetailLayout'", LinearLayout.class);
    target.broadbandSharingIntroduction = Utils.findRequiredViewAsType(source, R.id.broadband_sharing_introduction, "field 'broadbandSharingIntroduction'", TextView.class);
    // The broadband sharing switch is bound as a Button but gets no listener here. Any click
    // handling for it has to be set up by the activity itself.
    target.broadbandSharingSwitch = Utils.findRequiredViewAsType(source, R.id.broadband_sharing_switch, "field 'broadbandSharingSwitch'", Button.class);
    view = Utils.findRequiredView(source, R.id.no_body_remind_layout, "field 'mNoBodyRemindLayout' and method 'onNoBodyRemindClick'");
    target.mNoBodyRemindLayout = Utils.castView(view, R.id.no_body_remind_layout, "field 'mNoBodyRemindLayout'", LinearLayout.class);
    viewNoBodyRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoBodyRemindClick();
      }
    });
    target.mNoBodyRemindStateTv = Utils.findRequiredViewAsType(source, R.id.no_body_remind_state, "field 'mNoBodyRemindStateTv'", TextView.class);
    target.mWhistleRetryImg = Utils.findRequiredViewAsType(source, R.id.whistle_retry, "field 'mWhistleRetryImg'", ImageView.class);
    target.mWhistleTV = Utils.findRequiredViewAsType(source, R.id.whistle_text, "field 'mWhistleTV'", TextView.class);
    target.mCurrentNetWorkLayout = Utils.findRequiredViewAsType(source, R.id.current_network_layout, "field 'mCurrentNetWorkLayout'", LinearLayout.class);
    // The carrier network row is clickable. The current network row, bound just before it, is
    // display-only, and its state text and signal image are bound separately after this block.
    view = Utils.findRequiredView(source, R.id.carrier_network_layout, "field 'mCarrierNetWorkLayout' and method 'onCarrierNetWordClicked'");
    target.mCarrierNetWorkLayout = Utils.castView(view, R.id.carrier_network_layout, "field 'mCarrierNetWorkLayout'", LinearLayout.class);
    viewCarrierNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarrierNetWordClicked();
      }
    });
    target.mCurrentNetWorkStateTv = Utils.findRequiredViewAsType(source, R.id.current_network_state, "field 'mCurrentNetWorkStateTv'", TextView.class);
    target.mCarrierNetWorkStateTv = Utils.findRequiredViewAsType(source, R.id.carrier_network_state, "field 'mCarrierNetWorkStateTv'", TextView.class);
    target.mCurrentNetWorkImg = Utils.findRequiredViewAsType(source, R.id.current_network_state_singnal, "field 'mCurrentNetWorkImg'", ImageView.class);
    // The power mode row, its state text, its progress view, its retry view and its arrow are all
    // bound individually. Only the row and the retry view forward clicks, to
    // OnClickDoorbellPowerMode and onClickPowerModeChimeRetry respectively.
    view = Utils.findRequiredView(source, R.id.doorbell_power_mode_Lly, "field 'mDoorbellPowerModeLly' and method 'OnClickDoorbellPowerMode'");
    target.mDoorbellPowerModeLly = Utils.castView(view, R.id.doorbell_power_mode_Lly, "field 'mDoorbellPowerModeLly'", LinearLayout.class);
    viewDoorbellPowerMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickDoorbellPowerMode();
      }
    });
    target.doorbellPowerModeState = Utils.findRequiredViewAsType(source, R.id.doorbell_power_mode_state, "field 'doorbellPowerModeState'", TextView.class);
    // The progress view is bound as a plain View, so any view type under this id passes, unlike
    // videoModeProgress, which must be a ProgressBar.
    target.doorbellProgress = Utils.findRequiredView(source, R.id.doorbell_power_mode_progress, "field 'doorbellProgress'");
    view = Utils.findRequiredView(source, R.id.doorbell_power_mode_retry, "field 'doorbellPowerModeRetry' and method 'onClickPowerModeChimeRetry'");
    target.doorbellPowerModeRetry = view;
    viewDoorbellPowerModeRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPowerModeChimeRetry();
      }
    });
    target.doorbellPowerModeArrow = Utils.findRequiredView(source, R.id.doorbell_power_mode_arrow, "field 'doorbellPowerModeArrow'");
    // The device log row is cast to ViewGroup rather than LinearLayout, so any container type
    // under this id satisfies the binding.
    view = Utils.findRequiredView(source, R.id.device_log_layout, "field 'mDeviceLogLayout' and method 'OnClickDeviceLogLayout'");
    target.mDeviceLogLayout = Utils.castView(view, R.id.device_log_layout, "field 'mDeviceLogLayout'", ViewGroup.class);
    viewDeviceLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickDeviceLogLayout();
      }
    });
    target.mDeviceLanguageNext = Utils.findRequiredViewAsType(source, R.id.deviceLanguage_next, "field 'mDeviceLanguageNext'", ImageView.class);
    // The instruction book row is the last binding. Its private reference is also the last one
    // detached in unbind, which walks the clickable views in the same order they were bound here.
    view = Utils.findRequiredView(source, R.id.instruction_book_ly, "field 'mInstructionBookLy' and method 'OnClickInstructionBookLayout'");
    target.mInstructionBookLy = Utils.castView(view, R.id.instruction_book_ly, "field 'mInstructionBookLy'", LinearLayout.class);
    viewInstructionBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickInstructionBookLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local, then nulls the field before any clearing. A repeat call
    // therefore fails fast with IllegalStateException instead of running on a half-cleared
    // activity.
    DeviceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound target field is set to null, including the ones that also have a private
    // reference. After this the activity holds none of these views, and any activity code that
    // reads one of these fields gets null.
    target.mHumanDetectionLayout = null;
    target.mDetectionTv = null;
    target.mReciveDoorBellLayout = null;
    target.mBellCallBtn = null;
    target.videoModeProgress = null;
    target.mVideoModeRetry = null;
    target.mOfflineCameraNotifyLly = null;
    target.mOfflineDeviceNotifyButton = null;
    target.mLanConfigLly = null;
    target.mBindCameraLayout = null;
    target.mBindCameraName = null;
    target.mDoorbellChimeLly = null;
    target.mDoorbellChimeState = null;
    target.mSocketLogLayout = null;
    target.mSocketLightLayout = null;
    target.mTImeSchedulePlanLayout = null;
    target.mSocketLightState = null;
    target.mSocketRecoverLayout = null;
    target.mSocketRecoverBtn = null;
    target.mRouteStatusLightLayout = null;
    target.mRouteStatusLightButton = null;
    target.mBatteryLly = null;
    target.mBatteryState = null;
    target.mAutoSleepLly = null;
    target.mAutoSleepBtn = null;
    target.mWhistleLayout = null;
    target.mWhistleProgressBar = null;
    target.mGraphicAdvancedSettingGroup = null;
    target.mGraphicAdvancedSettingLL = null;
    target.mAboutDeviceLl = null;
    target.mDeleteDevice = null;
    target.mPictureFilpGroupLl = null;
    target.mPictureFlipLl = null;
    target.facemarkParentLayout = null;
    target.facemarkBt = null;
    target.mFaceMarkTv = null;
    target.broadbandSharingGroup = null;
    target.broadbandSharingLayout = null;
    target.broadbandSharingDetailLayout = null;
    target.broadbandSharingIntroduction = null;
    target.broadbandSharingSwitch = null;
    target.mNoBodyRemindLayout = null;
    target.mNoBodyRemindStateTv = null;
    target.mWhistleRetryImg = null;
    target.mWhistleTV = null;
    target.mCurrentNetWorkLayout = null;
    target.mCarrierNetWorkLayout = null;
    target.mCurrentNetWorkStateTv = null;
    target.mCarrierNetWorkStateTv = null;
    target.mCurrentNetWorkImg = null;
    target.mDoorbellPowerModeLly = null;
    target.doorbellPowerModeState = null;
    target.doorbellProgress = null;
    target.doorbellPowerModeRetry = null;
    target.doorbellPowerModeArrow = null;
    target.mDeviceLogLayout = null;
    target.mDeviceLanguageNext = null;
    target.mInstructionBookLy = null;

    // Listeners are removed through the private references because the target fields were just
    // cleared. Each reference was set in a constructor that finished, so none is null on the first
    // unbind; a second unbind throws before reaching this point. Removing the listener breaks its
    // reference back to the activity.
    viewDetectionLayout.setOnClickListener(null);
    viewDetectionLayout = null;
    viewBellCallButton.setOnClickListener(null);
    viewBellCallButton = null;
    viewDoorbellChime.setOnClickListener(null);
    viewDoorbellChime = null;
    viewSocketLog.setOnClickListener(null);
    viewSocketLog = null;
    viewSocketLight.setOnClickListener(null);
    viewSocketLight = null;
    viewTimeSchedulePlan.setOnClickListener(null);
    viewTimeSchedulePlan = null;
    viewSocketRecover.setOnClickListener(null);
    viewSocketRecover = null;
    viewBattery.setOnClickListener(null);
    viewBattery = null;
    viewAutoSleep.setOnClickListener(null);
    viewAutoSleep = null;
    viewWhistle.setOnClickListener(null);
    viewWhistle = null;
    viewAdvancedSetting.setOnClickListener(null);
    viewAdvancedSetting = null;
    viewAboutDevice.setOnClickListener(null);
    viewAboutDevice = null;
    viewDeleteDevice.setOnClickListener(null);
    viewDeleteDevice = null;
    viewPictureFlip.setOnClickListener(null);
    viewPictureFlip = null;
    viewFacemark.setOnClickListener(null);
    viewFacemark = null;
    viewNoBodyRemind.setOnClickListener(null);
    viewNoBodyRemind = null;
    viewCarrierNetwork.setOnClickListener(null);
    viewCarrierNetwork = null;
    viewDoorbellPowerMode.setOnClickListener(null);
    viewDoorbellPowerMode = null;
    viewDoorbellPowerModeRetry.setOnClickListener(null);
    viewDoorbellPowerModeRetry = null;
    viewDeviceLog.setOnClickListener(null);
    viewDeviceLog = null;
    viewInstructionBook.setOnClickListener(null);
    viewInstructionBook = null;
  }
}
