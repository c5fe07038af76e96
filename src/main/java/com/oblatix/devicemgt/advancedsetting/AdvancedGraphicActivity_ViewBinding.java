/*
 * Connects the five view fields of AdvancedGraphicActivity to views in its layout. The constructor
 * looks them up by id and type, and unbind nulls them again.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.TitleBar;

/**
 * Binds the title bar, the preview, the block mark and the two option views.
 */
public class AdvancedGraphicActivity_ViewBinding implements Unbinder {
  private AdvancedGraphicActivity target;

  @UiThread
  public AdvancedGraphicActivity_ViewBinding(AdvancedGraphicActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedGraphicActivity_ViewBinding(AdvancedGraphicActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing under source or the view has a different type, and
    // the quoted field name goes into that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSimplePreviewView = Utils.findRequiredViewAsType(source, R.id.simple_preview_view, "field 'mSimplePreviewView'", SimplePreviewView.class);
    target.mMarkBlockView = Utils.findRequiredViewAsType(source, R.id.mark_block_view, "field 'mMarkBlockView'", MarkBlockView.class);
    target.mInverseLayoutView = Utils.findRequiredViewAsType(source, R.id.inverse_layout_view, "field 'mInverseLayoutView'", InverseLayoutView.class);
    target.mDisplayModeLayoutView = Utils.findRequiredViewAsType(source, R.id.display_mode_layout_view, "field 'mDisplayModeLayoutView'", DisplayModeLayoutView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedGraphicActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSimplePreviewView = null;
    target.mMarkBlockView = null;
    target.mInverseLayoutView = null;
    target.mDisplayModeLayoutView = null;
  }
}
