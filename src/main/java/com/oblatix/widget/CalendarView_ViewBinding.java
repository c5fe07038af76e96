/*
 * Binds a CalendarView's two playback image views and its time text view from a source view
 * hierarchy, and sends clicks on the two image views and on the separate time_text view to the
 * target's onClick through debouncing listeners. The constructor fills the target's fields and
 * keeps each clicked view so unbind can later detach its listener. unbind works only once: it
 * clears the target's fields and listeners, and a second call throws IllegalStateException.
 */
package com.oblatix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class CalendarView_ViewBinding implements Unbinder {
  private CalendarView target;

  private View timeTextView;


  @UiThread
  public CalendarView_ViewBinding(CalendarView target) {
    // With no separate source, the target itself is the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public CalendarView_ViewBinding(final CalendarView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.playback_time_left_iv, "field 'mPlayBackTimeLeftIv' and method 'onClick'");
    target.mPlayBackTimeLeftIv = Utils.castView(view, R.id.playback_time_left_iv, "field 'mPlayBackTimeLeftIv'", ImageView.class);
    // Kept so unbind can remove this listener later.
    playbackTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_time_right_iv, "field 'mPlayBackTimeRightIv' and method 'onClick'");
    target.mPlayBackTimeRightIv = Utils.castView(view, R.id.playback_time_right_iv, "field 'mPlayBackTimeRightIv'", ImageView.class);
    playbackTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field is bound from time_text_tv, while the click listener below goes on a different id,
    // time_text.
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_tv, "field 'mTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "method 'onClick'");
    timeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the guard above instead of running again.
    this.target = null;

    target.mPlayBackTimeLeftIv = null;
    target.mPlayBackTimeRightIv = null;
    target.mTimeTextView = null;

    playbackTimeLeftView.setOnClickListener(null);
    playbackTimeLeftView = null;
    playbackTimeRightView.setOnClickListener(null);
    playbackTimeRightView = null;
    timeTextView.setOnClickListener(null);
    timeTextView = null;
  }

  private View playbackTimeLeftView;

  private View playbackTimeRightView;
}
