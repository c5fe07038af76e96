/*
 * Binds a download ViewHolder's layout, icon and count fields to views under a source view, and
 * forwards taps on the layout to the holder's onClick; unbind clears the fields and the listener
 * and may be called only once.
 */
package com.oblatix.playback.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  /**
   * Holds the clickable layout so its listener can be removed in unbind after the field is nulled.
   */
  private View boundDownloadLayoutView;

  @UiThread
  public ViewHolder_ViewBinding(final ViewHolder target, View source) {
    this.target = target;

    // Looked up untyped and then cast to ViewGroup, because this one view both fills a field and
    // receives the click listener; a missing id or a wrong type throws.
    View view = Utils.findRequiredView(source, R.id.download_layout, "field 'mDownloadLayout' and method 'onClick'");
    target.mDownloadLayout = Utils.castView(view, R.id.download_layout, "field 'mDownloadLayout'", ViewGroup.class);
    boundDownloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDownloadIconView = Utils.findRequiredViewAsType(source, R.id.download_icon, "field 'mDownloadIconView'", ImageView.class);
    target.mDownloadCountView = Utils.findRequiredViewAsType(source, R.id.download_count, "field 'mDownloadCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means a repeated unbind fails fast with the exception above.
    this.target = null;

    target.mDownloadLayout = null;
    target.mDownloadIconView = null;
    target.mDownloadCountView = null;

    // Detaching the listener releases the reference its anonymous class keeps to the holder.
    boundDownloadLayoutView.setOnClickListener(null);
    boundDownloadLayoutView = null;
  }
}
