/*
 * Binds a CommonViewHolder's seven widget fields to views found under a source view, and wires the
 * zoom, capture, record and forward buttons to its onCommonClick. Unbind nulls the fields, removes
 * those four listeners and may run only once. The fields must be bound before initCommonView reads
 * them.
 */
package com.oblatix.playback.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.oblatix.playback.widget.HistoryTimeBar;

public class CommonViewHolder_ViewBinding implements Unbinder {
  private CommonViewHolder target;

  /**
   * The four clickable views are kept apart from the target's fields so their listeners can still
   * be cleared after those fields are nulled.
   */
  private View boundZoomButtonView;
  private View boundCaptureButtonView;
  private View boundRecordButtonView;
  private View boundForwardButtonView;

  @UiThread
  public CommonViewHolder_ViewBinding(final CommonViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.mTimeBar = Utils.findRequiredViewAsType(source, R.id.time_bar, "field 'mTimeBar'", HistoryTimeBar.class);
    // The indicator is kept as a plain View, so no type check is made on it.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicatorView'");
    // The single local view is reused for each clickable button: it is found untyped, cast for its
    // field, saved for unbind and then given a listener.
    View view = Utils.findRequiredView(source, R.id.zoom_button, "field 'mZoomButton' and method 'onCommonClick'");
    target.mZoomButton = Utils.castView(view, R.id.zoom_button, "field 'mZoomButton'", ImageButton.class);
    boundZoomButtonView = view;
    // All four listeners ignore rapid repeat taps and call the same onCommonClick, which tells the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
    // The zoom bar gets no listener here; only the four buttons are click-bound.
    target.mZoomBar = Utils.findRequiredViewAsType(source, R.id.zoom_bar, "field 'mZoomBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.capture_button, "field 'mCaptureButton' and method 'onCommonClick'");
    target.mCaptureButton = Utils.castView(view, R.id.capture_button, "field 'mCaptureButton'", ImageButton.class);
    boundCaptureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_button, "field 'mRecordButton' and method 'onCommonClick'");
    target.mRecordButton = Utils.castView(view, R.id.record_button, "field 'mRecordButton'", ImageButton.class);
    boundRecordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward_button, "field 'mForwardButton' and method 'onCommonClick'");
    target.mForwardButton = Utils.castView(view, R.id.forward_button, "field 'mForwardButton'", ImageButton.class);
    boundForwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the rest makes a second unbind hit the exception above.
    this.target = null;

    target.mTimeBar = null;
    target.mIndicatorView = null;
    target.mZoomButton = null;
    target.mZoomBar = null;
    target.mCaptureButton = null;
    target.mRecordButton = null;
    target.mForwardButton = null;

    // Each listener is removed so the button no longer holds its anonymous class and, through it,
    // the holder.
    boundZoomButtonView.setOnClickListener(null);
    boundZoomButtonView = null;
    boundCaptureButtonView.setOnClickListener(null);
    boundCaptureButtonView = null;
    boundRecordButtonView.setOnClickListener(null);
    boundRecordButtonView = null;
    boundForwardButtonView.setOnClickListener(null);
    boundForwardButtonView = null;
  }
}
