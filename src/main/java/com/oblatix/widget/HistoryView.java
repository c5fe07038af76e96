/*
 * Rebuilds a vertical list of TextView rows on each setFiles call. Each playback file gets one row
 * showing its start and end as HH:mm:ss, and an empty list gets a single no-file row instead.
 * Tapping a row passes its file to whatever listener is set at the time of the tap.
 */
package com.oblatix.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.playback.core.PlaybackFile;

import java.util.List;

/** The list of a day's recordings in the live view, one row (from - to) each; a tap plays it. */
public class HistoryView extends LinearLayout {

    public interface OnFileClickListener {
        void onFileClick(PlaybackFile file);
    }

    private OnFileClickListener mListener;

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnFileClickListener(OnFileClickListener listener) {
        mListener = listener;
    }

    public void setFiles(List<PlaybackFile> files, PlaybackFile current) {
        // Rows from the previous call are dropped first, so each call shows only the given files.
        removeAllViews();
        if (files.isEmpty()) {
            TextView row = new TextView(getContext());
            row.setText(R.string.playback_no_file);
            addView(row);
        }
        for (final PlaybackFile file : files) {
            TextView row = new TextView(getContext());
            row.setPadding(16, 16, 16, 16);
            row.setText(DateFormat.format("HH:mm:ss", file.startTime) + " - " + DateFormat.format("HH:mm:ss", file.endTime));
            // Matched by identity, not equals: only the very object passed as current is shown
            // selected, and a null current selects none.
            row.setSelected(file == current);
            row.setBackgroundResource(R.drawable.realplay_row);
            row.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onFileClick(file);
                }
            });
            addView(row);
        }
    }
}
