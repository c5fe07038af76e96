/*
 * Looks up the views of RouterConfigWifiActivity's layout by id and stores them in the activity's
 * fields, then sends clicks on change_net, connect_done and copy_pwd to the activity's single
 * onViewClicked method. The binding must be built after the activity's layout is in place, and
 * unbind reverses everything exactly once.
 */
package com.oblatix.devicelist.w2s;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class RouterConfigWifiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private RouterConfigWifiActivity target;

  /**
   * Views with click listeners are kept so unbind can detach those listeners later.
   */
  private View changeNetView;

  private View connectDoneView;

  private View copyPwdView;

  @UiThread
  public RouterConfigWifiActivity_ViewBinding(RouterConfigWifiActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouterConfigWifiActivity_ViewBinding(final RouterConfigWifiActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this fail, and the quoted text names the
    // field in that error.
    target.mRouterWifiName = Utils.findRequiredViewAsType(source, R.id.router_wifi_name, "field 'mRouterWifiName'", TextView.class);
    target.mRouterWifiPwd = Utils.findRequiredViewAsType(source, R.id.router_wifi_pwd, "field 'mRouterWifiPwd'", TextView.class);
    target.mCurrentWifiLly = Utils.findRequiredViewAsType(source, R.id.current_wifi_lly, "field 'mCurrentWifiLly'", LinearLayout.class);
    target.mCurrentWifi = Utils.findRequiredViewAsType(source, R.id.current_wifi, "field 'mCurrentWifi'", TextView.class);
    // change_net is both a field and a click target, so it is found once and the same view is cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.change_net, "field 'mChangeNet' and method 'onViewClicked'");
    target.mChangeNet = Utils.castView(view, R.id.change_net, "field 'mChangeNet'", Button.class);
    changeNetView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyWifiConfigMac = Utils.findRequiredViewAsType(source, R.id.lly_wifi_config_mac, "field 'llyWifiConfigMac'", LinearLayout.class);
    target.tipWifiConfigMac = Utils.findRequiredViewAsType(source, R.id.tip_wifi_config_mac, "field 'tipWifiConfigMac'", TextView.class);
    target.llyWifiConfigNoMac = Utils.findRequiredViewAsType(source, R.id.lly_wifi_config_no_mac, "field 'llyWifiConfigNoMac'", LinearLayout.class);
    target.tipWifiConfigNoMac = Utils.findRequiredViewAsType(source, R.id.tip_wifi_config_no_mac, "field 'tipWifiConfigNoMac'", TextView.class);
    target.llyRegisterServer = Utils.findRequiredViewAsType(source, R.id.lly_register_server, "field 'llyRegisterServer'", LinearLayout.class);
    target.tipRegisterServer = Utils.findRequiredViewAsType(source, R.id.tip_register_server, "field 'tipRegisterServer'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // connect_done and copy_pwd get only click handlers and no fields; all three handlers call the
    // same method, which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.connect_done, "method 'onViewClicked'");
    connectDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_pwd, "method 'onViewClicked'");
    copyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterConfigWifiActivity target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRouterWifiName = null;
    target.mRouterWifiPwd = null;
    target.mCurrentWifiLly = null;
    target.mCurrentWifi = null;
    target.mChangeNet = null;
    target.llyWifiConfigMac = null;
    target.tipWifiConfigMac = null;
    target.llyWifiConfigNoMac = null;
    target.tipWifiConfigNoMac = null;
    target.llyRegisterServer = null;
    target.tipRegisterServer = null;
    target.mProgressBar = null;

    // Removing the listeners drops their references to the activity, since the anonymous listeners
    // capture target.
    changeNetView.setOnClickListener(null);
    changeNetView = null;
    connectDoneView.setOnClickListener(null);
    connectDoneView = null;
    copyPwdView.setOnClickListener(null);
    copyPwdView = null;
  }
}
