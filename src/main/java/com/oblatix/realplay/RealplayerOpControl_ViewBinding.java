/*
 * Binds the views of RealplayerOpControl's real-play layout to its fields and wires its buttons to
 * three handler methods, using Butter Knife. The constructor runs on the UI thread and looks up 19
 * views by resource id from source. It attaches six debounced click listeners, and their views are
 * also kept in this class's own fields. onClick serves the play, sound and share views,
 * VerticalHorizontalScreenOnClick serves the narrow and amplify buttons, and
 * enLargeTipLayoutOnClick serves the enlarge tip. unbind nulls every bound field on the target,
 * then detaches all six listeners, and throws if called a second time.
 */
package com.oblatix.realplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.sdk.Gallery;

public class RealplayerOpControl_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private RealplayerOpControl target;

  /**
   * Each of these six fields keeps a view that carries a listener, so unbind can remove it after
   * the matching target field is nulled.
   */
  private View viewPlayBtn;

  private View viewSoundBtn;

  private View viewEnlargeTipLayout;

  private View viewDeviceShare;

  private View viewNarrowBtn;

  private View viewAmplifyBtn;

  @UiThread
  public RealplayerOpControl_ViewBinding(final RealplayerOpControl target, View source) {
    this.target = target;

    View view;
    // Views with a handler are fetched as a plain View first, so one reference serves the field,
    // the listener and the unbind bookkeeping.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'onClick'");
    // The play button is bound as a TextView, so a layout that gives this id another non-TextView
    // type makes castView throw.
    target.mPlayBtn = Utils.castView(view, R.id.play_btn, "field 'mPlayBtn'", TextView.class);
    viewPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same onClick receives play, sound and share taps, and the view passed in is the only
        // thing that tells them apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_btn, "field 'mSoundBtn' and method 'onClick'");
    target.mSoundBtn = Utils.castView(view, R.id.sound_btn, "field 'mSoundBtn'", TextView.class);
    viewSoundBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSoundBtnDivider = Utils.findRequiredView(source, R.id.sound_btn_divider, "field 'mSoundBtnDivider'");
    target.multiRealPlayPageGalleryLayout = Utils.findRequiredView(source, R.id.multi_realplay_pages_gallery_ly, "field 'multiRealPlayPageGalleryLayout'");
    // The enlarge tip and share views are stored as plain View with no cast, so any view type with
    // these ids is accepted.
    view = Utils.findRequiredView(source, R.id.enlarge_tip_layout, "field 'mEnlargeLayout' and method 'enLargeTipLayoutOnClick'");
    target.mEnlargeLayout = view;
    viewEnlargeTipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enLargeTipLayoutOnClick(v);
      }
    });
    target.mVerticalOperatorLayout = Utils.findRequiredView(source, R.id.realplay_operate_bar, "field 'mVerticalOperatorLayout'");
    target.mHistoryLayout = Utils.findRequiredView(source, R.id.history_layout, "field 'mHistoryLayout'");
    target.mRealPlayExpandLy = Utils.findRequiredView(source, R.id.multirealplay_expand_ly, "field 'mRealPlayExpandLy'");
    // Gallery here comes from the videogo SDK widget package, not from the Android framework.
    target.mPagesGallery = Utils.findRequiredViewAsType(source, R.id.multi_realplay_pages_gallery, "field 'mPagesGallery'", Gallery.class);
    target.mRealplayOpLayout = Utils.findRequiredView(source, R.id.realplay_operate_ly, "field 'mRealplayOpLayout'");
    target.mFullScreenHistoryLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_history_layout, "field 'mFullScreenHistoryLayout'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mPlayControlLayout = Utils.findRequiredView(source, R.id.multi_play_control_layout, "field 'mPlayControlLayout'");
    target.simplifyOperationBar = Utils.findRequiredView(source, R.id.multi_simplify_operation_bar, "field 'simplifyOperationBar'");
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.multiPopupLayout = Utils.findRequiredView(source, R.id.multi_popup_control, "field 'multiPopupLayout'");
    view = Utils.findRequiredView(source, R.id.device_share, "field 'shareButton' and method 'onClick'");
    target.shareButton = view;
    viewDeviceShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The narrow and amplify buttons both call VerticalHorizontalScreenOnClick, which receives the
    // tapped view to distinguish them. The narrow one is cast to Button and the amplify one to
    // TextView.
    view = Utils.findRequiredView(source, R.id.narrow_btn, "field 'mNarrowBtn' and method 'VerticalHorizontalScreenOnClick'");
    target.mNarrowBtn = Utils.castView(view, R.id.narrow_btn, "field 'mNarrowBtn'", Button.class);
    viewNarrowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.VerticalHorizontalScreenOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amplify_btn, "field 'mAmplifyBtn' and method 'VerticalHorizontalScreenOnClick'");
    target.mAmplifyBtn = Utils.castView(view, R.id.amplify_btn, "field 'mAmplifyBtn'", TextView.class);
    viewAmplifyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.VerticalHorizontalScreenOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealplayerOpControl target = this.target;
    // Reading target into a local before nulling the field means a second call hits this check and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the target holds no view references
    // after unbinding. A field added to the constructor needs a matching line here.
    target.mPlayBtn = null;
    target.mSoundBtn = null;
    target.mSoundBtnDivider = null;
    target.multiRealPlayPageGalleryLayout = null;
    target.mEnlargeLayout = null;
    target.mVerticalOperatorLayout = null;
    target.mHistoryLayout = null;
    target.mRealPlayExpandLy = null;
    target.mPagesGallery = null;
    target.mRealplayOpLayout = null;
    target.mFullScreenHistoryLayout = null;
    target.mTitleLayout = null;
    target.mPlayControlLayout = null;
    target.simplifyOperationBar = null;
    target.mainLayout = null;
    target.multiPopupLayout = null;
    target.shareButton = null;
    target.mNarrowBtn = null;
    target.mAmplifyBtn = null;

    // The listeners are detached after the fields are cleared, so a tap on a view that is still
    // attached no longer calls into the unbound target.
    viewPlayBtn.setOnClickListener(null);
    viewPlayBtn = null;
    viewSoundBtn.setOnClickListener(null);
    viewSoundBtn = null;
    viewEnlargeTipLayout.setOnClickListener(null);
    viewEnlargeTipLayout = null;
    viewDeviceShare.setOnClickListener(null);
    viewDeviceShare = null;
    viewNarrowBtn.setOnClickListener(null);
    viewNarrowBtn = null;
    viewAmplifyBtn.setOnClickListener(null);
    viewAmplifyBtn = null;
  }
}
