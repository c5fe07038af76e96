/*
 * Wires OperatorSettingActivity's view fields to the views in its layout and routes clicks on
 * eight of them to the activity's handler methods. The constructor looks up each view by id under
 * a root view and stores it in the activity's field. For clickable views it also installs a
 * debouncing listener that calls the matching handler, and it remembers that view. unbind()
 * reverses this: it clears every activity field, detaches each stored listener and drops the
 * references, so the activity and its views can be released. The binding is one-shot, because a
 * second unbind() throws.
 */
package com.oblatix.devicemgt.operatorsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.GroupLayout;
import com.videogo.widget.TitleBar;

public class OperatorSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OperatorSettingActivity target;

  /**
   * Views that received a click listener. They are held only so unbind() can remove those
   * listeners; views bound without a handler are not kept here.
   */
  private View listenedMobileCellularNetworkBtn;
  private View listenedDataRoamingBtn;
  private View listenedSimPinLockBtn;
  private View listenedApnSettingLayout;
  private View listenedFlowRemindSwitch;
  private View listenedFlowMonthLimitLl;
  private View listenedMonthStartDateLl;
  private View listenedAlarmReceiveSetting;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. The
   * activity's content must already be set, otherwise the required lookups throw.
   */
  @UiThread
  public OperatorSettingActivity_ViewBinding(OperatorSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. findRequiredView throws IllegalStateException, naming the
   * field and method from its description string, when the id is absent under source. castView
   * throws if the view is not of the requested class. A layout change that removes or retypes any
   * of these views therefore fails here at bind time rather than later as a null field.
   */
  @UiThread
  public OperatorSettingActivity_ViewBinding(final OperatorSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mobile_cellular_network_btn, "field 'mMobileCellularNetWorkBtn' and method 'onMobileCellularNetworkClicked'");
    target.mMobileCellularNetWorkBtn = Utils.castView(view, R.id.mobile_cellular_network_btn, "field 'mMobileCellularNetWorkBtn'", Button.class);
    listenedMobileCellularNetworkBtn = view;
    // The listener captures target, which is why unbind() later sets these listeners back to null.
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMobileCellularNetworkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.data_roaming_btn, "field 'mDataRoamingBtn' and method 'onDataRoamingClicked'");
    target.mDataRoamingBtn = Utils.castView(view, R.id.data_roaming_btn, "field 'mDataRoamingBtn'", Button.class);
    listenedDataRoamingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDataRoamingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sim_pin_lock_btn, "field 'mSIMPINLockBtn' and method 'onSimPinLockClicked'");
    target.mSIMPINLockBtn = Utils.castView(view, R.id.sim_pin_lock_btn, "field 'mSIMPINLockBtn'", Button.class);
    listenedSimPinLockBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSimPinLockClicked();
      }
    });
    // Views bound with findRequiredViewAsType get no handler, so they are not remembered here;
    // only their activity fields are cleared on unbind.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mDataRoamingLayout = Utils.findRequiredViewAsType(source, R.id.data_roaming_layout, "field 'mDataRoamingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apn_setting_layout, "field 'mApnSettingLayout' and method 'onApnSettingClicked'");
    target.mApnSettingLayout = Utils.castView(view, R.id.apn_setting_layout, "field 'mApnSettingLayout'", LinearLayout.class);
    listenedApnSettingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApnSettingClicked();
      }
    });
    target.mErrorSettingTipLayout = Utils.findRequiredViewAsType(source, R.id.error_setting_mobile_cellular_network_tip_tv, "field 'mErrorSettingTipLayout'", LinearLayout.class);
    target.flowRemindGroup = Utils.findRequiredViewAsType(source, R.id.flow_remind_group, "field 'flowRemindGroup'", GroupLayout.class);
    target.flowRemindSwitchLl = Utils.findRequiredViewAsType(source, R.id.flow_remind_switch_layout, "field 'flowRemindSwitchLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.flow_remind_switch, "field 'mFlowRemindSwitch' and method 'onFlowRemindSwitchClicked'");
    target.mFlowRemindSwitch = Utils.castView(view, R.id.flow_remind_switch, "field 'mFlowRemindSwitch'", Button.class);
    listenedFlowRemindSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlowRemindSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_limit_every_month_layout, "field 'mFlowMonthLimitLl' and method 'onFlowLimitedClicked'");
    target.mFlowMonthLimitLl = Utils.castView(view, R.id.flow_limit_every_month_layout, "field 'mFlowMonthLimitLl'", LinearLayout.class);
    listenedFlowMonthLimitLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlowLimitedClicked();
      }
    });
    target.mFlowMonthLimitNum = Utils.findRequiredViewAsType(source, R.id.flow_limit_every_month_arrow, "field 'mFlowMonthLimitNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_date_evert_month_layout, "field 'mMonthStartDateLl' and method 'onFlowStartDateClicked'");
    target.mMonthStartDateLl = Utils.castView(view, R.id.start_date_evert_month_layout, "field 'mMonthStartDateLl'", LinearLayout.class);
    listenedMonthStartDateLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlowStartDateClicked();
      }
    });
    target.mMonthStartDateTv = Utils.findRequiredViewAsType(source, R.id.start_date_evert_month_arrow, "field 'mMonthStartDateTv'", TextView.class);
    target.flowRemindTips = Utils.findRequiredViewAsType(source, R.id.flow_remind_tips, "field 'flowRemindTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alarm_receive_setting_layout, "field 'mAlarmReceiveSetting' and method 'onAlarmReceiveSettingClicked'");
    target.mAlarmReceiveSetting = Utils.castView(view, R.id.alarm_receive_setting_layout, "field 'mAlarmReceiveSetting'", GroupLayout.class);
    listenedAlarmReceiveSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmReceiveSettingClicked();
      }
    });
  }

  /**
   * Throws if called a second time, because target is nulled before any other work. Activity
   * fields are cleared first, then each listener is detached from its view so the view no longer
   * references the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OperatorSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileCellularNetWorkBtn = null;
    target.mDataRoamingBtn = null;
    target.mSIMPINLockBtn = null;
    target.mTitleBar = null;
    target.mDataRoamingLayout = null;
    target.mApnSettingLayout = null;
    target.mErrorSettingTipLayout = null;
    target.flowRemindGroup = null;
    target.flowRemindSwitchLl = null;
    target.mFlowRemindSwitch = null;
    target.mFlowMonthLimitLl = null;
    target.mFlowMonthLimitNum = null;
    target.mMonthStartDateLl = null;
    target.mMonthStartDateTv = null;
    target.flowRemindTips = null;
    target.mAlarmReceiveSetting = null;

    listenedMobileCellularNetworkBtn.setOnClickListener(null);
    listenedMobileCellularNetworkBtn = null;
    listenedDataRoamingBtn.setOnClickListener(null);
    listenedDataRoamingBtn = null;
    listenedSimPinLockBtn.setOnClickListener(null);
    listenedSimPinLockBtn = null;
    listenedApnSettingLayout.setOnClickListener(null);
    listenedApnSettingLayout = null;
    listenedFlowRemindSwitch.setOnClickListener(null);
    listenedFlowRemindSwitch = null;
    listenedFlowMonthLimitLl.setOnClickListener(null);
    listenedFlowMonthLimitLl = null;
    listenedMonthStartDateLl.setOnClickListener(null);
    listenedMonthStartDateLl = null;
    listenedAlarmReceiveSetting.setOnClickListener(null);
    listenedAlarmReceiveSetting = null;
  }
}
