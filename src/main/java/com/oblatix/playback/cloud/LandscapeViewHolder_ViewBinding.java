/*
 * Connects a LandscapeViewHolder to its views in a landscape playback layout, and later releases
 * them. The constructor first lets the common binding fill the shared fields. It then looks up
 * each required view under source and stores it in the holder's field. Ten of those views (nine
 * buttons and the speed text) get a debouncing click listener that forwards to the holder's one
 * onClick. unbind undoes the work in reverse: it clears the holder fields, removes the listeners
 * through the views kept here, and only then calls the common unbind.
 */
package com.oblatix.playback.cloud;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class LandscapeViewHolder_ViewBinding extends CommonViewHolder_ViewBinding {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is detected
   * and refused.
   */
  private LandscapeViewHolder target;

  /**
   * The views that got a click listener are kept here, apart from the holder's fields, so unbind
   * can still remove each listener after it has nulled those fields.
   */
  private View playButtonView;
  private View soundButtonView;
  private View deleteButtonView;
  private View panoramaButtonView;
  private View downloadButtonView;
  private View collectButtonView;
  /**
   * Despite its name, this holds the speed_text view. Like the other fields here, it is kept only
   * so its listener can be removed.
   */
  private View speedTextView;
  private View shareButtonView;
  private View landscapeMoreButtonView;
  private View backButtonView;

  @UiThread
  public LandscapeViewHolder_ViewBinding(final LandscapeViewHolder target, View source) {
    // The common binding runs first, so its fields are set before the landscape ones below. If a
    // view is missing there, the constructor throws before any lookup here.
    super(target, source);

    this.target = target;

    // The time text is looked up by type but gets no listener. Clicks on it never reach onClick
    // through this binding.
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'mTimeTextView'", TextView.class);
    View view;
    // findRequiredView throws if source has no view with this id. castView throws if the view is
    // not an ImageButton. The quoted text only names the field in that error message.
    view = Utils.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'onClick'");
    target.mPlayButton = Utils.castView(view, R.id.play_button, "field 'mPlayButton'", ImageButton.class);
    playButtonView = view;
    // With the debouncing listener, a further click on any debouncing listener is ignored until
    // the main thread re-enables them. The clicked view is passed to onClick, so the holder must
    // tell its controls apart by that view.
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
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'mDeleteButton' and method 'onClick'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_button, "field 'mDeleteButton'", ImageButton.class);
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
    target.mDownloadButton = Utils.castView(view, R.id.download_button, "field 'mDownloadButton'", ImageButton.class);
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_button, "field 'mCollectButton' and method 'onClick'");
    target.mCollectButton = Utils.castView(view, R.id.collect_button, "field 'mCollectButton'", ImageButton.class);
    collectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // speed_text is a TextView but is still clickable, and goes to the same onClick as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.speed_text, "field 'mSpeedTextView' and method 'onClick'");
    target.mSpeedTextView = Utils.castView(view, R.id.speed_text, "field 'mSpeedTextView'", TextView.class);
    speedTextView = view;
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
    view = Utils.findRequiredView(source, R.id.landscape_more_button, "field 'mLandScapeMoreBtn' and method 'onClick'");
    target.mLandScapeMoreBtn = Utils.castView(view, R.id.landscape_more_button, "field 'mLandScapeMoreBtn'", ImageButton.class);
    landscapeMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four layouts are plain containers. They are bound by type with no listener, so no view
    // has to be kept for them.
    target.mLandScapeMoreLayout = Utils.findRequiredViewAsType(source, R.id.landscape_more_layout, "field 'mLandScapeMoreLayout'", ViewGroup.class);
    target.mLandScapeMoreAnimatorLayout = Utils.findRequiredViewAsType(source, R.id.landscape_more_animator_layout, "field 'mLandScapeMoreAnimatorLayout'", ViewGroup.class);
    target.mPlayBackCloudLandLeftLayout = Utils.findRequiredViewAsType(source, R.id.playback_cloud_land_left_layout, "field 'mPlayBackCloudLandLeftLayout'", ViewGroup.class);
    target.mPlayBackCloudLandRightLayout = Utils.findRequiredViewAsType(source, R.id.playback_cloud_land_right_layout, "field 'mPlayBackCloudLandRightLayout'", ViewGroup.class);
    // The back button is bound after the layouts. It is torn down the same way as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton' and method 'onClick'");
    target.mBackButton = Utils.castView(view, R.id.back_button, "field 'mBackButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared before anything else is touched, so a repeated unbind throws at
    // once instead of working on a holder that is already released.
    LandscapeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every holder field set by the constructor is nulled, so the holder no longer points at views
    // of this layout.
    target.mTimeTextView = null;
    target.mPlayButton = null;
    target.mSoundButton = null;
    target.mDeleteButton = null;
    target.mPanoramaButton = null;
    target.mDownloadButton = null;
    target.mCollectButton = null;
    target.mSpeedTextView = null;
    target.mShareButton = null;
    target.mLandScapeMoreBtn = null;
    target.mLandScapeMoreLayout = null;
    target.mLandScapeMoreAnimatorLayout = null;
    target.mPlayBackCloudLandLeftLayout = null;
    target.mPlayBackCloudLandRightLayout = null;
    target.mBackButton = null;

    // Removing each listener drops the anonymous class that refers back to the holder. The kept
    // view reference is then released as well.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    soundButtonView.setOnClickListener(null);
    soundButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    panoramaButtonView.setOnClickListener(null);
    panoramaButtonView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
    speedTextView.setOnClickListener(null);
    speedTextView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    landscapeMoreButtonView.setOnClickListener(null);
    landscapeMoreButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    // The common unbind runs last, once every landscape field and listener has been cleared.
    super.unbind();
  }
}
