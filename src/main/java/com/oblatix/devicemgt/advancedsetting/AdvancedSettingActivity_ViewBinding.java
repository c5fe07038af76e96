/*
 * Connects AdvancedSettingActivity's title bar field and graphic row field to their views by id
 * and type, and nulls both in unbind.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.TitleBar;

/**
 * Binds the title bar and the graphic settings row.
 */
public class AdvancedSettingActivity_ViewBinding implements Unbinder {
  private AdvancedSettingActivity target;

  @UiThread
  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target) {
    // Looks up views from the decor view, so it belongs after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target, View source) {
    this.target = target;
    // Throws if the id is absent or the view is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mGraphicAdvancedLl = Utils.findRequiredViewAsType(source, R.id.graphic_advanced_ll, "field 'mGraphicAdvancedLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedSettingActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mGraphicAdvancedLl = null;
  }
}
