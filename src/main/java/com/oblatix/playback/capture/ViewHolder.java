/*
 * Inflates one capture item into the given parent, shows the bitmap passed to setPicture, and on
 * click opens that picture's file through FileViewer as an image.
 */
package com.oblatix.playback.capture;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.playback.core.FileViewer;

import java.io.File;

/**
 * The item of the last picture taken from playback; a tap opens the picture.
 */
public class ViewHolder {

    ImageView mCaptureImageView;

    private File mFile;

    public ViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playback_capture_item, parent, false);
        parent.addView(view);
        ButterKnife.bind(this, view);
    }

    public void setPicture(File file, Bitmap picture) {
        mFile = file;
        mCaptureImageView.setImageBitmap(picture);
    }

    void onClick(View view) {
        // mFile is null until setPicture has run.
        FileViewer.open(view.getContext(), mFile, "image/*");
    }
}
