/*
 * Binds ChimeInstallVideoGuidActivity's title bar, tips text, image, button and two chime layouts
 * to views of a source view. Clicks on btn_has_installed and install_device go to the activity's
 * onViewClicked. unbind clears the fields and listeners once; a second call throws.
 */
package com.videogo.add.device.doorbell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class ChimeInstallVideoGuidActivity_ViewBinding implements Unbinder {
  private ChimeInstallVideoGuidActivity target;

  private View viewInstallDevice;
  private View viewBtnHasInstalled;

  @UiThread
  public ChimeInstallVideoGuidActivity_ViewBinding(ChimeInstallVideoGuidActivity target) {
    // Searches the activity's window decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChimeInstallVideoGuidActivity_ViewBinding(final ChimeInstallVideoGuidActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_has_installed, "field 'btn_has_installed' and method 'onViewClicked'");
    target.btn_has_installed = Utils.castView(view, R.id.btn_has_installed, "field 'btn_has_installed'", TextView.class);
    viewBtnHasInstalled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id names differ here: mChimeMachineLly is bound to chime_electronic_lly and
    // mChimeOtherLly to chime_noinstall_lly.
    target.mChimeMachineLly = Utils.findRequiredViewAsType(source, R.id.chime_electronic_lly, "field 'mChimeMachineLly'", LinearLayout.class);
    target.mChimeOtherLly = Utils.findRequiredViewAsType(source, R.id.chime_noinstall_lly, "field 'mChimeOtherLly'", LinearLayout.class);
    // install_device has a click handler but no field, so only the binding keeps a reference to
    // the view.
    view = Utils.findRequiredView(source, R.id.install_device, "method 'onViewClicked'");
    viewInstallDevice = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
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
    ChimeInstallVideoGuidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above and throw.
    this.target = null;

    target.mTitleBar = null;
    target.tips = null;
    target.image = null;
    target.btn_has_installed = null;
    target.mChimeMachineLly = null;
    target.mChimeOtherLly = null;

    // Detaching the listeners removes the views' references to the activity.
    viewInstallDevice.setOnClickListener(null);
    viewInstallDevice = null;
    viewBtnHasInstalled.setOnClickListener(null);
    viewBtnHasInstalled = null;
  }
}
