/*
 * Two lists are kept in step: mReceivers holds the receiver objects and the adapter holds their
 * display rows, filled in the same order. That lets a tapped row position index the receiver
 * directly. The fetch runs in onResume, so returning from ReceiverEditActivity shows the changes
 * made there.
 */
package com.oblatix.devicemgt.operatorsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.oblatix.R;
import com.oblatix.ezdatasource.AsyncListener;
import com.oblatix.ezdatasource.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootActivity;
import com.videogo.pre.data.device.A1SRepository;
import com.videogo.restful.bean.resp.AlarmReceiverInfo;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the alarm receivers of a device. A tap edits one, the title button adds one; the list is
 * fetched again each time the screen comes back.
 */
public class AlarmReceiverSettingActivity extends RootActivity {
    private String mDeviceId;
    /**
     * Index i here always matches adapter row i, because both are refilled together in onResult.
     */
    private final List<AlarmReceiverInfo> mReceivers = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_receiver_setting);
        mDeviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.alarm_receive_setting);
        titleBar.addBackButton();
        titleBar.addRightButton(R.string.add_alarm_receiver, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor(null);
            }
        });
        ListView listView = (ListView) findViewById(R.id.receiver_list);
        // The adapter starts empty; it is filled only when the first fetch answers.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap before the first result cannot happen, since the list has no rows until
                // then.
                openEditor(mReceivers.get(position));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        A1SRepository.getReceivers(mDeviceId).asyncGet(new AsyncListener<List<AlarmReceiverInfo>, VideoGoNetSDKException>() {
            @Override
            public void onResult(List<AlarmReceiverInfo> result, From from) {
                // Both lists are cleared before refilling, so repeated resumes do not duplicate
                // rows.
                mReceivers.clear();
                mReceivers.addAll(result);
                mAdapter.clear();
                for (AlarmReceiverInfo info : result) {
                    // For example, a receiver with name "Home", area code "55" and phone "1234"
                    // shows as "Home  55 1234".
                    mAdapter.add(info.getName() + "  " + info.getAreaCode() + " " + info.getPhone());
                }
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                // On failure both lists keep their previous contents, and the toast shows the SDK
                // error code.
                showToast(R.string.operational_fail, e.getErrorCode());
            }
        });
    }

    /**
     * A null info means "add": the editor then gets only the device ID, with no receiver extra.
     */
    private void openEditor(AlarmReceiverInfo info) {
        Intent intent = new Intent(this, ReceiverEditActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDeviceId);
        if (info != null) {
            // ReceiverEditActivity must read the receiver under exactly this key, which differs in
            // form from the device-ID key.
            intent.putExtra("com.intelbrasEXTRA_RECEIVER_INFO", info);
        }
        startActivity(intent);
    }
}
