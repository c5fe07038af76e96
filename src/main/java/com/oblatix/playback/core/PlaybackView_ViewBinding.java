/*
 * Binds a PlaybackView's widget fields to views found under a source view, and routes taps on the
 * play icon to the target's onClick; unbind reverses both. A constructor must run before unbind,
 * and unbind may run only once.
 */
package com.oblatix.playback.core;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.loading.RealPlayLoadingTextView;

public class PlaybackView_ViewBinding implements Unbinder {
  private PlaybackView target;

  /**
   * Kept so unbind can still detach the click listener after the target's own mPlayIcon field has
   * been nulled.
   */
  private View boundPlayIconView;

  @UiThread
  public PlaybackView_ViewBinding(PlaybackView target) {
    // Uses the target itself as the root to search, for when the PlaybackView is the view that
    // holds these children.
    this(target, target);
  }

  @UiThread
  public PlaybackView_ViewBinding(final PlaybackView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the description
    // string names the field in that error.
    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'mPlayView'", TextureView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCoverImageView'", ImageView.class);
    target.mScaleTextView = Utils.findRequiredViewAsType(source, R.id.scale_text, "field 'mScaleTextView'", TextView.class);
    target.mLoadingTextView = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mLoadingTextView'", RealPlayLoadingTextView.class);
    target.mFailureTextView = Utils.findRequiredViewAsType(source, R.id.failure_text, "field 'mFailureTextView'", TextView.class);
    // The play icon is fetched untyped first because one view serves both the field and the click
    // binding; castView then checks that it is an ImageButton.
    View view = Utils.findRequiredView(source, R.id.play_icon, "field 'mPlayIcon' and method 'onClick'");
    target.mPlayIcon = Utils.castView(view, R.id.play_icon, "field 'mPlayIcon'", ImageButton.class);
    boundPlayIconView = view;
    // The debouncing listener drops repeat taps that arrive too quickly, so one burst of taps does
    // not run onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDebugInfoView = Utils.findRequiredViewAsType(source, R.id.debug_info, "field 'mDebugInfoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybackView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.mPlayView = null;
    target.mCoverImageView = null;
    target.mScaleTextView = null;
    target.mLoadingTextView = null;
    target.mFailureTextView = null;
    target.mPlayIcon = null;
    target.mDebugInfoView = null;

    // Removing the listener drops the icon view's hold on the anonymous class, and through it on
    // the target.
    boundPlayIconView.setOnClickListener(null);
    boundPlayIconView = null;
  }
}
