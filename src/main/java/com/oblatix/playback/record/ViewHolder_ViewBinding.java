/*
 * Binds a record item's time text and its picture and watermark images to the view holder, and
 * sends clicks on both images to the holder's one onClick. unbind clears the holder's three fields
 * and detaches both listeners. A second unbind throws, because the first one nulls the target.
 */
package com.oblatix.playback.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  private View picture;

  private View watermark;

  @UiThread
  public ViewHolder_ViewBinding(final ViewHolder target, View source) {
    this.target = target;

    View view;
    // Only stored, not clickable, so it has no private reference; the lookup throws if record_time
    // is missing or is not a TextView.
    target.mRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'mRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.picture, "field 'mPictureView' and method 'onClick'");
    target.mPictureView = Utils.castView(view, R.id.picture, "field 'mPictureView'", ImageView.class);
    picture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.watermark, "field 'mWatermarkView' and method 'onClick'");
    target.mWatermarkView = Utils.castView(view, R.id.watermark, "field 'mWatermarkView'", ImageView.class);
    watermark = view;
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

    target.mRecordTime = null;
    target.mPictureView = null;
    target.mWatermarkView = null;

    // Detaching matters because each listener captures the holder and would keep it reachable from
    // the image views.
    picture.setOnClickListener(null);
    picture = null;
    watermark.setOnClickListener(null);
    watermark = null;
  }
}
