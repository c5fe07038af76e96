/*
 * Binds the no-chime page's title bar, introduction image, tip text and next button into the
 * activity's fields. Taps on the next button go to onViewClicked(), and the debouncing listener
 * drops quick repeats. unbind() clears the fields and then the listener, and throws if it is
 * called a second time.
 */
package com.videogo.add.device.doorbell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class ChimeNoInstallActivity_ViewBinding implements Unbinder {
  private ChimeNoInstallActivity target;

  private View viewBtnNext;

  @UiThread
  public ChimeNoInstallActivity_ViewBinding(ChimeNoInstallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChimeNoInstallActivity_ViewBinding(final ChimeNoInstallActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mImageIntroduce = Utils.findRequiredViewAsType(source, R.id.image_introduce, "field 'mImageIntroduce'", ImageView.class);
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
    // The description names both the field and the method, so a missing btn_next id gives an error
    // that says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChimeNoInstallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mImageIntroduce = null;
    target.mTvTip1 = null;
    target.btnNext = null;

    // The listener is removed through the binding's own reference, because target.btnNext was
    // already nulled above.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
