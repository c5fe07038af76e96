/*
 * Puts the list, time bar, bar layout, indicator, zoom slider and four buttons of a
 * CommonViewHolder into its fields, looking each up under the given root view. Each button's
 * clicks go through a debouncing listener to onCommonClick. Each clickable view also stays in a
 * field of this binding, so unbind can remove the listeners after nulling the holder's fields;
 * unbind throws if the bindings were already cleared.
 */
package com.oblatix.playback.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
   * Each of these four fields holds one clickable view, so its listener can be removed in unbind.
   */
  private View viewForwardButton;

  private View viewZoomButton;

  private View viewCaptureButton;

  private View viewRecordButton;

  @UiThread
  public CommonViewHolder_ViewBinding(final CommonViewHolder target, View source) {
    this.target = target;

    View view;
    target.mCloudListView = Utils.findRequiredViewAsType(source, R.id.cloud_list, "field 'mCloudListView'", RecyclerView.class);
    target.mHistoryTimeBar = Utils.findRequiredViewAsType(source, R.id.cloud_time_bar, "field 'mHistoryTimeBar'", HistoryTimeBar.class);
    target.mCloudBarLayout = Utils.findRequiredViewAsType(source, R.id.cloud_bar_layout, "field 'mCloudBarLayout'", ViewGroup.class);
    // The indicator is bound as a plain View, so no cast check is made.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicatorView'");
    // One lookup serves both the field and the listener; castView throws if the view is not an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.forward_button, "field 'mForwardButton' and method 'onCommonClick'");
    target.mForwardButton = Utils.castView(view, R.id.forward_button, "field 'mForwardButton'", ImageButton.class);
    viewForwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_button, "field 'mZoomButton' and method 'onCommonClick'");
    target.mZoomButton = Utils.castView(view, R.id.zoom_button, "field 'mZoomButton'", ImageButton.class);
    viewZoomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommonClick(v);
      }
    });
    // The zoom slider is only assigned to its field; no listener is set on it here.
    target.mZoomBar = Utils.findRequiredViewAsType(source, R.id.zoom_bar, "field 'mZoomBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.capture_button, "field 'mCaptureButton' and method 'onCommonClick'");
    target.mCaptureButton = Utils.castView(view, R.id.capture_button, "field 'mCaptureButton'", ImageButton.class);
    viewCaptureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_button, "field 'mRecordButton' and method 'onCommonClick'");
    target.mRecordButton = Utils.castView(view, R.id.record_button, "field 'mRecordButton'", ImageButton.class);
    viewRecordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonViewHolder target = this.target;
    // A second unbind fails at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloudListView = null;
    target.mHistoryTimeBar = null;
    target.mCloudBarLayout = null;
    target.mIndicatorView = null;
    target.mForwardButton = null;
    target.mZoomButton = null;
    target.mZoomBar = null;
    target.mCaptureButton = null;
    target.mRecordButton = null;

    // The listeners are removed through this binding's own references, because the holder's fields
    // were nulled above.
    viewForwardButton.setOnClickListener(null);
    viewForwardButton = null;
    viewZoomButton.setOnClickListener(null);
    viewZoomButton = null;
    viewCaptureButton.setOnClickListener(null);
    viewCaptureButton = null;
    viewRecordButton.setOnClickListener(null);
    viewRecordButton = null;
  }
}
