/*
 * Binds the views of one door-video list item into a DoorVideoItemViewHolder and sends taps on the
 * decrypt, play and retry views to its onClick. The constructor looks up each view by id under the
 * given root, stores it in the holder's matching field and keeps the three clickable views in its
 * own fields. unbind later clears both sets. Construction must come before unbind, and unbind may
 * run only once.
 */
package com.oblatix.play.doorvideo.item;

import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.loading.RealPlayLoadingTextView;

public final class DoorVideoItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as released and makes a second unbind
   * throw.
   */
  private DoorVideoItemViewHolder target;

  /**
   * Kept so unbind can still detach this view's listener after it has nulled the holder's field.
   */
  private View decryptView;

  private View playView;

  private View retryView;

  @UiThread
  public DoorVideoItemViewHolder_ViewBinding(final DoorVideoItemViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so a layout mismatch fails here at bind time and not at first use.
    target.surfaceCover = Utils.findRequiredViewAsType(view, R.id.call_cover, "field 'surfaceCover'", ImageView.class);
    View decrypt = Utils.findRequiredView(view, R.id.decrypt, "field 'decrypt' and method 'onClick'");
    target.decrypt = Utils.castView(decrypt, R.id.decrypt, "field 'decrypt'", ImageView.class);
    decryptView = decrypt;
    // The debouncing listener ignores a click that follows another debounced click before the main
    // thread has run its reset, so a double tap reaches onClick once.
    decrypt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // decrypt, play and retry all share this one onClick, which must tell them apart by v's
        // id.
        target.onClick(v);
      }
    });
    View play = Utils.findRequiredView(view, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(play, R.id.play, "field 'play'", ImageView.class);
    playView = play;
    play.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", RealPlayLoadingTextView.class);
    target.textureView = Utils.findRequiredViewAsType(view, R.id.play_texture, "field 'textureView'", TextureView.class);
    target.fecTextureView = Utils.findRequiredViewAsType(view, R.id.fec_texture, "field 'fecTextureView'", TextureView.class);
    target.failure = Utils.findRequiredViewAsType(view, R.id.failure, "field 'failure'", LinearLayout.class);
    View retry = Utils.findRequiredView(view, R.id.retry, "field 'retry' and method 'onClick'");
    target.retry = Utils.castView(retry, R.id.retry, "field 'retry'", TextView.class);
    retryView = retry;
    retry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    DoorVideoItemViewHolder target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceCover = null;
    target.decrypt = null;
    target.play = null;
    target.loading = null;
    target.textureView = null;
    target.fecTextureView = null;
    target.failure = null;
    target.retry = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // released holder.
    decryptView.setOnClickListener(null);
    decryptView = null;
    playView.setOnClickListener(null);
    playView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
