/*
 * Extends the common binding with the portrait views of a PortraitViewHolder. After the common
 * fields are set, it binds four clickable views with debouncing listeners that forward to the
 * holder's onClick, plus four more views with no listener. unbind clears these fields and
 * listeners first and then calls the common unbind.
 */
package com.oblatix.playback.cloud;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.oblatix.widget.CalendarView;

public class PortraitViewHolder_ViewBinding extends CommonViewHolder_ViewBinding {
  /**
   * Nulled by unbind. A null value here makes a second unbind throw.
   */
  private PortraitViewHolder target;

  private View timeTextView;
  private View playButtonView;
  private View speedTextView;
  private View helpButtonView;

  @UiThread
  public PortraitViewHolder_ViewBinding(final PortraitViewHolder target, View source) {
    // The common binding fills its fields first. A missing view there throws before any portrait
    // lookup runs.
    super(target, source);

    this.target = target;

    View view;
    // Here the time_text id must be a CalendarView, and it is clickable. In the landscape binding
    // the same field is a TextView with no listener.
    view = Utils.findRequiredView(source, R.id.time_text, "field 'mTimeTextView' and method 'onClick'");
    target.mTimeTextView = Utils.castView(view, R.id.time_text, "field 'mTimeTextView'", CalendarView.class);
    timeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'onClick'");
    target.mPlayButton = Utils.castView(view, R.id.play_button, "field 'mPlayButton'", ImageButton.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_text, "field 'mSpeedTextView' and method 'onClick'");
    target.mSpeedTextView = Utils.castView(view, R.id.speed_text, "field 'mSpeedTextView'", TextView.class);
    speedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", ViewGroup.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", ViewGroup.class);
    // mLoading is looked up as a plain View with no cast, so any view type at this id is accepted.
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    // The retry text gets no listener here, so this binding passes none of its clicks to onClick.
    target.mRetry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'mRetry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_button, "field 'mHelpButton' and method 'onClick'");
    target.mHelpButton = Utils.castView(view, R.id.help_button, "field 'mHelpButton'", TextView.class);
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first stops a repeated unbind before it can touch anything.
    PortraitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTextView = null;
    target.mPlayButton = null;
    target.mSpeedTextView = null;
    target.mContentLayout = null;
    target.mLoadLayout = null;
    target.mLoading = null;
    target.mRetry = null;
    target.mHelpButton = null;

    // Listeners are removed through the kept views, since the holder fields were nulled just
    // above.
    timeTextView.setOnClickListener(null);
    timeTextView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    speedTextView.setOnClickListener(null);
    speedTextView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;

    // The common unbind runs last, once the portrait fields and listeners are gone.
    super.unbind();
  }
}
