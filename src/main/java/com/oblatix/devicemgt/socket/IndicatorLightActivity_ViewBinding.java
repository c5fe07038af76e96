/*
 * Connects IndicatorLightActivity's annotated fields and its click handler to the views in the
 * layout. The constructor finds the title bar and the four check-mark images and assigns them
 * straight to the activity's fields. It then attaches a debouncing click listener to each of the
 * four level rows, and each listener forwards to onItemSelect. The binding keeps its own
 * references to those rows, so unbind can detach the listeners and null each bound field; a second
 * unbind throws.
 */
package com.oblatix.devicemgt.socket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.TitleBar;

public class IndicatorLightActivity_ViewBinding implements Unbinder {
  private IndicatorLightActivity target;

  private View viewLightOff;

  private View viewLightLow;

  private View viewLightMiddle;

  private View viewLightHigh;

  /**
   * Convenience form that searches the activity's whole window decor view.
   */
  @UiThread
  public IndicatorLightActivity_ViewBinding(IndicatorLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicatorLightActivity_ViewBinding(final IndicatorLightActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.imgHigh = Utils.findRequiredViewAsType(source, R.id.img_socket_light_high, "field 'imgHigh'", ImageView.class);
    target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.img_socket_light_middle, "field 'imgMiddle'", ImageView.class);
    target.imgLow = Utils.findRequiredViewAsType(source, R.id.img_socket_light_low, "field 'imgLow'", ImageView.class);
    target.imgOff = Utils.findRequiredViewAsType(source, R.id.img_socket_light_off, "field 'imgOff'", ImageView.class);
    // All four rows go to the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.socket_light_high, "method 'onItemSelect'");
    viewLightHigh = view;
    // The debouncing listener drops a repeat tap that arrives in quick succession, so a fast
    // double tap runs onItemSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.socket_light_middle, "method 'onItemSelect'");
    viewLightMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.socket_light_low, "method 'onItemSelect'");
    viewLightLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.socket_light_off, "method 'onItemSelect'");
    viewLightOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelect(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorLightActivity target = this.target;
    // A null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.imgHigh = null;
    target.imgMiddle = null;
    target.imgLow = null;
    target.imgOff = null;

    // Clearing the listeners drops the references the anonymous listeners hold to the activity.
    viewLightHigh.setOnClickListener(null);
    viewLightHigh = null;
    viewLightMiddle.setOnClickListener(null);
    viewLightMiddle = null;
    viewLightLow.setOnClickListener(null);
    viewLightLow = null;
    viewLightOff.setOnClickListener(null);
    viewLightOff = null;
  }
}
