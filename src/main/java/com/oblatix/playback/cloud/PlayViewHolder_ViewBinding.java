/*
 * Connects a PlayViewHolder to its playback controls and later releases them, without any parent
 * binding. The constructor finds each required view under source and casts it into the holder's
 * field. Ten of these views get a debouncing listener that forwards to the holder's one onClick;
 * three views are bound only by type. unbind clears the thirteen holder fields, removes the ten
 * listeners through the views kept here, and then sets those kept references to null. The
 * constructor is marked to run on the UI thread, and a second unbind throws.
 */
package com.oblatix.playback.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class PlayViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is nulled by unbind, and a null value here makes a later unbind
   * throw.
   */
  private PlayViewHolder target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the holder's own
   * fields are gone.
   */
  private View cloudExpireLayoutView;
  private View closeButtonView;
  private View soundButtonView;
  private View deleteButtonView;
  private View panoramaButtonView;
  private View downloadButtonView;
  private View shareButtonView;
  private View collectButtonView;
  private View fullscreenButtonView;
  private View portraitMoreButtonView;

  @UiThread
  public PlayViewHolder_ViewBinding(final PlayViewHolder target, View source) {
    this.target = target;

    View view;
    // The expire layout is a ViewGroup, yet it is still clickable and is routed to onClick like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.cloud_expire_layout, "field 'mCloudExpireLayout' and method 'onClick'");
    target.mCloudExpireLayout = Utils.castView(view, R.id.cloud_expire_layout, "field 'mCloudExpireLayout'", ViewGroup.class);
    cloudExpireLayoutView = view;
    // A click that arrives before the main thread re-enables debouncing listeners is dropped.
    // Otherwise the clicked view goes to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The prompt text is bound without a listener, so clicking it reaches no handler through this
    // binding.
    target.mCloudExpirePrompt = Utils.findRequiredViewAsType(source, R.id.cloud_expire_prompt, "field 'mCloudExpirePrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "field 'mCloseButton' and method 'onClick'");
    target.mCloseButton = Utils.castView(view, R.id.close_button, "field 'mCloseButton'", ImageButton.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_button, "field 'mSoundButton' and method 'onClick'");
    target.mSoundButton = Utils.castView(view, R.id.sound_button, "field 'mSoundButton'", ImageButton.class);
    soundButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here delete, download and collect are cast to TextView rather than ImageButton. The view
    // with each of these ids in this layout must therefore be a TextView, or castView throws.
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'mDeleteButton' and method 'onClick'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_button, "field 'mDeleteButton'", TextView.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.panorama_button, "field 'mPanoramaButton' and method 'onClick'");
    target.mPanoramaButton = Utils.castView(view, R.id.panorama_button, "field 'mPanoramaButton'", ImageButton.class);
    panoramaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_button, "field 'mDownloadButton' and method 'onClick'");
    target.mDownloadButton = Utils.castView(view, R.id.download_button, "field 'mDownloadButton'", TextView.class);
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "field 'mShareButton' and method 'onClick'");
    target.mShareButton = Utils.castView(view, R.id.share_button, "field 'mShareButton'", ImageButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_button, "field 'mCollectButton' and method 'onClick'");
    target.mCollectButton = Utils.castView(view, R.id.collect_button, "field 'mCollectButton'", TextView.class);
    collectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fullscreen button is routed to onClick like the rest. That single handler has to pick
    // the action from the view it receives.
    view = Utils.findRequiredView(source, R.id.fullscreen_button, "field 'mFullscreenButton' and method 'onClick'");
    target.mFullscreenButton = Utils.castView(view, R.id.fullscreen_button, "field 'mFullscreenButton'", ImageButton.class);
    fullscreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The more layout is bound only by type. Lookup order decides only which lookup fails first
    // when several views are missing.
    target.mPortraitMoreLayout = Utils.findRequiredViewAsType(source, R.id.portrait_more_layout, "field 'mPortraitMoreLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.portrait_more_button, "field 'mPortraitMoreButton' and method 'onClick'");
    target.mPortraitMoreButton = Utils.castView(view, R.id.portrait_more_button, "field 'mPortraitMoreButton'", ImageButton.class);
    portraitMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mFactionLayout is bound last, only by type and with no listener.
    target.mFactionLayout = Utils.findRequiredViewAsType(source, R.id.faction_layout, "field 'mFactionLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before any other step, so calling unbind twice throws
    // IllegalStateException at once.
    PlayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the thirteen fields set on the holder is nulled, including the three that had no
    // listener.
    target.mCloudExpireLayout = null;
    target.mCloudExpirePrompt = null;
    target.mCloseButton = null;
    target.mSoundButton = null;
    target.mDeleteButton = null;
    target.mPanoramaButton = null;
    target.mDownloadButton = null;
    target.mShareButton = null;
    target.mCollectButton = null;
    target.mFullscreenButton = null;
    target.mPortraitMoreLayout = null;
    target.mPortraitMoreButton = null;
    target.mFactionLayout = null;

    // Each listener is removed before its kept view is released, so the views no longer hold the
    // anonymous class that refers to the holder.
    cloudExpireLayoutView.setOnClickListener(null);
    cloudExpireLayoutView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    soundButtonView.setOnClickListener(null);
    soundButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    panoramaButtonView.setOnClickListener(null);
    panoramaButtonView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
    fullscreenButtonView.setOnClickListener(null);
    fullscreenButtonView = null;
    portraitMoreButtonView.setOnClickListener(null);
    portraitMoreButtonView = null;
  }
}
