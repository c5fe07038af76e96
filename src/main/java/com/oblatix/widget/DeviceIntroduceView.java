/*
 * Lays out a vertical list of DeviceIntroduceItemView cards, one per DeviceInfo, appended in list
 * order.
 */
package com.oblatix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class DeviceIntroduceView extends LinearLayout {

    public DeviceIntroduceView(Context context) {
        this(context,null);
    }

    public DeviceIntroduceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DeviceIntroduceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView(){
        setOrientation(VERTICAL);
    }
    /**
     * Adds to any existing children without removing them, so a second call appends duplicates. An
     * empty list adds nothing.
     */
    public void setUpData(ArrayList<DeviceIntroduceItemView.DeviceInfo> arr){
        for (int i=0;i<arr.size();i++){
            DeviceIntroduceItemView.DeviceInfo info = arr.get(i);
            DeviceIntroduceItemView itemView = new DeviceIntroduceItemView(getContext());
            itemView.setUpData(info);
            addView(itemView);
        }
    }

}
