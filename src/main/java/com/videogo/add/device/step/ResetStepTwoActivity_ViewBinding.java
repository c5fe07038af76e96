/*
 * Binds the blue-light confirmation row, its checkbox and its text into the activity's fields.
 * Only the row gets a listener, which calls onViewClicked() with no argument and drops quick
 * repeats. unbind() clears the three fields and the listener, and throws if it is run twice.
 */
package com.videogo.add.device.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class ResetStepTwoActivity_ViewBinding implements Unbinder {
  private ResetStepTwoActivity target;

  private View viewLlyLightBlueSure;

  @UiThread
  public ResetStepTwoActivity_ViewBinding(ResetStepTwoActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetStepTwoActivity_ViewBinding(final ResetStepTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_light_blue_sure, "field 'llyLightBlueSure' and method 'onViewClicked'");
    target.llyLightBlueSure = Utils.castView(view, R.id.lly_light_blue_sure, "field 'llyLightBlueSure'", LinearLayout.class);
    viewLlyLightBlueSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType also checks that the view is a CheckBox; a wrong type or a missing id
    // throws during binding.
    target.mCkbLightBlueSure = Utils.findRequiredViewAsType(source, R.id.ckb_light_blue_sure, "field 'mCkbLightBlueSure'", CheckBox.class);
    target.mTvLightBlueSure = Utils.findRequiredViewAsType(source, R.id.tv_light_blue_sure, "field 'mTvLightBlueSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetStepTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyLightBlueSure = null;
    target.mCkbLightBlueSure = null;
    target.mTvLightBlueSure = null;

    // Kept separately because target.llyLightBlueSure is already null at this point.
    viewLlyLightBlueSure.setOnClickListener(null);
    viewLlyLightBlueSure = null;
  }
}
