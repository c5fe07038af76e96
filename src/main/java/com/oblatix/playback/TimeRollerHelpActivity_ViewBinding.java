/*
 * Puts the two message text views of a TimeRollerHelpActivity into its fields and sends close-icon
 * clicks to its onClick. unbind nulls those fields and removes the listener, and it throws if
 * called a second time.
 */
package com.oblatix.playback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class TimeRollerHelpActivity_ViewBinding implements Unbinder {
  private TimeRollerHelpActivity target;

  /**
   * The close icon has no field on the activity, so this reference alone lets unbind remove its
   * listener.
   */
  private View viewCloseIv;

  @UiThread
  public TimeRollerHelpActivity_ViewBinding(TimeRollerHelpActivity target) {
    // The decor view search requires the activity's content to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeRollerHelpActivity_ViewBinding(final TimeRollerHelpActivity target, View source) {
    this.target = target;

    View view;
    target.sdCardMessage = Utils.findRequiredViewAsType(source, R.id.sd_card_message, "field 'sdCardMessage'", TextView.class);
    target.cloudHelpMessage = Utils.findRequiredViewAsType(source, R.id.cloud_help_message, "field 'cloudHelpMessage'", TextView.class);
    // The lookup throws if close_iv is missing, and the message names onClick as the member that
    // needed it.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    viewCloseIv = view;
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
    TimeRollerHelpActivity target = this.target;
    // Clearing twice is an error, which makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdCardMessage = null;
    target.cloudHelpMessage = null;

    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
