/*
 * Binds the activity's title bar from the view tree and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, so it only works once the activity's
 * layout is set. Each constructor call is matched by at most one unbind.
 */
package com.oblatix.devicemgt.cateye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.TitleBar;

public class DetectionAndBellCallRecordActivity_ViewBinding implements Unbinder {
  private DetectionAndBellCallRecordActivity target;

  @UiThread
  public DetectionAndBellCallRecordActivity_ViewBinding(DetectionAndBellCallRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectionAndBellCallRecordActivity_ViewBinding(DetectionAndBellCallRecordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionAndBellCallRecordActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
