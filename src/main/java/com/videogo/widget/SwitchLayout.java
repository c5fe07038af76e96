package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of choices (text over a picture), one of them current. A tap makes the tapped choice
 * current and tells the listener its index.
 */
public class SwitchLayout extends LinearLayout {

    /** One choice: its text and picture resources. */
    public static class SwitchEntity {
        final int textRes;
        final int drawableRes;

        public SwitchEntity(int textRes, int drawableRes) {
            this.textRes = textRes;
            this.drawableRes = drawableRes;
        }
    }

    public interface OnSwitchListener {
        void onSwitch(int index);
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSwitchEntities(ArrayList<SwitchEntity> entities, final OnSwitchListener listener) {
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(entities.get(i).textRes);
            item.setCompoundDrawablesWithIntrinsicBounds(0, entities.get(i).drawableRes, 0, 0);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentIndex(index);
                    listener.onSwitch(index);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Marks the choice at index as current (selected); the others not. */
    public void setCurrentIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
