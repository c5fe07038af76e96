/*
 * Binds the ring-time page: the title bar, seek bar, next button and ring tip text go into the
 * activity's fields, and next-button taps call onViewClicked() with no argument. unbind() nulls
 * all four fields, then removes the button's listener, and throws IllegalStateException if the
 * binding was already cleared.
 */
package com.videogo.add.device.doorbell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.SimpleSeekBarView;
import com.videogo.widget.TitleBar;

public class ChimeRingTimeSettingActivity_ViewBinding implements Unbinder {
  private ChimeRingTimeSettingActivity target;

  private View viewBtnNext;

  @UiThread
  public ChimeRingTimeSettingActivity_ViewBinding(ChimeRingTimeSettingActivity target) {
    // Lookups start at the decor view, so the layout must already be set; if any of the four ids
    // is missing, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChimeRingTimeSettingActivity_ViewBinding(final ChimeRingTimeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SimpleSeekBarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound after the listener is set, but still before the constructor returns, so every field is
    // ready when the activity gets control back.
    target.mRingTip = Utils.findRequiredViewAsType(source, R.id.ring_tip, "field 'mRingTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChimeRingTimeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSeekbar = null;
    target.btnNext = null;
    target.mRingTip = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
