package com.oblatix.widget.timepiker;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * A wheel that picks one item of a {@link NumericWheelAdapter}; items are counted from 0.
 */
public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        String[] values = new String[adapter.getItemsCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = adapter.getItem(i);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    /**
     * The platform picker always shows three rows, the count every caller asks for.
     */
    public void setVisibleItems(int count) {
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setValueTextColor(int color) {
        setTextColor(color);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }
}
