package com.videogo.reactnative;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stands in for the React Native runtime and its pages: shows which page was asked for, with its
 * device and flag.
 */
public class RNPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("React Native page " + getIntent().getStringExtra(RNActivityUtils.EXTRA_PAGE) + "\ndevice "
                + getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID") + "\nflag "
                + getIntent().getBooleanExtra(RNActivityUtils.EXTRA_FLAG, false));
        setContentView(text);
    }
}
