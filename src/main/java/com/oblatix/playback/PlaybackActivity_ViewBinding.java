/*
 * Puts views from a PlaybackActivity layout into the activity's fields, sends back-button clicks
 * to the activity's onClick, and clears all of this again in unbind. The one-argument constructor
 * searches the window's decor view. The two-argument constructor does the lookups itself. unbind
 * may run only once per binding.
 */
package com.oblatix.playback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.oblatix.playback.core.PlaybackView;
import com.videogo.widget.TitleBar;

public class PlaybackActivity_ViewBinding implements Unbinder {
  private PlaybackActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on, after the
   * activity's field has already been nulled.
   */
  private View viewPlaybackBtn;

  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target) {
    // Searches from the decor view, so the activity's content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaybackActivity_ViewBinding(final PlaybackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mPlaybackView = Utils.findRequiredViewAsType(source, R.id.playback_view, "field 'mPlaybackView'", PlaybackView.class);
    // One lookup serves both the field and the click listener; findRequiredView throws if the id
    // is absent, and the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.playback_portrait_back_button, "field 'mPlaybackBtn' and method 'onClick'");
    target.mPlaybackBtn = Utils.castView(view, R.id.playback_portrait_back_button, "field 'mPlaybackBtn'", ImageButton.class);
    viewPlaybackBtn = view;
    // The debouncing listener drops rapid repeat clicks before it forwards a click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'mPlayLayout'", ViewGroup.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", ViewGroup.class);
    target.mLandscapeLayout = Utils.findRequiredViewAsType(source, R.id.landscape_layout, "field 'mLandscapeLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybackActivity target = this.target;
    // A second unbind fails at once instead of nulling fields that may already belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPlaybackView = null;
    target.mPlaybackBtn = null;
    target.mPlayLayout = null;
    target.mControlLayout = null;
    target.mLandscapeLayout = null;

    // Removing the listener drops its reference to the activity, so the view can no longer call
    // into it.
    viewPlaybackBtn.setOnClickListener(null);
    viewPlaybackBtn = null;
  }
}
