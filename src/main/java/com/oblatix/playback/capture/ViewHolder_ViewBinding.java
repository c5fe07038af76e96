/*
 * Puts the capture image view of a ViewHolder into its field and sends the view's clicks to the
 * holder's onClick. unbind nulls the field and removes the listener, and it fails when called
 * twice.
 */
package com.oblatix.playback.capture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  private View viewCapture;

  /**
   * The caller supplies the root view, and the capture view is looked up under it.
   */
  @UiThread
  public ViewHolder_ViewBinding(final ViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup yields both the field's view and the click target; castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.capture, "field 'mCaptureImageView' and method 'onClick'");
    target.mCaptureImageView = Utils.castView(view, R.id.capture, "field 'mCaptureImageView'", ImageView.class);
    viewCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptureImageView = null;

    // Removing the listener drops its reference to the holder.
    viewCapture.setOnClickListener(null);
    viewCapture = null;
  }
}
