/*
 * Connects the people-detection settings activity to its layout. It finds the switch button, title
 * bar, sensitivity row and its state label under a root view. Clicks on the button and the row go
 * to the activity's two click methods through debounced listeners. The two clickable views are
 * also kept here so unbind can detach their listeners after clearing the activity's fields; unbind
 * works once and throws on a repeat call.
 */
package com.oblatix.devicemgt.body;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatix.R;
import com.videogo.widget.TitleBar;

public class DetectionPeopleSettingActivity_ViewBinding implements Unbinder {
    private DetectionPeopleSettingActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View viewDetectionPeopleButton;

    private View viewDetectionSensitivityLayout;

    @UiThread
    public DetectionPeopleSettingActivity_ViewBinding(DetectionPeopleSettingActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set, as
        // the activity's onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetectionPeopleSettingActivity_ViewBinding(final DetectionPeopleSettingActivity target, View source) {
        this.target = target;

        View view;
        // Found once and reused for both the typed field and the listener; castView throws if the
        // view is not a Button.
        view = Utils.findRequiredView(source, R.id.detection_people_button, "field 'mDetectionBtn' and method 'OnClickDetectionPeople'");
        target.mDetectionBtn = Utils.castView(view, R.id.detection_people_button, "field 'mDetectionBtn'", Button.class);
        viewDetectionPeopleButton = view;
        // Debounced, so a rapid double tap calls OnClickDetectionPeople once instead of opening
        // two dialogs or sending two switch requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickDetectionPeople();
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.detection_sensitivity_layout, "field 'mDetectionSensitivityLayout' and method 'OnClickDetectionSensitivity'");
        // The sensitivity row is stored as a plain View, with no class check.
        target.mDetectionSensitivityLayout = view;
        viewDetectionSensitivityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickDetectionSensitivity();
            }
        });
        target.mDetectionSensitivityStateView = Utils.findRequiredViewAsType(source, R.id.detection_sensitivity_state, "field 'mDetectionSensitivityStateView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before anything else makes a second unbind throw.
        DetectionPeopleSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mDetectionBtn = null;
            target.mTitleBar = null;
            target.mDetectionSensitivityLayout = null;
            target.mDetectionSensitivityStateView = null;

            // Detaching the listeners stops later clicks from reaching the released activity.
            viewDetectionPeopleButton.setOnClickListener(null);
            viewDetectionPeopleButton = null;
            viewDetectionSensitivityLayout.setOnClickListener(null);
            viewDetectionSensitivityLayout = null;
        }
    }
}
