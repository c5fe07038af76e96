/*
 * Binds three image buttons of a playback view holder. The constructor looks each button up by id
 * in the source view, stores it on the holder's field and routes its clicks to the holder's single
 * onClick; unbind undoes all of this. The binding keeps its own reference to each clicked view so
 * that unbind can detach the listener, and it clears the holder's fields as well. Construct it on
 * the UI thread, and call unbind only once, since a second call throws.
 */
package com.oblatix.playback.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class PlayViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and doubles as the already-unbound flag that unbind checks.
   */
  private PlayViewHolder target;

  private View soundButton;

  private View fullscreenButton;

  private View panoramaButton;

  @UiThread
  public PlayViewHolder_ViewBinding(final PlayViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout lacks this id, so a layout
    // change fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.sound_button, "field 'mSoundButton' and method 'onClick'");
    target.mSoundButton = Utils.castView(view, R.id.sound_button, "field 'mSoundButton'", ImageButton.class);
    soundButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_button, "field 'mFullscreenButton' and method 'onClick'");
    target.mFullscreenButton = Utils.castView(view, R.id.fullscreen_button, "field 'mFullscreenButton'", ImageButton.class);
    fullscreenButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.panorama_button, "field 'mPanoramaButton' and method 'onClick'");
    target.mPanoramaButton = Utils.castView(view, R.id.panorama_button, "field 'mPanoramaButton'", ImageButton.class);
    panoramaButton = view;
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
    PlayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSoundButton = null;
    target.mFullscreenButton = null;
    target.mPanoramaButton = null;

    soundButton.setOnClickListener(null);
    soundButton = null;
    fullscreenButton.setOnClickListener(null);
    fullscreenButton = null;
    panoramaButton.setOnClickListener(null);
    panoramaButton = null;
  }
}
