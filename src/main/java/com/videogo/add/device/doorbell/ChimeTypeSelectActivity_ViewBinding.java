/*
 * Binds the chime type page: the title bar, tip row, tip text and three checkboxes go into the
 * activity's fields, and seven tap targets get debouncing listeners. The tip row calls
 * onIntroductionClicked(). The three checkboxes and the three rows (machine, electronic, no
 * install) all call onViewClicked with the tapped view, so the activity must tell them apart by
 * id. unbind() nulls the six fields, drops all seven listeners and may run only once.
 */
package com.videogo.add.device.doorbell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class ChimeTypeSelectActivity_ViewBinding implements Unbinder {
  private ChimeTypeSelectActivity target;

  private View viewChimeMachineCkb;
  private View viewChimeMachine;
  private View viewChimeElectronicCkb;
  private View viewChimeElectronic;
  private View viewChimeNoinstallCkb;
  private View viewChimeNoinstall;
  private View viewTopTipLly;

  @UiThread
  public ChimeTypeSelectActivity_ViewBinding(ChimeTypeSelectActivity target) {
    // Uses the decor view as the root, so call it after setContentView; a missing id throws at
    // once.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChimeTypeSelectActivity_ViewBinding(final ChimeTypeSelectActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; each listener is added right after its view is found
    // and its private reference is stored.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // top_tip_lly is stored as mTopTipLly and also gets a listener, so one lookup serves both, and
    // castView checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.top_tip_lly, "field 'mTopTipLly' and method 'onIntroductionClicked'");
    target.mTopTipLly = Utils.castView(view, R.id.top_tip_lly, "field 'mTopTipLly'", LinearLayout.class);
    viewTopTipLly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntroductionClicked();
      }
    });
    target.mTopTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'mTopTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chime_machine_ckb, "field 'mChimeMachineCkb' and method 'onViewClicked'");
    target.mChimeMachineCkb = Utils.castView(view, R.id.chime_machine_ckb, "field 'mChimeMachineCkb'", CheckBox.class);
    viewChimeMachineCkb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets one handler serve both a checkbox and its row: for a tap on
        // chime_machine_ckb, the activity gets that checkbox view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chime_electronic_ckb, "field 'mChimeElectronicCkb' and method 'onViewClicked'");
    target.mChimeElectronicCkb = Utils.castView(view, R.id.chime_electronic_ckb, "field 'mChimeElectronicCkb'", CheckBox.class);
    viewChimeElectronicCkb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chime_noinstall_ckb, "field 'chimeNoinstallCkb' and method 'onViewClicked'");
    target.chimeNoinstallCkb = Utils.castView(view, R.id.chime_noinstall_ckb, "field 'chimeNoinstallCkb'", CheckBox.class);
    viewChimeNoinstallCkb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are wired only for clicks and are not stored on the target, so this binding holds
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.chime_machine, "method 'onViewClicked'");
    viewChimeMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chime_electronic, "method 'onViewClicked'");
    viewChimeElectronic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chime_noinstall, "method 'onViewClicked'");
    viewChimeNoinstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChimeTypeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of touching fields that are
    // already nulled.
    this.target = null;

    target.mTitleBar = null;
    target.mTopTipLly = null;
    target.mTopTip = null;
    target.mChimeMachineCkb = null;
    target.mChimeElectronicCkb = null;
    target.chimeNoinstallCkb = null;

    // Listeners are removed through the binding's own references, because the target's checkbox
    // fields were nulled just above and the three rows were never stored on it.
    viewChimeMachineCkb.setOnClickListener(null);
    viewChimeMachineCkb = null;
    viewChimeMachine.setOnClickListener(null);
    viewChimeMachine = null;
    viewChimeElectronicCkb.setOnClickListener(null);
    viewChimeElectronicCkb = null;
    viewChimeElectronic.setOnClickListener(null);
    viewChimeElectronic = null;
    viewChimeNoinstallCkb.setOnClickListener(null);
    viewChimeNoinstallCkb = null;
    viewChimeNoinstall.setOnClickListener(null);
    viewChimeNoinstall = null;
    viewTopTipLly.setOnClickListener(null);
    viewTopTipLly = null;
  }
}
