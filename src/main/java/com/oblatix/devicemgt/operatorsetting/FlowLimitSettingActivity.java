/*
 * The screen prefills the number and unit from the caller's extras. Saving validates the number
 * and hands both back through setResult before finishing. Leaving with back sets no result, so the
 * caller gets Android's default canceled code.
 */
package com.oblatix.devicemgt.operatorsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.oblatix.R;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/**
 * Edits the monthly data limit (a number and "MB" or "GB"). Saving returns result code 1000 with
 * the number and unit under the keys the carrier settings screen reads.
 */
public class FlowLimitSettingActivity extends RootActivity {
    /**
     * Callers check for this code in onActivityResult to know that new values were returned.
     */
    public static final int RESULT_FLOW_SET = 1000;

    private EditText mNumberEt;
    private RadioButton mGbRb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_limit_setting);
        mNumberEt = (EditText) findViewById(R.id.flow_number_et);
        mGbRb = (RadioButton) findViewById(R.id.flow_unit_gb);
        RadioButton mbRb = (RadioButton) findViewById(R.id.flow_unit_mb);
        // A missing or non-positive number leaves the field empty rather than showing 0.
        int number = getIntent().getIntExtra("com.intelbrasEXTRA_FLOW_NUMBER", 0);
        if (number > 0) {
            mNumberEt.setText(String.valueOf(number));
        }
        // A missing extra compares as not equal, so any unit other than "GB" (in any letter case)
        // selects MB.
        if ("GB".equalsIgnoreCase(getIntent().getStringExtra("com.intelbrasEXTRA_FLOW_UNIT"))) {
            mGbRb.setChecked(true);
        } else {
            mbRb.setChecked(true);
        }
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.flow_limit_every_month);
        titleBar.addBackButton();
        titleBar.addRightButton(R.string.save_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String number = mNumberEt.getText().toString().trim();
        // Empty text or a value of 0 or less keeps the screen open with a toast.
        if (TextUtils.isEmpty(number) || Integer.parseInt(number) <= 0) {
            showToast(R.string.flow_number_empty_toast);
            return;
        }
        Intent data = new Intent();
        data.putExtra("com.intelbrasEXTRA_FLOW_NUMBER", Integer.parseInt(number));
        // For example, "12" typed with GB checked returns number 12 and unit "GB".
        data.putExtra("com.intelbrasEXTRA_FLOW_UNIT", mGbRb.isChecked() ? "GB" : "MB");
        setResult(RESULT_FLOW_SET, data);
        finish();
    }
}
