/*
 * Binds the chime-installed confirmation page: the title bar and device icon go into the
 * activity's fields, and a tap on install_device calls onViewClicked with the tapped view.
 * unbind() undoes both and may run only once per binding.
 */
package com.videogo.add.device.doorbell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class ChimeInstalledConfirmActivity_ViewBinding implements Unbinder {
  private ChimeInstalledConfirmActivity target;

  private View viewInstallDevice;

  @UiThread
  public ChimeInstalledConfirmActivity_ViewBinding(ChimeInstalledConfirmActivity target) {
    // Searches from the window's decor view, so the activity must have called setContentView
    // first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChimeInstalledConfirmActivity_ViewBinding(final ChimeInstalledConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mDeviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'mDeviceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.install_device, "method 'onViewClicked'");
    // Kept here because the target has no field for this view, and unbind needs it to remove the
    // listener.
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
    ChimeInstalledConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mDeviceIcon = null;

    viewInstallDevice.setOnClickListener(null);
    viewInstallDevice = null;
  }
}
