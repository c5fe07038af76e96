/*
 * The constructor looks up each required view in source and stores it in the activity's
 * package-visible fields. The delete button also gets a click listener that calls deleteReceiver.
 * unbind nulls every field and detaches that listener, and must run once per binding. The
 * one-argument constructor searches the window's decor view, so it needs the activity's layout set
 * first.
 */
package com.oblatix.devicemgt.operatorsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.TitleBar;

/**
 * Binds ReceiverEditActivity's fields and wires the delete button to deleteReceiver.
 */
public class ReceiverEditActivity_ViewBinding implements Unbinder {
  private ReceiverEditActivity target;

  /**
   * The delete view is kept so that unbind can remove its listener after the activity's field is
   * nulled.
   */
  private View deleteReceiverBtView;

  @UiThread
  public ReceiverEditActivity_ViewBinding(ReceiverEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverEditActivity_ViewBinding(final ReceiverEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails here if the id is missing or has another type. The quoted text
    // only names the field in that error.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.nameEmptyIb = Utils.findRequiredViewAsType(source, R.id.name_empty_ib, "field 'nameEmptyIb'", ImageButton.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.phoneEmptyIb = Utils.findRequiredViewAsType(source, R.id.phone_empty_ib, "field 'phoneEmptyIb'", ImageButton.class);
    target.areaCodeTv = Utils.findRequiredViewAsType(source, R.id.areacode_tv, "field 'areaCodeTv'", TextView.class);
    target.messageNotifyCb = Utils.findRequiredViewAsType(source, R.id.message_notify_cb, "field 'messageNotifyCb'", CheckBox.class);
    target.callingNotifyCb = Utils.findRequiredViewAsType(source, R.id.calling_notify_cb, "field 'callingNotifyCb'", CheckBox.class);
    // The view is found once as a plain View so it can both be cast into the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.delete_receiver_bt, "field 'deleteReceiverBt' and method 'deleteReceiver'");
    target.deleteReceiverBt = Utils.castView(view, R.id.delete_receiver_bt, "field 'deleteReceiverBt'", Button.class);
    deleteReceiverBtView = view;
    // Butterknife's debouncing listener ignores clicks that arrive before it re-enables, so a
    // quick double tap calls deleteReceiver once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteReceiver();
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverEditActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.nameEmptyIb = null;
    target.phoneEt = null;
    target.phoneEmptyIb = null;
    target.areaCodeTv = null;
    target.messageNotifyCb = null;
    target.callingNotifyCb = null;
    target.deleteReceiverBt = null;
    target.hint = null;
    target.mTitleBar = null;

    // The anonymous listener captures target, so detaching it stops the button from keeping the
    // activity reachable.
    deleteReceiverBtView.setOnClickListener(null);
    deleteReceiverBtView = null;
  }
}
