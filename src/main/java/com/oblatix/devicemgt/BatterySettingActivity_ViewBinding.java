/*
 * Binds BatterySettingActivity's battery image, title bar, remaining-power tip and three mode
 * checkboxes. It also wires the three mode rows to target.onClick through debouncing listeners.
 * The row views are kept in this object's own fields so that unbind can detach their listeners.
 * unbind may run only once; it clears the activity's fields and those rows.
 */
package com.oblatix.devicemgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.TitleBar;

/**
 * Binds BatterySettingActivity's fields and sends clicks on the three mode rows to onClick.
 */
public class BatterySettingActivity_ViewBinding implements Unbinder {
  private BatterySettingActivity target;

  /**
   * Held only so unbind can remove the row's listener.
   */
  private View batteryModePowerStretchView;

  private View batteryModeBalanceView;

  private View batteryModeHighView;

  @UiThread
  public BatterySettingActivity_ViewBinding(BatterySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatterySettingActivity_ViewBinding(final BatterySettingActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable rows in turn.
    View view;
    target.imgBatteryRemain = Utils.findRequiredViewAsType(source, R.id.img_battery_remain, "field 'imgBatteryRemain'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.batteryRemainTip = Utils.findRequiredViewAsType(source, R.id.battery_remain_tip, "field 'batteryRemainTip'", TextView.class);
    target.batteryModeHighCkb = Utils.findRequiredViewAsType(source, R.id.battery_mode_high_ckb, "field 'batteryModeHighCkb'", CheckBox.class);
    target.batteryModeBalenceCkb = Utils.findRequiredViewAsType(source, R.id.battery_mode_balance_ckb, "field 'batteryModeBalenceCkb'", CheckBox.class);
    target.batteryModePowerStretchCkb = Utils.findRequiredViewAsType(source, R.id.battery_mode_power_stretch_ckb, "field 'batteryModePowerStretchCkb'", CheckBox.class);
    // The listener sits on the row, not on its checkbox, so onClick receives the row view with one
    // of the three mode row ids.
    view = Utils.findRequiredView(source, R.id.battery_mode_power_stretch, "method 'onClick'");
    batteryModePowerStretchView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_mode_balance, "method 'onClick'");
    batteryModeBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_mode_high, "method 'onClick'");
    batteryModeHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatterySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBatteryRemain = null;
    target.mTitleBar = null;
    target.batteryRemainTip = null;
    target.batteryModeHighCkb = null;
    target.batteryModeBalenceCkb = null;
    target.batteryModePowerStretchCkb = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // activity after unbind.
    batteryModePowerStretchView.setOnClickListener(null);
    batteryModePowerStretchView = null;
    batteryModeBalanceView.setOnClickListener(null);
    batteryModeBalanceView = null;
    batteryModeHighView.setOnClickListener(null);
    batteryModeHighView = null;
  }
}
