/*
 * A vertical block with an on/off switch for inverse mode and three position rows, numbered 1 to
 * 3, which show only while the mode is enabled. The switch and the rows report taps to the
 * listener but do not change what is shown. The display follows only setInverseMode, so the view
 * stays in line with the last mode the owner passed in.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.oblatix.R;
import com.videogo.pre.model.device.InverseMode;

/**
 * The inverse mode option: a switch, and when it is on, the positions to choose from. It shows
 * only the state it is given; a tap is handed to the listener.
 */
public class InverseLayoutView extends LinearLayout {
    private static final int[] POSITION_NAMES = {R.string.graphic_inverse_position_1,
            R.string.graphic_inverse_position_2, R.string.graphic_inverse_position_3};

    public interface Listener {
        void onModeDisable();

        void onModeEnable();

        void onPositionClick(int position);
    }

    private final Switch mSwitch;
    private final TextView[] mPositionViews = new TextView[POSITION_NAMES.length];
    private InverseMode mInverseMode = new InverseMode(1, 0, 0);
    private Listener mListener;

    public InverseLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSwitch = new Switch(context);
        mSwitch.setText(R.string.graphic_inverse);
        mSwitch.setOnClickListener(v -> {
            // The switch has already toggled when the click listener runs, so this is the state
            // the user asked for.
            boolean enable = mSwitch.isChecked();
            // Puts the switch back to the held mode at once; it moves only when the owner later
            // passes a new mode to setInverseMode.
            mSwitch.setChecked(mInverseMode.enable == 1);
            if (mListener == null)
                return;
            if (enable)
                mListener.onModeEnable();
            else
                mListener.onModeDisable();
        });
        addView(mSwitch);
        for (int i = 0; i < POSITION_NAMES.length; i++) {
            // Row index i stands for position i + 1.
            int position = i + 1;
            TextView view = new TextView(context);
            view.setText(POSITION_NAMES[i]);
            view.setPadding(40, 24, 40, 24);
            view.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onPositionClick(position);
            });
            mPositionViews[i] = view;
            addView(view);
        }
        setInverseMode(mInverseMode);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setInverseMode(InverseMode inverseMode) {
        mInverseMode = inverseMode;
        mSwitch.setChecked(inverseMode.enable == 1);
        for (int i = 0; i < mPositionViews.length; i++) {
            // Position rows are set to GONE while enable is not 1, so they take no space.
            mPositionViews[i].setVisibility(inverseMode.enable == 1 ? VISIBLE : GONE);
            boolean selected = inverseMode.position == i + 1;
            mPositionViews[i].setSelected(selected);
            mPositionViews[i].setTextColor(getResources().getColor(
                    selected ? R.color.graphic_option_selected : R.color.graphic_option_normal, null));
        }
    }
}
