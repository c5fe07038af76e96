/*
 * Binds the views of HistorySpeedDialog's window to the dialog's fields and sends clicks on the
 * cancel text to the dialog's onClick. unbind clears those fields and that one listener, and it
 * can run only once.
 */
package com.oblatix.realplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public class HistorySpeedDialog_ViewBinding implements Unbinder {
  private HistorySpeedDialog target;

  private View cancelView;

  @UiThread
  public HistorySpeedDialog_ViewBinding(HistorySpeedDialog target) {
    // The one-argument form searches the dialog's decor view, so it must run after the dialog's
    // content has been set; otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistorySpeedDialog_ViewBinding(final HistorySpeedDialog target, View source) {
    this.target = target;

    target.historySpeedList = Utils.findRequiredViewAsType(source, R.id.history_speed_list, "field 'historySpeedList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.history_speed_cancel, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.history_speed_cancel, "field 'mCancelTv'", TextView.class);
    // cancelView is the only view given a listener here. It is kept so unbind can detach the
    // listener after mCancelTv has been nulled.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSpeedTitle = Utils.findRequiredViewAsType(source, R.id.speed_title, "field 'mSpeedTitle'", TextView.class);
    target.mSpeedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mSpeedLayout'", ViewGroup.class);
    target.mTopCutLine = Utils.findRequiredView(source, R.id.top_cut_line, "field 'mTopCutLine'");
    target.mBottomCutLine = Utils.findRequiredView(source, R.id.bottom_cut_line, "field 'mBottomCutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySpeedDialog target = this.target;
    // A second call finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historySpeedList = null;
    target.mCancelTv = null;
    target.mSpeedTitle = null;
    target.mSpeedLayout = null;
    target.mTopCutLine = null;
    target.mBottomCutLine = null;

    // Removing the listener drops the captured reference to the dialog held by the anonymous
    // class.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
