/*
 * Shows the devices linked to one device in a pinned-section list, where the device is found from
 * the id in the launching intent. onCreate binds the views, attaches the presenter and adapter,
 * and asks the presenter for the linked devices. The presenter answers through preGetIpcs,
 * getIpcsSuccess or getIpcsFail, which start or stop the refresh spin and fill the shared mDevices
 * list that the adapter reads. The refresh icon repeats the query. The complete button goes back
 * to a settings or info screen and clears the activities above it.
 */
package com.oblatix.devicemgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.devicemgt.setting.DeviceSettingActivity;
import com.oblatix.util.ActivityUtils;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AssociationDeviceListActivity extends BaseActivity<AssociationDeviceListContract.Presenter> implements View.OnClickListener, AssociationDeviceListContract.View{


    @BindView(R.id.no_associated_device_tip)
    View mNoAssociatedDeviceTip;
    @BindView(R.id.refresh_bar)
    ImageView mRefreshBar;
    @BindView(R.id.list)
    PinnedSectionListView mList;
    @BindView(R.id.complete_btn)
    Button mCompleteBtn;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private AssociatedDeviceListAdapter mAdapter;
    private DeviceInfoEx mDevice;
    /**
     * Backing list, handed to the adapter once. Results are copied into it in place so the adapter
     * keeps the same reference, and notifyDataSetChanged makes the list redraw.
     */
    private List<DeviceInfoEx> mDevices = new ArrayList<DeviceInfoEx>();
    private DeviceManager mDeviceManager;
    /**
     * True when opened from the device-settings Wi-Fi flow; it decides where the complete button
     * leads.
     */
    private boolean isFromSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.associate_device_list_layout);
        // The presenter gets this activity as both context and view, so its results arrive at the
        // callback methods below.
        setPresenter(new AssociationDeviceListPresenter(this,this));
        ButterKnife.bind(this);
        mRefreshBar.setOnClickListener(this);
        mCompleteBtn.setOnClickListener(this);
        mTitleBar.addBackButton();

        // initData finishes the activity when the id matches no known device; returning here keeps
        // the adapter setup and the query away from a null mDevice.
        initData();
        if (mDevice == null) {
            return;
        }

        mAdapter = new AssociatedDeviceListAdapter(this, mDevice, null, mDevices, null);
        mAdapter.setShowTitle(false);
        mList.setAdapter(mAdapter);
        // Add clicks get an empty handler, so tapping an add entry does nothing on this screen.
        mAdapter.setOnClickListener(new AssociatedDeviceListAdapter.OnClickListener() {
            @Override
            public void onDeviceAddClick(BaseAdapter deviceListAdapter, View v) {
            }
        });

        // First load; the result comes back through getIpcsSuccess or getIpcsFail.
        getPresenter().getIpcs(mDevice.getDeviceID());
    }

    private void initData() {
        String deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        isFromSetting = getIntent().getBooleanExtra("com.intelbrasEXTRA_FROM_DEVICE_SETTING_WIFI", false);
        mDeviceManager = DeviceManager.getInstance();
        mDevice = mDeviceManager.getDeviceInfoExById(deviceId);
        if (mDevice == null) {
            showToast(R.string.device_have_not_added);
            finish();
            return;
        }

    }


    @Override
    public void getIpcsSuccess(List<DeviceInfoEx> ipcs) {
        mRefreshBar.clearAnimation();
        // Cleared first so a refresh replaces the old entries instead of appending to them. With a
        // null or empty result the list stays empty and the no-device tip is shown.
        mDevices.clear();
        if (ipcs != null && ipcs.size() > 0) {
            mNoAssociatedDeviceTip.setVisibility(View.GONE);
            mDevices.addAll(ipcs);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
            mNoAssociatedDeviceTip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getIpcsFail(final Throwable e) {
        mRefreshBar.clearAnimation();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fallback for throwables that are not SDK exceptions. It matches neither case
                // below, so the user gets the generic toast with this number.
                int errorCode = 100000;
                if (e instanceof VideoGoNetSDKException) {
                    VideoGoNetSDKException exception = (VideoGoNetSDKException) e;
                    errorCode = exception.getErrorCode();
                }
                // Two SDK codes go to shared handlers in ActivityUtils; every other code is shown
                // to the user in a toast.
                switch (errorCode) {
                    case 99997:
                        ActivityUtils.handleSessionException(AssociationDeviceListActivity.this);
                        break;
                    case 106002:
                        ActivityUtils.handleHardwareError(AssociationDeviceListActivity.this, null);
                        break;
                    default:
                        showToast(R.string.query_related_device_fail, errorCode);
                        break;
                }
            }
        });


    }

    @Override
    public void preGetIpcs() {
        // Posted to the UI thread so the view animation runs there, whatever thread the presenter
        // calls from.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mRefreshBar.startAnimation(AnimationUtils.loadAnimation(AssociationDeviceListActivity.this, R.anim.rotate_clockwise));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mRefreshBar) {
            // The spin starts on the tap itself, as well as in preGetIpcs.
            mRefreshBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise));
            getPresenter().getIpcs(mDevice.getDeviceID());

        } else if (v == mCompleteBtn) {
            // FLAG_ACTIVITY_CLEAR_TOP drops the screens above the target in the back stack, this
            // one included. When coming from settings, the id passed on is the separate
            // setting-device extra, not mDevice's id.
            if ( isFromSetting ) {
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", getIntent().getStringExtra("com.intelbrasEXTRA_FROM_DEVICE_SETTING_DEVICE_ID"));
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, NonVideoDeviceInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
                startActivity(intent);
            }

        }
    }
}
