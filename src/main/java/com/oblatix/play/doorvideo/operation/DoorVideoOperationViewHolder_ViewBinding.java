/*
 * Binds the call status and description texts, device name, answer area and the silent, answer and
 * hang-up buttons of a door-video call panel into a DoorVideoOperationViewHolder. Taps on the
 * three buttons go through debounced listeners to the holder's single onClick. unbind nulls the
 * ten view fields and detaches the listeners, and it must follow construction and run at most
 * once.
 */
package com.oblatix.play.doorvideo.operation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;

public final class DoorVideoOperationViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and a null here marks the binding as released.
   */
  private DoorVideoOperationViewHolder target;

  /**
   * The three button views are held here as well as in target, because unbind nulls target's
   * fields before it removes the listeners.
   */
  private View silentView;

  private View answerView;

  private View hangUpView;

  @UiThread
  public DoorVideoOperationViewHolder_ViewBinding(final DoorVideoOperationViewHolder target,
      View view) {
    this.target = target;

    // Each required lookup throws at bind time if call_status or a later id is absent from view's
    // hierarchy or has the wrong class.
    target.status = Utils.findRequiredViewAsType(view, R.id.call_status, "field 'status'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(view, R.id.call_desc, "field 'desc'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(view, R.id.device_name, "field 'deviceName'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(view, R.id.answer_fl, "field 'answerLayout'", FrameLayout.class);
    // The lookup and the cast are done as separate steps, so the same View both fills the typed
    // field and receives a listener.
    View silent = Utils.findRequiredView(view, R.id.silent, "field 'silent' and method 'onClick'");
    target.silent = Utils.castView(silent, R.id.silent, "field 'silent'", ImageView.class);
    silentView = silent;
    silent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View answer = Utils.findRequiredView(view, R.id.answer, "field 'answer' and method 'onClick'");
    target.answer = Utils.castView(answer, R.id.answer, "field 'answer'", ImageView.class);
    answerView = answer;
    answer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // answerMask is bound without a listener, so taps on it never reach onClick.
    target.answerMask = Utils.findRequiredViewAsType(view, R.id.answer_mask, "field 'answerMask'", ImageView.class);
    View hangUp = Utils.findRequiredView(view, R.id.hang_up, "field 'hangUp' and method 'onClick'");
    target.hangUp = Utils.castView(hangUp, R.id.hang_up, "field 'hangUp'", ImageView.class);
    hangUpView = hangUp;
    // As with silent and answer, hangUp's clicks reach the shared onClick, which must branch on
    // v's id.
    hangUp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.answerDesc = Utils.findRequiredViewAsType(view, R.id.answer_tv, "field 'answerDesc'", TextView.class);
    target.hangUpDesc = Utils.findRequiredViewAsType(view, R.id.hang_up_tv, "field 'hangUpDesc'", TextView.class);
  }

  @Override
  public final void unbind() {
    DoorVideoOperationViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.desc = null;
    target.deviceName = null;
    target.answerLayout = null;
    target.silent = null;
    target.answer = null;
    target.answerMask = null;
    target.hangUp = null;
    target.answerDesc = null;
    target.hangUpDesc = null;

    // Removing the listeners drops their captured reference to the released holder.
    silentView.setOnClickListener(null);
    silentView = null;
    answerView.setOnClickListener(null);
    answerView = null;
    hangUpView.setOnClickListener(null);
    hangUpView = null;
  }
}
