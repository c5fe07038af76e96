/*
 * Base for detector setting pages that show a single-choice list. onCreate binds the list,
 * attaches a BaseDetectorItemSettingPresenter and then calls the subclass hooks in a fixed order.
 * initData runs first and may finish the activity, which stops setup; then come initTitleBar,
 * initItems for the row labels, and onItemsClick for each tap. onSelected lets a subclass move the
 * highlight.
 */
package com.oblatix.devicemgt.baseitemsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.oblatix.R;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;

/**
 * A single-choice list for one detector setting. Subclasses read their data (initData), set the
 * title (initTitleBar), give the row labels (initItems) and handle taps (onItemsClick).
 */
public abstract class BaseDetectorItemSettingActivity extends BaseActivity<BaseDetectorItemSettingContract.Presenter>
        implements BaseDetectorItemSettingContract.View {

    protected TitleBar mTitleBar;
    private ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detector_item_setting);
        mTitleBar = findViewById(R.id.title_bar);
        mListView = findViewById(R.id.detector_item_list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The presenter exists before initData, so a subclass can use it while loading.
        setPresenter(new BaseDetectorItemSettingPresenter(this));
        initData();
        // If initData called finish(), the rest is skipped so no further hooks run on a finishing
        // activity.
        if (isFinishing()) {
            return;
        }
        initTitleBar();
        // This is read before setAdapter, which clears the list's check states, and onSelected
        // reapplies it afterwards. With nothing checked it is ListView.INVALID_POSITION (-1), so
        // onSelected clears the choice.
        int selected = mListView.getCheckedItemPosition();
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, initItems()));
        onSelected(selected);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemsClick(position);
            }
        });
    }

    public abstract void initData();

    public abstract void initTitleBar();

    public abstract ArrayList<String> initItems();

    public abstract void onItemsClick(int position);

    /** Highlights the row at position; a position outside the rows highlights none. */
    public void onSelected(int position) {
        // Negative positions clear every choice, and requestLayout redraws the rows so the old
        // check mark disappears.
        if (position < 0) {
            mListView.clearChoices();
            mListView.requestLayout();
        } else {
            mListView.setItemChecked(position, true);
        }
    }
}
