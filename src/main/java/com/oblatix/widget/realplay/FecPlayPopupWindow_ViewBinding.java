/*
 * Looks up a FecPlayPopupWindow's views inside a source view and stores them in the target's
 * fields, then undoes that in unbind. Six ViewGroup buttons are each found, cast, kept in a
 * private field and given a listener that forwards to target.onClick. Because one handler serves
 * all six, it must tell them apart by the clicked view. The constructor must run on the UI thread
 * before the target reads its fields, and unbind may run only once after it.
 */
package com.oblatix.widget.realplay;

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

public class FecPlayPopupWindow_ViewBinding implements Unbinder {
  private FecPlayPopupWindow target;

  /**
   * Each of these six View fields exists only so unbind can detach that button's listener, because
   * the target's own field is nulled first.
   */
  private View panorama180BtnView;

  private View panorama360BtnView;

  private View fisheyeBtnView;

  private View ptz4BtnView;

  private View ceilingBtnView;

  private View wellBtnView;

  @UiThread
  public FecPlayPopupWindow_ViewBinding(final FecPlayPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and the description string names
    // the field and method so the error points at the failing binding.
    view = Utils.findRequiredView(source, R.id.panorama_180_btn, "field 'mPanorama180Btn' and method 'onClick'");
    // castView checks that the found view is a ViewGroup and throws with the field name if it is
    // not.
    target.mPanorama180Btn = Utils.castView(view, R.id.panorama_180_btn, "field 'mPanorama180Btn'", ViewGroup.class);
    panorama180BtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.panorama_360_btn, "field 'mPanorama360Btn' and method 'onClick'");
    target.mPanorama360Btn = Utils.castView(view, R.id.panorama_360_btn, "field 'mPanorama360Btn'", ViewGroup.class);
    panorama360BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fisheye_btn, "field 'mFisheyeBtn' and method 'onClick'");
    target.mFisheyeBtn = Utils.castView(view, R.id.fisheye_btn, "field 'mFisheyeBtn'", ViewGroup.class);
    fisheyeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_4_btn, "field 'mPtz4Btn' and method 'onClick'");
    target.mPtz4Btn = Utils.castView(view, R.id.ptz_4_btn, "field 'mPtz4Btn'", ViewGroup.class);
    ptz4BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ceiling_btn, "field 'mCeilingBtn' and method 'onClick'");
    target.mCeilingBtn = Utils.castView(view, R.id.ceiling_btn, "field 'mCeilingBtn'", ViewGroup.class);
    ceilingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ceiling and well buttons also get their icon and label bound and typed in one step, and
    // these child views get no listener of their own.
    target.mCeilingImageView = Utils.findRequiredViewAsType(source, R.id.ceiling_btn_iv, "field 'mCeilingImageView'", ImageView.class);
    target.mCeilingTextView = Utils.findRequiredViewAsType(source, R.id.ceiling_btn_tv, "field 'mCeilingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.well_btn, "field 'mWellBtn' and method 'onClick'");
    target.mWellBtn = Utils.castView(view, R.id.well_btn, "field 'mWellBtn'", ViewGroup.class);
    wellBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mWellImageView = Utils.findRequiredViewAsType(source, R.id.well_btn_iv, "field 'mWellImageView'", ImageView.class);
    target.mWellTextView = Utils.findRequiredViewAsType(source, R.id.well_btn_tv, "field 'mWellTextView'", TextView.class);
    // The two container layouts are bound for the target's use but have no click handling, so
    // unbind only nulls them.
    target.mFecPlayPopupLayout = Utils.findRequiredViewAsType(source, R.id.fec_play_popup_layout, "field 'mFecPlayPopupLayout'", ViewGroup.class);
    target.mFecPlaceLayout = Utils.findRequiredViewAsType(source, R.id.fec_place_layout, "field 'mFecPlaceLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FecPlayPopupWindow target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPanorama180Btn = null;
    target.mPanorama360Btn = null;
    target.mFisheyeBtn = null;
    target.mPtz4Btn = null;
    target.mCeilingBtn = null;
    target.mCeilingImageView = null;
    target.mCeilingTextView = null;
    target.mWellBtn = null;
    target.mWellImageView = null;
    target.mWellTextView = null;
    target.mFecPlayPopupLayout = null;
    target.mFecPlaceLayout = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable from the view tree.
    panorama180BtnView.setOnClickListener(null);
    panorama180BtnView = null;
    panorama360BtnView.setOnClickListener(null);
    panorama360BtnView = null;
    fisheyeBtnView.setOnClickListener(null);
    fisheyeBtnView = null;
    ptz4BtnView.setOnClickListener(null);
    ptz4BtnView = null;
    ceilingBtnView.setOnClickListener(null);
    ceilingBtnView = null;
    wellBtnView.setOnClickListener(null);
    wellBtnView = null;
  }
}
