/*
 * Shows a plain page with a back button, the upload title and the device serial passed under
 * "device_serial" as its only text.
 */
package com.oblatix.fileupdate;

import android.os.Bundle;
import android.widget.TextView;

import com.oblatix.R;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/** The page for uploading files of a device ("device_serial") to the cloud. */
public class UploadFilesActivity extends RootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain title_bar and plain_text, because both are looked up and cast
        // without a null check.
        setContentView(R.layout.device_plain_page);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.upload_files_title);
        titleBar.addBackButton();
        ((TextView) findViewById(R.id.plain_text)).setText(getIntent().getStringExtra("device_serial"));
    }
}
