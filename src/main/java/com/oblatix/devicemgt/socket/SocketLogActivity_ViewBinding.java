/*
 * Connects a SocketLogActivity to its title bar and log list. Each view is found by id in the
 * given root view and written into the activity's fields. The one-argument constructor uses the
 * window's decor view as that root. unbind clears both fields and the target, and throws if it is
 * called a second time.
 */
package com.oblatix.devicemgt.socket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.TitleBar;

public class SocketLogActivity_ViewBinding implements Unbinder {
  private SocketLogActivity target;

  @UiThread
  public SocketLogActivity_ViewBinding(SocketLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketLogActivity_ViewBinding(SocketLogActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.socket_log_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketLogActivity target = this.target;
    // The cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
