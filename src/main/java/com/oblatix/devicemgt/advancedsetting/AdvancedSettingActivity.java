/*
 * Shows an advanced settings menu whose single row opens AdvancedGraphicActivity for the same
 * device, passing on the device ID this screen was launched with.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblatix.R;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

public class AdvancedSettingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.graphic_advanced_ll)
    LinearLayout mGraphicAdvancedLl;

    public static void launch(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, AdvancedSettingActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleBar.addBackButton(v -> onBackPressed());
        mGraphicAdvancedLl.setOnClickListener(v -> {
            // The ID is read from this activity's intent when the row is tapped and passed on
            // unchanged, even if it is null.
            String deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
            AdvancedGraphicActivity.launch(this, deviceId);
        });
    }
}
