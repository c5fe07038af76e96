/*
 * Binds the alarm-area settings screen to its layout. The constructor looks up each required view
 * under a root view and stores typed references in the activity's fields. It also attaches
 * debounced click listeners that all forward to the activity's operationClick. Views that carry a
 * listener are also kept in this object's own fields, so unbind can later detach their listeners
 * while it clears both the activity's fields and these references. The constructor must run after
 * the activity's content view is set, and unbind may be called only once per instance.
 */
package com.oblatix.devicemgt.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;
import com.videogo.widget.loading.LoadingTextView;

public class AlarmDetectAreaSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private AlarmDetectAreaSettingActivity target;

    /**
     * Each view* field keeps a clickable view only so unbind can remove its listener; there are
     * eight, one per view given a click handler.
     */
    private View viewCleanBtn;

    private View viewHorizontalBackBtn;

    private View viewHorizontalCleanBtn;

    private View viewRubberBtn;

    private View viewAlarmAreaRetry;

    private View viewFullBtn;

    private View viewStartPlay;

    private View viewHorizontalRubberBtn;

    @UiThread
    public AlarmDetectAreaSettingActivity_ViewBinding(AlarmDetectAreaSettingActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // hierarchy can be found; calling this before the content view is set makes the
        // required-view lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmDetectAreaSettingActivity_ViewBinding(final AlarmDetectAreaSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired* call throws if the id is absent, and the AsType and castView variants
        // also throw if the view is not of the requested class; the quoted text is used only in
        // those error messages.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.areaSelectView = Utils.findRequiredViewAsType(source, R.id.alarm_area_select, "field 'areaSelectView'", AlarmAreaSelectView.class);
        target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operate_layout, "field 'operateLayout'", LinearLayout.class);
        // For views that need both a field and a click handler, the raw view is found once, cast
        // for the field, kept for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.horizontal_back_btn, "field 'backButton' and method 'operationClick'");
        target.backButton = Utils.castView(view, R.id.horizontal_back_btn, "field 'backButton'", CheckTextButton.class);
        viewHorizontalBackBtn = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run on the main thread, so a rapid double tap calls operationClick once; every
        // listener here passes the clicked view itself to that one shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.operationClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.horizontal_clean_btn, "field 'horizontalCleanButton' and method 'operationClick'");
        target.horizontalCleanButton = Utils.castView(view, R.id.horizontal_clean_btn, "field 'horizontalCleanButton'", CheckTextButton.class);
        viewHorizontalCleanBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.operationClick(v);
            }
        });
        // The save button gets a field but no click listener here, so unbind has nothing to detach
        // for it.
        target.horizontalSaveButton = Utils.findRequiredViewAsType(source, R.id.horizontal_save_btn, "field 'horizontalSaveButton'", Button.class);
        view = Utils.findRequiredView(source, R.id.horizontal_rubber_btn, "field 'horizontalRubberButton' and method 'operationClick'");
        // Stored as a plain View, so no class check is done, unlike the CheckTextButton fields
        // above.
        target.horizontalRubberButton = view;
        viewHorizontalRubberBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.operationClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_btn, "field 'cleanButton' and method 'operationClick'");
        target.cleanButton = view;
        viewCleanBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.operationClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rubber_btn, "field 'rubberButton' and method 'operationClick'");
        target.rubberButton = view;
        viewRubberBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.operationClick(v);
            }
        });
        // Plain View with no listener, so only its field is cleared on unbind.
        target.loadCoverFail = Utils.findRequiredView(source, R.id.load_cover_fail, "field 'loadCoverFail'");
        target.loading = Utils.findRequiredViewAsType(source, R.id.alarm_area_loading, "field 'loading'", LoadingTextView.class);
        view = Utils.findRequiredView(source, R.id.alarm_area_retry, "field 'retry' and method 'operationClick'");
        target.retry = Utils.castView(view, R.id.alarm_area_retry, "field 'retry'", TextView.class);
        viewAlarmAreaRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.operationClick(v);
            }
        });
        // full_btn and start_play have no field in the activity; they are looked up only to attach
        // their click handlers.
        view = Utils.findRequiredView(source, R.id.full_btn, "method 'operationClick'");
        viewFullBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.operationClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_play, "method 'operationClick'");
        viewStartPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.operationClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing this.target, so a second call sees null and
        // throws instead of touching views already released.
        AlarmDetectAreaSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Nulls the activity's view fields so they do not outlive the binding.
            target.titleBar = null;
            target.areaSelectView = null;
            target.operateLayout = null;
            target.backButton = null;
            target.horizontalCleanButton = null;
            target.horizontalSaveButton = null;
            target.horizontalRubberButton = null;
            target.cleanButton = null;
            target.rubberButton = null;
            target.loadCoverFail = null;
            target.loading = null;
            target.retry = null;

            // Each listener is removed before its reference is dropped, so these views no longer
            // call into the activity after unbind.
            viewHorizontalBackBtn.setOnClickListener(null);
            viewHorizontalBackBtn = null;
            viewHorizontalCleanBtn.setOnClickListener(null);
            viewHorizontalCleanBtn = null;
            viewHorizontalRubberBtn.setOnClickListener(null);
            viewHorizontalRubberBtn = null;
            viewCleanBtn.setOnClickListener(null);
            viewCleanBtn = null;
            viewRubberBtn.setOnClickListener(null);
            viewRubberBtn = null;
            viewAlarmAreaRetry.setOnClickListener(null);
            viewAlarmAreaRetry = null;
            viewFullBtn.setOnClickListener(null);
            viewFullBtn = null;
            viewStartPlay.setOnClickListener(null);
            viewStartPlay = null;
        }
    }
}
