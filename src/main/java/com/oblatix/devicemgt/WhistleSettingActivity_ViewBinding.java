/*
 * Connects the whistle settings screen to its layout. It finds seven views under a root view and
 * stores them in the activity's fields. Three of them, the camera row, the duration row and the
 * on/off button, are set to call the matching activity method when tapped. Those three views are
 * also kept here so that unbind can remove their listeners. unbind clears everything and can run
 * only once, since a second call throws.
 */
package com.oblatix.devicemgt;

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
import com.videogo.widget.TitleBar;

public class WhistleSettingActivity_ViewBinding implements Unbinder {
  private WhistleSettingActivity target;

  /**
   * This and the next two view fields are held only for unbind, which removes their listeners and
   * drops the references.
   */
  private View whistleCameraLayoutView;

  private View whistleDurationLayoutView;

  private View whistleSetButtonView;

  @UiThread
  public WhistleSettingActivity_ViewBinding(WhistleSettingActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhistleSettingActivity_ViewBinding(final WhistleSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // findRequiredView fails if the id is absent from the layout. castView then checks that the
    // found view is a LinearLayout before it goes into the field.
    view = Utils.findRequiredView(source, R.id.whistle_camera_layout, "field 'mWhistleCameraLayout' and method 'OnClickWhistleCamera'");
    target.mWhistleCameraLayout = Utils.castView(view, R.id.whistle_camera_layout, "field 'mWhistleCameraLayout'", LinearLayout.class);
    whistleCameraLayoutView = view;
    // The debouncing listener drops quick repeated taps, so one tap does not start the child
    // screen more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickWhistleCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.whistle_duration_layout, "field 'mWhistleDurationLayout' and method 'OnClickWhistleDuration'");
    target.mWhistleDurationLayout = Utils.castView(view, R.id.whistle_duration_layout, "field 'mWhistleDurationLayout'", LinearLayout.class);
    whistleDurationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickWhistleDuration();
      }
    });
    target.mWhistleDurationTV = Utils.findRequiredViewAsType(source, R.id.whistle_duration_state, "field 'mWhistleDurationTV'", TextView.class);
    // The same view serves both as the button field and as the tap source for the on/off handler.
    view = Utils.findRequiredView(source, R.id.whistle_set_button, "field 'mWhistleSetBtn' and method 'onOnClickWhistleOffOn'");
    target.mWhistleSetBtn = Utils.castView(view, R.id.whistle_set_button, "field 'mWhistleSetBtn'", Button.class);
    whistleSetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOnClickWhistleOffOn();
      }
    });
    target.mWhistleChannelCountTV = Utils.findRequiredViewAsType(source, R.id.whistle_camera_count, "field 'mWhistleChannelCountTV'", TextView.class);
    target.mWhistleTipsTV = Utils.findRequiredViewAsType(source, R.id.whistle_switch_tip_tv, "field 'mWhistleTipsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleSettingActivity target = this.target;
    // target is read and nulled first, so a second unbind stops here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWhistleCameraLayout = null;
    target.mWhistleDurationLayout = null;
    target.mWhistleDurationTV = null;
    target.mWhistleSetBtn = null;
    target.mWhistleChannelCountTV = null;
    target.mWhistleTipsTV = null;

    // Removing the listeners means the views no longer hold handlers that reach the unbound
    // activity.
    whistleCameraLayoutView.setOnClickListener(null);
    whistleCameraLayoutView = null;
    whistleDurationLayoutView.setOnClickListener(null);
    whistleDurationLayoutView = null;
    whistleSetButtonView.setOnClickListener(null);
    whistleSetButtonView = null;
  }
}
