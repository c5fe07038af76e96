/*
 * Offers the account's cameras that are not yet on a storage device, and links the chosen one on
 * the cloud. onCreate filters DeviceManager's list down to cameras whose id is not in
 * "mAddedDevices". It fills mCandidates and the names list in the same order, so a list position
 * picks the matching device. A tap calls link, which on success ends with RESULT_OK; on failure it
 * shows the error code in a toast and stays open.
 */
package com.oblatix.devicemgt;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatix.R;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.main.RootActivity;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one of the account's cameras to a storage device ("x3_device_serise"); the cameras it
 * holds already ("mAddedDevices") are not offered. A tap links the camera on the cloud.
 */
public class AddIpcActivity extends RootActivity {

    /**
     * Parallel to the adapter's names: index i here is row i of the list.
     */
    private final List<DeviceInfoEx> mCandidates = new ArrayList<>();
    private String mStorageId;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_plain_page);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.add_ipc_title);
        titleBar.addBackButton();
        mStorageId = getIntent().getStringExtra("x3_device_serise");
        // May be null when the caller passes no list; isIn then reports every camera as not added.
        List<DeviceInfoEx> added = (List<DeviceInfoEx>) getIntent().getSerializableExtra("mAddedDevices");
        List<String> names = new ArrayList<>();
        for (DeviceInfoEx device : DeviceManager.getInstance().getDeviceList()) {
            if (device.getEnumModel().isCamera() && !isIn(device, added)) {
                mCandidates.add(device);
                names.add(device.getDeviceName());
            }
        }
        ((TextView) findViewById(R.id.plain_text)).setText(names.isEmpty() ? R.string.add_ipc_none : R.string.add_ipc_tip);
        ListView list = (ListView) findViewById(R.id.plain_list);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                link(mCandidates.get(position));
            }
        });
    }

    /**
     * Matches by equal device id using a linear scan, so the cost grows with the size of both
     * lists.
     */
    private static boolean isIn(DeviceInfoEx device, List<DeviceInfoEx> devices) {
        if (devices != null) {
            for (DeviceInfoEx other : devices) {
                if (other.getDeviceID().equals(device.getDeviceID())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void link(final DeviceInfoEx camera) {
        showWaitDialog();
        // Sends the storage serial as deviceSerial and the camera's id as relatedSerial; the
        // response body is not read.
        VideoGoNetSDK.requestAsync("/api/device/related/add", BaseRespV3.class, resp -> {
            dismissWaitDialog();
            setResult(RESULT_OK);
            finish();
        }, errorCode -> {
            dismissWaitDialog();
            showToast(R.string.operational_fail, errorCode);
        }, "deviceSerial", mStorageId, "relatedSerial", camera.getDeviceID());
    }
}
