package com.oblatix.playback.record;

import android.graphics.Bitmap;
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
 * The item of the last recording made from playback: its first picture and length; a tap on the
 * picture or its mark opens the recording.
 */
public class ViewHolder {

    TextView mRecordTime;
    ImageView mPictureView;
    ImageView mWatermarkView;

    private File mFile;

    public ViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playback_record_item, parent, false);
        parent.addView(view);
        ButterKnife.bind(this, view);
    }

    public void setRecord(File file, Bitmap picture, long millis) {
        mFile = file;
        if (picture != null) {
            mPictureView.setImageBitmap(picture);
        }
        long seconds = millis / 1000;
        mRecordTime.setText(String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    void onClick(View view) {
        FileViewer.open(view.getContext(), mFile, "video/*");
    }
}
