/*
 * Binds the views of the bell call detail layout into a BellCallDetailActivity's fields, sends
 * taps on seven of them to the activity's one onClick method, and undoes all of this in unbind.
 * The constructor looks up each id under a root view, which by default is the window's decor view.
 * A missing or wrongly typed view fails with an exception that quotes the description string. The
 * clickable views are kept in this object's own fields so their listeners can be detached later.
 * unbind may run only once per binding, because it nulls target first and a second call finds it
 * null and throws.
 */
package com.oblatix.devicemgt.cateye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.ImageViewCircle;
import com.videogo.widget.TitleBar;
import com.videogo.widget.zoomgallery.ZoomGallery;

public class BellCallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BellCallDetailActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners. The activity's own
   * view fields are nulled separately.
   */
  private View galleryView;
  private View catEyeHeadView;
  private View catEyeTitleView;
  private View catEyeWhoAmIView;
  private View catEyeTipView;
  private View videoButtonView;
  private View fullVideoButtonView;

  @UiThread
  public BellCallDetailActivity_ViewBinding(BellCallDetailActivity target) {
    // Uses the decor view as the root so that every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellCallDetailActivity_ViewBinding(final BellCallDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same reference serves the typed field, the
    // listener and the field kept for unbind. The quoted description appears in the error if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.gallery, "field 'mGallery' and method 'onClick'");
    target.mGallery = Utils.castView(view, R.id.gallery, "field 'mGallery'", ZoomGallery.class);
    galleryView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one on any
    // bound view has been handled. All seven listeners call the same target.onClick, which has to
    // tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so there is no cast and no listener.
    target.mExraView = Utils.findRequiredView(source, R.id.exra_view, "field 'mExraView'");
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // need no click listener and so need no saved reference.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.cat_eye_head, "field 'mCatEyeHead' and method 'onClick'");
    target.mCatEyeHead = Utils.castView(view, R.id.cat_eye_head, "field 'mCatEyeHead'", ImageViewCircle.class);
    catEyeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_eye_title, "field 'mCatEyeTitle' and method 'onClick'");
    target.mCatEyeTitle = Utils.castView(view, R.id.cat_eye_title, "field 'mCatEyeTitle'", TextView.class);
    catEyeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_eye_who_am_i, "field 'mCatEyeWhoAmI' and method 'onClick'");
    target.mCatEyeWhoAmI = Utils.castView(view, R.id.cat_eye_who_am_i, "field 'mCatEyeWhoAmI'", TextView.class);
    catEyeWhoAmIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_eye_tip, "field 'mCatEyeTip' and method 'onClick'");
    target.mCatEyeTip = Utils.castView(view, R.id.cat_eye_tip, "field 'mCatEyeTip'", TextView.class);
    catEyeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCatEyeLayout = Utils.findRequiredViewAsType(source, R.id.cat_eye_layout, "field 'mCatEyeLayout'", LinearLayout.class);
    target.mMessageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'mMessageTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_button, "field 'mVideoButton' and method 'onClick'");
    target.mVideoButton = Utils.castView(view, R.id.video_button, "field 'mVideoButton'", Button.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_video_button, "field 'mFullVideoButton' and method 'onClick'");
    target.mFullVideoButton = Utils.castView(view, R.id.full_video_button, "field 'mFullVideoButton'", Button.class);
    fullVideoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", RelativeLayout.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);
    target.mNetworkWho = Utils.findRequiredViewAsType(source, R.id.network_who, "field 'mNetworkWho'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellCallDetailActivity target = this.target;
    // Rejects a second unbind, or an unbind after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the local copy is used for the rest of the
    // method.
    this.target = null;

    target.mGallery = null;
    target.mExraView = null;
    target.mTitleBar = null;
    target.mCatEyeHead = null;
    target.mCatEyeTitle = null;
    target.mCatEyeWhoAmI = null;
    target.mCatEyeTip = null;
    target.mCatEyeLayout = null;
    target.mMessageTime = null;
    target.mVideoButton = null;
    target.mFullVideoButton = null;
    target.mBottomBar = null;
    target.mControlLayout = null;
    target.mNetworkWho = null;

    // Detaching each listener stops the views from holding anonymous listeners that capture the
    // activity. The views are then dropped so this object keeps nothing alive.
    galleryView.setOnClickListener(null);
    galleryView = null;
    catEyeHeadView.setOnClickListener(null);
    catEyeHeadView = null;
    catEyeTitleView.setOnClickListener(null);
    catEyeTitleView = null;
    catEyeWhoAmIView.setOnClickListener(null);
    catEyeWhoAmIView = null;
    catEyeTipView.setOnClickListener(null);
    catEyeTipView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    fullVideoButtonView.setOnClickListener(null);
    fullVideoButtonView = null;
  }
}
