/*
 * Builds a fixed list of two detector introductions, door and PIR, and hands it to
 * DeviceIntroduceView, which lays them out. Each entry is made from an image, a name, a picture
 * and five text resources. Nothing is fetched; all content comes from resources.
 */
package com.oblatix.devicelist;

import android.os.Bundle;

import com.oblatix.R;
import com.oblatix.widget.DeviceIntroduceItemView.DeviceInfo;
import com.oblatix.widget.DeviceIntroduceView;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;

/**
 * Introduces the accessories (detectors) that can be added to an alarm hub, one collapsible item
 * each.
 */
public class DeviceIntroduceActivity extends RootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_introduce_page);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.device_introduce_title);
        titleBar.addBackButton();
        ArrayList<DeviceInfo> infos = new ArrayList<>();
        infos.add(new DeviceInfo(R.drawable.detector_type_image, R.string.intro_door_name, R.drawable.relate_img1,
                R.string.intro_door_1, R.string.intro_door_2, R.string.intro_door_3, R.string.intro_door_4, R.string.intro_door_5));
        // The PIR entry passes an extra true argument that the door entry omits; DeviceInfo's
        // constructor takes it.
        infos.add(new DeviceInfo(R.drawable.detector_type_image, R.string.intro_pir_name, R.drawable.relate_img2,
                R.string.intro_pir_1, R.string.intro_pir_2, R.string.intro_pir_3, R.string.intro_pir_4, R.string.intro_pir_5, true));
        ((DeviceIntroduceView) findViewById(R.id.introduce_view)).setUpData(infos);
    }
}
