/*
 * Fills five fields of AssociationDeviceListActivity from its window: the empty-list tip, the
 * refresh image, the pinned-section list, the complete button and the title bar. unbind nulls
 * them. No click listeners are set here. The one-argument constructor searches the decor view, so
 * the content view must be set first.
 */
package com.oblatix.devicemgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatix.R;

/**
 * Binds the views of AssociationDeviceListActivity; its onClick is joined to refresh and complete in onCreate.
 */
public class AssociationDeviceListActivity_ViewBinding implements Unbinder {
  private AssociationDeviceListActivity target;

  @UiThread
  public AssociationDeviceListActivity_ViewBinding(AssociationDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationDeviceListActivity_ViewBinding(AssociationDeviceListActivity target, View source) {
    this.target = target;

    // The tip is bound as a plain View, so any view type with that id satisfies the lookup; a
    // missing id throws with the field name.
    target.mNoAssociatedDeviceTip = Utils.findRequiredViewAsType(source, R.id.no_associated_device_tip, "field 'mNoAssociatedDeviceTip'", View.class);
    target.mRefreshBar = Utils.findRequiredViewAsType(source, R.id.refresh_bar, "field 'mRefreshBar'", ImageView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", PinnedSectionListView.class);
    target.mCompleteBtn = Utils.findRequiredViewAsType(source, R.id.complete_btn, "field 'mCompleteBtn'", Button.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationDeviceListActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and calling it again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoAssociatedDeviceTip = null;
    target.mRefreshBar = null;
    target.mList = null;
    target.mCompleteBtn = null;
    target.mTitleBar = null;
  }
}
