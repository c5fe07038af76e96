/*
 * Extends the common binding with the portrait holder's controls. The parent constructor binds its
 * shared views first; this one then looks up each portrait view by id, sets the holder's fields
 * and sends clicks on nine of them to the holder's one onClick. The load, retry, error and time
 * bar views are only stored on the holder, with no listener, so this class keeps no private copy
 * of them. unbind reverses all of this and calls the parent's unbind last, after its own fields
 * and listeners are cleared.
 */
package com.oblatix.playback.history;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.oblatix.widget.CalendarView;

public class PortraitViewHolder_ViewBinding extends CommonViewHolder_ViewBinding {
  /**
   * Set after super returns and nulled first in unbind, where a null value means the bindings were
   * already cleared.
   */
  private PortraitViewHolder target;

  private View helpButton;

  private View timeText;

  private View playButton;

  private View speedText;

  private View openCloudText;

  private View diskNumTipLayout;

  private View closeDiskNumBadTip;

  private View forwardButton;

  private View errorCloseButton;

  @UiThread
  public PortraitViewHolder_ViewBinding(final PortraitViewHolder target, View source) {
    // Java runs this first, so the shared views of the same source are bound before any
    // portrait-specific lookup.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.help_button, "field 'mHelpButton' and method 'onClick'");
    // Stored as a plain View with no cast, so any view type at this id is accepted.
    target.mHelpButton = view;
    helpButton = view;
    // Every clicked view reaches the same holder method, which receives the view itself and so can
    // tell the controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_text, "field 'mTimeTextView' and method 'onClick'");
    // The cast throws an exception naming the field if the view at time_text is not a
    // CalendarView.
    target.mTimeTextView = Utils.castView(view, R.id.time_text, "field 'mTimeTextView'", CalendarView.class);
    timeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'onClick'");
    target.mPlayButton = Utils.castView(view, R.id.play_button, "field 'mPlayButton'", ImageButton.class);
    playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_text, "field 'mSpeedTextView' and method 'onClick'");
    target.mSpeedTextView = Utils.castView(view, R.id.speed_text, "field 'mSpeedTextView'", TextView.class);
    speedText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only stored on the holder; with no click listener they need no private
    // reference for unbind.
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", ViewGroup.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mRetry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'mRetry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_cloud_text, "field 'mOpenCloudText' and method 'onClick'");
    target.mOpenCloudText = Utils.castView(view, R.id.open_cloud_text, "field 'mOpenCloudText'", TextView.class);
    openCloudText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", ViewGroup.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disknum_tip_layout, "field 'mDiskNumTipLayout' and method 'onClick'");
    target.mDiskNumTipLayout = Utils.castView(view, R.id.disknum_tip_layout, "field 'mDiskNumTipLayout'", ViewGroup.class);
    diskNumTipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_disknum_bad_tip, "field 'mCloseDiskNumBadTip' and method 'onClick'");
    target.mCloseDiskNumBadTip = Utils.castView(view, R.id.close_disknum_bad_tip, "field 'mCloseDiskNumBadTip'", ImageView.class);
    closeDiskNumBadTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHistoryTimebarLayout = Utils.findRequiredViewAsType(source, R.id.history_timebar_layout, "field 'mHistoryTimebarLayout'", ViewGroup.class);
    // Click-only bindings: the forward and error close views are wired to onClick but never stored
    // on the holder, so unbind only has their listeners to clear.
    view = Utils.findRequiredView(source, R.id.forward_button, "method 'onClick'");
    forwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_close_button, "method 'onClick'");
    errorCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PortraitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the field clears means a second unbind throws instead of clearing twice.
    this.target = null;

    // Holder fields are cleared before the listeners. Each listener captures the holder, so
    // detaching it stops the views from keeping the holder reachable.
    target.mHelpButton = null;
    target.mTimeTextView = null;
    target.mPlayButton = null;
    target.mSpeedTextView = null;
    target.mLoadLayout = null;
    target.mLoading = null;
    target.mRetry = null;
    target.mOpenCloudText = null;
    target.mErrorLayout = null;
    target.mErrorView = null;
    target.mDiskNumTipLayout = null;
    target.mCloseDiskNumBadTip = null;
    target.mHistoryTimebarLayout = null;

    helpButton.setOnClickListener(null);
    helpButton = null;
    timeText.setOnClickListener(null);
    timeText = null;
    playButton.setOnClickListener(null);
    playButton = null;
    speedText.setOnClickListener(null);
    speedText = null;
    openCloudText.setOnClickListener(null);
    openCloudText = null;
    diskNumTipLayout.setOnClickListener(null);
    diskNumTipLayout = null;
    closeDiskNumBadTip.setOnClickListener(null);
    closeDiskNumBadTip = null;
    forwardButton.setOnClickListener(null);
    forwardButton = null;
    errorCloseButton.setOnClickListener(null);
    errorCloseButton = null;

    // Runs after this class's own cleanup, so the parent's shared views are released last.
    super.unbind();
  }
}
