package com.oblatix.accountmgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.oblatix.R;
import com.videogo.main.RootActivity;
import com.videogo.restful.bean.resp.AreaItem;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the countries and regions with their telephone codes; a tap returns RESULT_OK with the
 * chosen AreaItem under "areaItem".
 */
public class AreaSelectActivity extends RootActivity {
    /** The "requestCode" extra of a caller that wants a telephone code for a phone number. */
    public static final int REGIONNUM_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.area_select_title);
        titleBar.addBackButton();

        // Each entry is "name|telephone code".
        final List<AreaItem> areas = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (String entry : getResources().getStringArray(R.array.area_codes)) {
            String[] parts = entry.split("\\|");
            areas.add(new AreaItem(parts[0], parts[1]));
            labels.add(parts[0] + "  +" + parts[1]);
        }
        ListView listView = (ListView) findViewById(R.id.area_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("areaItem", areas.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
