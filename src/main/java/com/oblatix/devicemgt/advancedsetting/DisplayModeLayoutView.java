/*
 * A vertical list of three display modes, numbered 1 to 3, under a title row. Taps only report the
 * mode to the listener. The mark moves only when setDisplayMode is called, so the listener decides
 * whether a change is shown.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.R;

/**
 * The display mode option: one row per mode, the current one marked. A tap is handed to the
 * listener.
 */
public class DisplayModeLayoutView extends LinearLayout {
    private static final int[] MODE_NAMES = {R.string.graphic_display_mode_1,
            R.string.graphic_display_mode_2, R.string.graphic_display_mode_3};

    public interface Listener {
        void onDisplayModeClick(int mode);
    }

    private final TextView[] mModeViews = new TextView[MODE_NAMES.length];
    private Listener mListener;

    public DisplayModeLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.graphic_display_mode);
        addView(title);
        for (int i = 0; i < MODE_NAMES.length; i++) {
            // Row index i stands for mode i + 1; copying it to a local gives the lambda a fixed
            // value for each row.
            int mode = i + 1;
            TextView view = new TextView(context);
            view.setText(MODE_NAMES[i]);
            view.setPadding(40, 24, 40, 24);
            view.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onDisplayModeClick(mode);
            });
            mModeViews[i] = view;
            addView(view);
        }
        // Mode 1 stays marked until the owner sets another.
        setDisplayMode(1);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setDisplayMode(int mode) {
        for (int i = 0; i < mModeViews.length; i++) {
            // A mode outside 1 to 3, such as 0, marks no row.
            boolean selected = mode == i + 1;
            mModeViews[i].setSelected(selected);
            mModeViews[i].setTextColor(getResources().getColor(
                    selected ? R.color.graphic_option_selected : R.color.graphic_option_normal, null));
        }
    }
}
