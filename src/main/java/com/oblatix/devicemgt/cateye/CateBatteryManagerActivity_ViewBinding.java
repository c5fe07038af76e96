/*
 * Wires CateBatteryManagerActivity's five views from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root. Each findRequiredViewAsType
 * looks up an id, checks the view's type and names the field in its error. unbind nulls the same
 * fields and can run only once.
 */
package com.oblatix.devicemgt.cateye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.TitleBar;

/**
 * Binds CateBatteryManagerActivity's title bar, battery image and texts.
 */
public class CateBatteryManagerActivity_ViewBinding implements Unbinder {
  private CateBatteryManagerActivity target;

  @UiThread
  public CateBatteryManagerActivity_ViewBinding(CateBatteryManagerActivity target) {
    // The decor view spans the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateBatteryManagerActivity_ViewBinding(CateBatteryManagerActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mBatteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'mBatteryImg'", ImageView.class);
    target.mBatteryTv = Utils.findRequiredViewAsType(source, R.id.battery_tv, "field 'mBatteryTv'", TextView.class);
    target.mBatteryTvTitle = Utils.findRequiredViewAsType(source, R.id.battery_tv_title, "field 'mBatteryTvTitle'", TextView.class);
    target.mBatteryTvTip1 = Utils.findRequiredViewAsType(source, R.id.battrey_tip_text_1, "field 'mBatteryTvTip1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateBatteryManagerActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds its views after unbinding.
    target.mTitleBar = null;
    target.mBatteryImg = null;
    target.mBatteryTv = null;
    target.mBatteryTvTitle = null;
    target.mBatteryTvTip1 = null;
  }
}
