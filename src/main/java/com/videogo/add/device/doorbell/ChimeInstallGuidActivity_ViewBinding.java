/*
 * Binds ChimeInstallGuidActivity's title bar and button fields to views found in a source view.
 * Clicks on btn_has_installed and install_device go to the activity's onViewClicked. unbind undoes
 * all of this and may run only once.
 */
package com.videogo.add.device.doorbell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class ChimeInstallGuidActivity_ViewBinding implements Unbinder {
  private ChimeInstallGuidActivity target;

  private View viewInstallDevice;
  private View viewBtnHasInstalled;

  @UiThread
  public ChimeInstallGuidActivity_ViewBinding(ChimeInstallGuidActivity target) {
    // When no source view is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChimeInstallGuidActivity_ViewBinding(final ChimeInstallGuidActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // findRequiredView throws if the id is missing, so the layout must contain each bound id.
    view = Utils.findRequiredView(source, R.id.btn_has_installed, "field 'btn_has_installed' and method 'onViewClicked'");
    target.btn_has_installed = Utils.castView(view, R.id.btn_has_installed, "field 'btn_has_installed'", TextView.class);
    viewBtnHasInstalled = view;
    // Both listeners call the same onViewClicked, which receives the clicked view to tell them
    // apart; DebouncingOnClickListener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_device, "method 'onViewClicked'");
    viewInstallDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChimeInstallGuidActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.btn_has_installed = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    viewInstallDevice.setOnClickListener(null);
    viewInstallDevice = null;
    viewBtnHasInstalled.setOnClickListener(null);
    viewBtnHasInstalled = null;
  }
}
