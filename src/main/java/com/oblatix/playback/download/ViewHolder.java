/*
 * Adds one downloads row to the given parent and shows the count and last file that the caller
 * passes in; a tap opens that file as video.
 */
package com.oblatix.playback.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.playback.core.FileViewer;

import java.io.File;

/**
 * The item of the recordings downloaded from playback: their count; a tap opens the last one.
 */
public class ViewHolder {

    ViewGroup mDownloadLayout;
    ImageView mDownloadIconView;
    TextView mDownloadCountView;

    private File mFile;

    public ViewHolder(ViewGroup parent) {
        // Inflated without attaching and then added explicitly, so the row lands at the end of
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playback_download_item, parent, false);
        parent.addView(view);
        ButterKnife.bind(this, view);
    }

    public void setDownloads(int count, File last) {
        mFile = last;
        mDownloadCountView.setText(String.valueOf(count));
    }

    void onClick(View view) {
        // mFile is null until setDownloads has run.
        FileViewer.open(view.getContext(), mFile, "video/*");
    }
}
