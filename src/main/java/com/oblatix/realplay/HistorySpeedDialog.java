/*
 * Shows a single-choice list of the playback speeds 1, 2, 4 and 8, with the player's current speed
 * checked. Tapping a row sets that speed on the player, runs the caller's onChanged hook and
 * closes the dialog.
 */
package com.oblatix.realplay;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.stub.player.StandInPlayer;

import butterknife.ButterKnife;

/** Lists the playback speeds; the chosen one is set on the player. */
public class HistorySpeedDialog extends Dialog {

    /**
     * Order matters: a row's position indexes this array both when the rows are labelled and when
     * a tap is turned into a speed.
     */
    private static final int[] SPEEDS = {1, 2, 4, 8};

    ListView historySpeedList;
    TextView mCancelTv;
    TextView mSpeedTitle;
    ViewGroup mSpeedLayout;
    View mTopCutLine;
    View mBottomCutLine;

    public HistorySpeedDialog(Context context, StandInPlayer player, Runnable onChanged) {
        super(context);
        setContentView(R.layout.history_speed_dialog);
        ButterKnife.bind(this);
        String[] labels = new String[SPEEDS.length];
        for (int i = 0; i < SPEEDS.length; i++) {
            labels[i] = context.getString(R.string.playback_speed, SPEEDS[i]);
        }
        historySpeedList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labels));
        historySpeedList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        for (int i = 0; i < SPEEDS.length; i++) {
            // Only the row whose value equals player.getSpeed() is checked; at any other speed,
            // e.g. 3, no row starts checked.
            historySpeedList.setItemChecked(i, SPEEDS[i] == player.getSpeed());
        }
        historySpeedList.setOnItemClickListener((parent, view, position, id) -> {
            player.setSpeed(SPEEDS[position]);
            onChanged.run();
            dismiss();
        });
    }

    /**
     * The cancel path closes the dialog without touching the player or running onChanged.
     */
    void onClick(View v) {
        dismiss();
    }
}
