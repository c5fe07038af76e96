/*
 * Binds the views of a HistoryManager screen to the manager's fields and routes clicks from many
 * of them to the manager's single onClick method. The constructor finds each view by resource id
 * inside the given source view and casts it to the field's type. For clickable views it also
 * installs a debouncing listener and keeps the view in a private field here. unbind undoes both
 * steps: it clears the manager's view fields, detaches every listener this class installed and
 * forgets the kept views. Each binding is built once the layout exists and unbound once.
 */
package com.oblatix.realplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.oblatix.widget.HistoryView;
import com.oblatix.widget.TimeShaftView;
import com.videogo.remoteplayback.RemoteFileTimeBar;
import com.videogo.widget.TimeBarHorizontalScrollView;

public class HistoryManager_ViewBinding implements Unbinder {
  /**
   * The manager being bound; it is set for the life of the binding and cleared by unbind, and a
   * null here marks the binding as already cleared.
   */
  private HistoryManager target;

  /**
   * Each private View field here holds a view that got a click listener in the constructor, so
   * unbind can detach it later. The manager's own fields cannot serve for that, because unbind
   * nulls them first and the full-screen capture button has no manager field at all.
   */
  private View historyListTabView;

  private View historyTimeTabView;

  private View previewDeviceTextView;

  private View deviceSettingsView;

  private View remotePauseView;

  private View fullRemotePauseView;

  private View remoteDeleteView;

  private View fullRemoteDeleteView;

  private View remoteSoundView;

  private View fullRemoteSoundView;

  private View remoteFecView;

  private View fullRemoteFecView;

  private View fullRecordView;

  private View verticalDownloadView;

  private View fullDownloadView;

  private View historyDownLayoutView;

  private View fullCaptureView;

  /**
   * Every lookup except the two time shaft views is required. If source lacks an id, or the view
   * there has an incompatible class, the library throws an IllegalStateException whose message
   * includes the quoted description naming the field or method. The constructor is annotated for
   * the UI thread because it reads views and sets listeners.
   */
  @UiThread
  public HistoryManager_ViewBinding(final HistoryManager target, View source) {
    this.target = target;

    target.historyIncludeView = Utils.findRequiredViewAsType(source, R.id.history_include, "field 'historyIncludeView'", HistoryView.class);
    // Scratch variable for views that need both a field and a listener; each block reassigns it
    // before use.
    View view;
    // Each clickable view is found once as a plain View, then cast for the manager's field, stored
    // here and given the listener, so all three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.history_list_tab, "field 'historyListTab' and method 'onClick'");
    target.historyListTab = Utils.castView(view, R.id.history_list_tab, "field 'historyListTab'", LinearLayout.class);
    historyListTabView = view;
    // Every listener in this class forwards to the same target.onClick, so the manager has to tell
    // the controls apart by the clicked view, for example by its id. The debouncing base class
    // ignores a click that arrives before it re-enables on a later main-thread pass, even when
    // that click lands on another view bound this way, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This target is the final constructor parameter captured by the listener, not the field.
        // Clicks therefore keep reaching the manager after this.target is nulled, until the
        // listener itself is removed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_time_tab, "field 'historyTimeTab' and method 'onClick'");
    target.historyTimeTab = Utils.castView(view, R.id.history_time_tab, "field 'historyTimeTab'", LinearLayout.class);
    historyTimeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.expandedIv = Utils.findRequiredViewAsType(source, R.id.expanded_iv, "field 'expandedIv'", ImageView.class);
    // shareButton is bound as a plain View with no class check and no click listener, as are
    // historyTabLayout, titleLayout, controlArea and timeExceptionLayout further down.
    target.shareButton = Utils.findRequiredView(source, R.id.device_share, "field 'shareButton'");
    target.expandedLayout = Utils.findRequiredViewAsType(source, R.id.expanded_layout, "field 'expandedLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.preview_device_text, "field 'previewDeviceView' and method 'onClick'");
    target.previewDeviceView = Utils.castView(view, R.id.preview_device_text, "field 'previewDeviceView'", TextView.class);
    previewDeviceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTv'", TextView.class);
    target.historyTitleTv = Utils.findRequiredViewAsType(source, R.id.history_title_text, "field 'historyTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_settings, "field 'settingBtn' and method 'onClick'");
    target.settingBtn = Utils.castView(view, R.id.device_settings, "field 'settingBtn'", Button.class);
    deviceSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.historyTabLayout = Utils.findRequiredView(source, R.id.history_tab_layout, "field 'historyTabLayout'");
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    view = Utils.findRequiredView(source, R.id.remote_playback_pause_btn, "field 'pauseBtn' and method 'onClick'");
    target.pauseBtn = Utils.castView(view, R.id.remote_playback_pause_btn, "field 'pauseBtn'", ImageButton.class);
    remotePauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here most controls come in pairs, a plain id and a full_ id. Both halves are required
    // and both are wired to onClick, so the layout must contain both sets at the same time.
    view = Utils.findRequiredView(source, R.id.full_remote_playback_pause_btn, "field 'fullPauseBtn' and method 'onClick'");
    target.fullPauseBtn = Utils.castView(view, R.id.full_remote_playback_pause_btn, "field 'fullPauseBtn'", ImageButton.class);
    fullRemotePauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_playback_delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.remote_playback_delete_btn, "field 'deleteBtn'", ImageButton.class);
    remoteDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_remote_playback_delete_btn, "field 'mFullDeleteBtn' and method 'onClick'");
    target.mFullDeleteBtn = Utils.castView(view, R.id.full_remote_playback_delete_btn, "field 'mFullDeleteBtn'", ImageButton.class);
    fullRemoteDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_playback_sound_btn, "field 'soundBtn' and method 'onClick'");
    target.soundBtn = Utils.castView(view, R.id.remote_playback_sound_btn, "field 'soundBtn'", ImageButton.class);
    remoteSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_remote_playback_sound_btn, "field 'fullSoundBtn' and method 'onClick'");
    target.fullSoundBtn = Utils.castView(view, R.id.full_remote_playback_sound_btn, "field 'fullSoundBtn'", ImageButton.class);
    fullRemoteSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as the ViewStub itself. Once the stub is inflated it is replaced in the hierarchy, so
    // this field keeps pointing at the stub, not at the inflated content.
    target.timePhotoStub = Utils.findRequiredViewAsType(source, R.id.time_photo_stub, "field 'timePhotoStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.remote_playback_fec_btn, "field 'remoteFecBtn' and method 'onClick'");
    target.remoteFecBtn = Utils.castView(view, R.id.remote_playback_fec_btn, "field 'remoteFecBtn'", ImageButton.class);
    remoteFecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_remote_playback_fec_btn, "field 'fullRemoteFecBtn' and method 'onClick'");
    target.fullRemoteFecBtn = Utils.castView(view, R.id.full_remote_playback_fec_btn, "field 'fullRemoteFecBtn'", ImageButton.class);
    fullRemoteFecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fileSizeTv = Utils.findRequiredViewAsType(source, R.id.file_size_text, "field 'fileSizeTv'", TextView.class);
    target.fullFileSizeTv = Utils.findRequiredViewAsType(source, R.id.full_file_size_text, "field 'fullFileSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.full_remote_playback_video_recording_btn, "field 'recordBtn' and method 'onClick'");
    target.recordBtn = Utils.castView(view, R.id.full_remote_playback_video_recording_btn, "field 'recordBtn'", ImageButton.class);
    fullRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vertical_remote_playback_download_btn, "field 'downloadBtn' and method 'onClick'");
    // downloadBtn, and fullDownloadBtn below, are stored without castView, so any view class with
    // that id is accepted, unlike the neighboring buttons.
    target.downloadBtn = view;
    verticalDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_remote_playback_download_btn, "field 'fullDownloadBtn' and method 'onClick'");
    target.fullDownloadBtn = view;
    fullDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole RelativeLayout is clickable, so taps inside it that no child view consumes also go
    // to onClick.
    view = Utils.findRequiredView(source, R.id.history_down_layout, "field 'downLayout' and method 'onClick'");
    target.downLayout = Utils.castView(view, R.id.history_down_layout, "field 'downLayout'", RelativeLayout.class);
    historyDownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.controlArea = Utils.findRequiredView(source, R.id.multi_play_control_layout, "field 'controlArea'");
    target.remoteListPage = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'remoteListPage'", RelativeLayout.class);
    target.downloadingNumber = Utils.findRequiredViewAsType(source, R.id.downloading_number, "field 'downloadingNumber'", TextView.class);
    target.downloading = Utils.findRequiredViewAsType(source, R.id.downloading, "field 'downloading'", ImageView.class);
    // These are the only optional lookups. If the layout lacks either id, the field is set to null
    // instead of throwing, so code using mTimeShaftView or mFullTimeShaftView has to allow for
    // null. Neither view gets a listener.
    target.mTimeShaftView = Utils.findOptionalViewAsType(source, R.id.time_shaft_view, "field 'mTimeShaftView'", TimeShaftView.class);
    target.mFullTimeShaftView = Utils.findOptionalViewAsType(source, R.id.full_time_shaft_view, "field 'mFullTimeShaftView'", TimeShaftView.class);
    target.fullTimeBarHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.full_remoteplayback_timebar, "field 'fullTimeBarHorizontalScrollView'", TimeBarHorizontalScrollView.class);
    target.fullRemoteFileTimeBar = Utils.findRequiredViewAsType(source, R.id.full_remoteplayback_file_time_bar, "field 'fullRemoteFileTimeBar'", RemoteFileTimeBar.class);
    // captureBtn and videoBtn are bound as typed fields but get no listener here, unlike
    // fullCaptureView below.
    target.captureBtn = Utils.findRequiredViewAsType(source, R.id.simplify_time_screenshot_iv, "field 'captureBtn'", ImageButton.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.simplify_time_video_iv, "field 'videoBtn'", ImageButton.class);
    target.timeExceptionLayout = Utils.findRequiredView(source, R.id.time_exception_layout, "field 'timeExceptionLayout'");
    target.exceptionImage = Utils.findRequiredViewAsType(source, R.id.exception_btn, "field 'exceptionImage'", ImageView.class);
    target.failReasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'failReasonTv'", TextView.class);
    target.mHistorySpeedBtn = Utils.findRequiredViewAsType(source, R.id.history_speed_btn, "field 'mHistorySpeedBtn'", TextView.class);
    target.mFullHistorySpeedBtn = Utils.findRequiredViewAsType(source, R.id.full_remote_playback_speed_btn, "field 'mFullHistorySpeedBtn'", TextView.class);
    // This button has no manager field. It is found only to attach the click listener, and
    // fullCaptureView is the one reference through which unbind can detach it.
    view = Utils.findRequiredView(source, R.id.full_remote_playback_capture_btn, "method 'onClick'");
    fullCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the manager's fields drops its references to the view tree, so a manager that
    // outlives its layout does not keep those views reachable through them.
    target.historyIncludeView = null;
    target.historyListTab = null;
    target.historyTimeTab = null;
    target.expandedIv = null;
    target.shareButton = null;
    target.expandedLayout = null;
    target.previewDeviceView = null;
    target.titleTv = null;
    target.historyTitleTv = null;
    target.settingBtn = null;
    target.historyTabLayout = null;
    target.titleLayout = null;
    target.pauseBtn = null;
    target.fullPauseBtn = null;
    target.deleteBtn = null;
    target.mFullDeleteBtn = null;
    target.soundBtn = null;
    target.fullSoundBtn = null;
    target.timePhotoStub = null;
    target.remoteFecBtn = null;
    target.fullRemoteFecBtn = null;
    target.fileSizeTv = null;
    target.fullFileSizeTv = null;
    target.recordBtn = null;
    target.downloadBtn = null;
    target.fullDownloadBtn = null;
    target.downLayout = null;
    target.controlArea = null;
    target.remoteListPage = null;
    target.downloadingNumber = null;
    target.downloading = null;
    target.mTimeShaftView = null;
    target.mFullTimeShaftView = null;
    target.fullTimeBarHorizontalScrollView = null;
    target.fullRemoteFileTimeBar = null;
    target.captureBtn = null;
    target.videoBtn = null;
    target.timeExceptionLayout = null;
    target.exceptionImage = null;
    target.failReasonTv = null;
    target.mHistorySpeedBtn = null;
    target.mFullHistorySpeedBtn = null;

    // Each listener captured the manager, so a view that stays alive would keep forwarding clicks
    // to it and keep it reachable; removing the listener breaks that link. The time shaft views
    // need no step here because no listener was set on them.
    historyListTabView.setOnClickListener(null);
    historyListTabView = null;
    historyTimeTabView.setOnClickListener(null);
    historyTimeTabView = null;
    previewDeviceTextView.setOnClickListener(null);
    previewDeviceTextView = null;
    deviceSettingsView.setOnClickListener(null);
    deviceSettingsView = null;
    remotePauseView.setOnClickListener(null);
    remotePauseView = null;
    fullRemotePauseView.setOnClickListener(null);
    fullRemotePauseView = null;
    remoteDeleteView.setOnClickListener(null);
    remoteDeleteView = null;
    fullRemoteDeleteView.setOnClickListener(null);
    fullRemoteDeleteView = null;
    remoteSoundView.setOnClickListener(null);
    remoteSoundView = null;
    fullRemoteSoundView.setOnClickListener(null);
    fullRemoteSoundView = null;
    remoteFecView.setOnClickListener(null);
    remoteFecView = null;
    fullRemoteFecView.setOnClickListener(null);
    fullRemoteFecView = null;
    fullRecordView.setOnClickListener(null);
    fullRecordView = null;
    verticalDownloadView.setOnClickListener(null);
    verticalDownloadView = null;
    fullDownloadView.setOnClickListener(null);
    fullDownloadView = null;
    historyDownLayoutView.setOnClickListener(null);
    historyDownLayoutView = null;
    fullCaptureView.setOnClickListener(null);
    fullCaptureView = null;
  }
}
