/*
 * Shows a titled page whose only text is the router id passed as "com.intelbras.EXTRA_DEVICE_ID";
 * nothing is loaded.
 */
package com.oblatix.devicelist.w2s;

import android.os.Bundle;
import android.widget.TextView;

import com.oblatix.R;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/** The router's own configuration page, for the router "com.intelbras.EXTRA_DEVICE_ID". */
public class RouteConfigWebviewAcitivity extends RootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_plain_page);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.router_config_title);
        // A missing extra leaves the text empty, since TextView shows nothing for a null text.
        titleBar.addBackButton();
        ((TextView) findViewById(R.id.plain_text)).setText(getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID"));
    }
}
