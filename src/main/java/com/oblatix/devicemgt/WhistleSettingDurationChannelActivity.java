/*
 * One screen with two modes, chosen in onCreate by whether the intent carries a DeviceWhistle: a
 * single-choice list of durations, or a multiple-choice list with one row per channel. A row tap
 * calls save, which sends the whole new setting through the presenter. The presenter answers
 * through one of the four view callbacks, and each dismisses the wait dialog and redraws the check
 * marks with showChecks. On success the saved setting replaces the held one and goes into the
 * activity result, so leaving the screen hands it back; on failure the marks fall back to the held
 * setting.
 */
package com.oblatix.devicemgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.oblatix.R;
import com.videogo.pre.model.device.ChannelWhistle;
import com.videogo.pre.model.device.DeviceWhistle;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;

/**
 * Picks the whistle duration (when opened with a DeviceWhistle) or the cameras that whistle (when
 * opened with the channel list). Each pick is saved at once; what was saved goes back to the
 * caller under the key it came in.
 */
public class WhistleSettingDurationChannelActivity extends BaseActivity<WhistleSettingContract.Presenter> implements WhistleSettingContract.View {
    /** Durations offered, in seconds. */
    static final int[] DURATIONS = {60, 120, 180, 300, 600};

    private ListView mListView;
    private String mDeviceSerial;
    private DeviceWhistle mDeviceWhistle;
    private ArrayList<ChannelWhistle> mChannelWhistles;
    /**
     * Holds the channel list sent by save until the presenter reports success; only then does it
     * become mChannelWhistles.
     */
    private ArrayList<ChannelWhistle> mPendingChannels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whistle_duration_channel);
        setPresenter(new WhistleSettingPresenter(this, this));
        mDeviceSerial = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        mDeviceWhistle = getIntent().getParcelableExtra("com.intelbrasEXTRA_DEVICE_WHISTLE");
        mChannelWhistles = getIntent().getParcelableArrayListExtra("com.intelbrasEXTRA_CAMERA_WHISTLE");
        // A missing channel list becomes an empty one, so channel mode shows no rows instead of
        // failing on null.
        if (mChannelWhistles == null) {
            mChannelWhistles = new ArrayList<>();
        }
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(mDeviceWhistle != null ? R.string.whistle_duration : R.string.whistle_camera);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mListView = findViewById(R.id.whistle_list);
        ArrayList<String> items = new ArrayList<>();
        if (mDeviceWhistle != null) {
            for (int duration : DURATIONS) {
                // Seconds become whole minutes by integer division, e.g. 180 / 60 gives "3" before
                // the minute word.
                items.add(duration / 60 + " " + getString(R.string.time_minute));
            }
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, items));
            mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else {
            // Row i stands for mChannelWhistles.get(i), and showChecks and save rely on that same
            // order.
            for (ChannelWhistle channelWhistle : mChannelWhistles) {
                items.add(getString(R.string.whistle_channel, channelWhistle.getChannelNo()));
            }
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, items));
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
        showChecks();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                save(position);
            }
        });
    }

    private void showChecks() {
        if (mDeviceWhistle != null) {
            for (int i = 0; i < DURATIONS.length; i++) {
                // Checks the row whose duration equals the current one; if none of the five match,
                // every row is left unchecked.
                mListView.setItemChecked(i, DURATIONS[i] == mDeviceWhistle.getDuration());
            }
        } else {
            for (int i = 0; i < mChannelWhistles.size(); i++) {
                mListView.setItemChecked(i, mChannelWhistles.get(i).getStatus() == 1);
            }
        }
    }

    private void save(int position) {
        showWaitDialog();
        if (mDeviceWhistle != null) {
            DeviceWhistle deviceWhistle = new DeviceWhistle();
            deviceWhistle.setDeviceSerial(mDeviceWhistle.getDeviceSerial());
            // Only the duration changes; the serial, volume and status are copied from the held
            // value, so the request carries the full whistle setting.
            deviceWhistle.setDuration(DURATIONS[position]);
            deviceWhistle.setVolume(mDeviceWhistle.getVolume());
            deviceWhistle.setStatus(mDeviceWhistle.getStatus());
            getPresenter().setWhistleStatus(deviceWhistle);
        } else {
            mPendingChannels = new ArrayList<>();
            for (int i = 0; i < mChannelWhistles.size(); i++) {
                ChannelWhistle channelWhistle = new ChannelWhistle();
                channelWhistle.setChannelNo(mChannelWhistles.get(i).getChannelNo());
                // ListView has already flipped the tapped row's check before onItemClick runs, so
                // each row's state here is the new state wanted for that channel.
                channelWhistle.setStatus(mListView.isItemChecked(i) ? 1 : 0);
                mPendingChannels.add(channelWhistle);
            }
            getPresenter().setChannelWhistle(mDeviceSerial, mPendingChannels);
        }
    }

    @Override
    public void setWhistleStatusSuccess(DeviceWhistle deviceWhistle) {
        dismissWaitDialog();
        mDeviceWhistle = deviceWhistle;
        // Sets the result under the same key the value came in with, so the caller reads it back
        // the way it sent it.
        setResult(RESULT_OK, new Intent().putExtra("com.intelbrasEXTRA_DEVICE_WHISTLE", mDeviceWhistle));
        showChecks();
    }

    @Override
    public void setChannelWhistleSuccess() {
        dismissWaitDialog();
        mChannelWhistles = mPendingChannels;
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("com.intelbrasEXTRA_CAMERA_WHISTLE", mChannelWhistles));
        showChecks();
    }

    @Override
    public void setWhistleStatusFail(int errorCode, String msg) {
        dismissWaitDialog();
        // Redraws from the last saved state, which undoes the check mark made by the failed tap.
        showChecks();
        showToast(msg, errorCode);
    }

    @Override
    public void setChannelWhistleFail(int errorCode, String msg) {
        dismissWaitDialog();
        showChecks();
        showToast(msg, errorCode);
    }
}
