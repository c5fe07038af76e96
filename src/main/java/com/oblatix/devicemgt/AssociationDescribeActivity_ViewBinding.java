/*
 * Looks up five views in the activity's window and stores them in the activity's fields: the title
 * bar, three dashed-line step layouts and the OK button. unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the search root, so it needs the
 * content view to be set already.
 */
package com.oblatix.devicemgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import com.oblatix.widget.DashedLineViewRelativeLayout;
import com.videogo.widget.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatix.R;

/**
 * Binds the title bar, the three step pictures and the OK button of AssociationDescribeActivity.
 */
public class AssociationDescribeActivity_ViewBinding implements Unbinder {
  private AssociationDescribeActivity target;

  @UiThread
  public AssociationDescribeActivity_ViewBinding(AssociationDescribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationDescribeActivity_ViewBinding(AssociationDescribeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the layout lacks the id, so a
    // renamed id shows up at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", DashedLineViewRelativeLayout.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", DashedLineViewRelativeLayout.class);
    target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", DashedLineViewRelativeLayout.class);
    target.mOKBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOKBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationDescribeActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mLayout3 = null;
    target.mOKBtn = null;
  }
}
