/*
 * Connects NonVideoDeviceInfoActivity's five view fields to the views in its layout, then clears
 * them again. The constructor looks up each view by id and type. unbind nulls them so the activity
 * no longer holds the views, and it may run only once per binding.
 */
package com.oblatix.devicemgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatix.R;

/**
 * Binds the add icon, the siren-off control and the offline label of NonVideoDeviceInfoActivity.
 */
public class NonVideoDeviceInfoActivity_ViewBinding implements Unbinder {
  private NonVideoDeviceInfoActivity target;

  /**
   * Uses the window's decor view as the root of every lookup, so the activity's content must
   * already be set.
   */
  @UiThread
  public NonVideoDeviceInfoActivity_ViewBinding(NonVideoDeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonVideoDeviceInfoActivity_ViewBinding(NonVideoDeviceInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given type,
    // and the quoted text names the field in that error.
    target.addDevice = Utils.findRequiredViewAsType(source, R.id.add_device, "field 'addDevice'", ImageView.class);
    target.mSirenOffLayout = Utils.findRequiredViewAsType(source, R.id.siren_off_layout, "field 'mSirenOffLayout'", RelativeLayout.class);
    target.mSirenOffImg = Utils.findRequiredViewAsType(source, R.id.siren_off_img, "field 'mSirenOffImg'", ImageView.class);
    target.mSirenOffProgress = Utils.findRequiredViewAsType(source, R.id.siren_off_progress, "field 'mSirenOffProgress'", ProgressBar.class);
    target.offlineTv = Utils.findRequiredViewAsType(source, R.id.offline_tv, "field 'offlineTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonVideoDeviceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDevice = null;
    target.mSirenOffLayout = null;
    target.mSirenOffImg = null;
    target.mSirenOffProgress = null;
    target.offlineTv = null;
  }
}
