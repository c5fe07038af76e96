/*
 * start() opens this page from a caller's context; onCreate sets the layout and title, and gives
 * the title bar a back button that finishes the page.
 */
package com.videogo.add.device.doorbell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.videogo.add.R;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/** Explains the chime types, so the user can tell which one is at home. */
public class ChimeIntroductionActivity extends RootActivity {

    public static void start(Context context) {
        // The intent sets no FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context, since
        // Android requires that flag outside one.
        context.startActivity(new Intent(context, ChimeIntroductionActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chime_introduction_activity);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.chime_introduction);
        titleBar.setOnBackClickListener(this::finish);
    }
}
