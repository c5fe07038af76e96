/*
 * Shows, for one device, which detectors are armed in a single defence mode and lets the user
 * switch each one on or off. newInstance packs the mode flag, device id, the device's own detector
 * and the detector list into the fragment arguments. onCreateView reads them back in initData and
 * then fills a fully expanded ExpandableListView through the inner adapter. A click on a row's
 * switch starts ConfigDetectorModeTask with the mode index and the inverted state. On success the
 * task writes the new state into that same PeripheralInfo object and refreshes the adapter, so the
 * row redraws from it; mDefenceMode (1, 2 or 3) drives both the row rendering and the request.
 */
package com.oblatix.devicemgt.safemode;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.util.ActivityUtils;
import com.videogo.common.HikAsyncTask;
import com.videogo.device.DetectorType;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.device.PeripheralInfo;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootFragment;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.Utils;
import com.videogo.widget.WaitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Detect mode list fragment
 */
public class DeviceDefenceModeListFragment extends RootFragment {

    private ExpandableListView          mListView;

    /**
     * Looked up again by id in initData; when the id is not found it stays null, initViews then
     * sets no adapter and the list shows nothing.
     */
    private DeviceInfoEx                        mDevice;
    /**
     * The device's own detector entry; when null the adapter shows one group (detectors only)
     * instead of two (camera, then detectors).
     */
    private PeripheralInfo mDeviceDetector;
    private List<PeripheralInfo>        mDetectors;
    private DeviceDefenceModeExpandableListAdapter mAdapter;

    /**
     * Mode flag 1, 2 or 3; onClick turns it into request index 0, 1 or 2, which the task maps to
     * the at-home, out-door and sleep flags of PeripheralInfo.
     */
    private int                         mDefenceMode;   // 当前的防护模式
    
    public static DeviceDefenceModeListFragment newInstance(int flag, DeviceInfoEx device, PeripheralInfo detector, ArrayList<PeripheralInfo> detectors) {
        DeviceDefenceModeListFragment fragment = new DeviceDefenceModeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("com.intelbras.EXTRA_FLAG", flag);
        // Only the id is stored in the arguments; the DeviceInfoEx itself is fetched from
        // DeviceManager when the view is created.
        bundle.putString("com.intelbras.EXTRA_DEVICE_ID", device.getDeviceID());
        bundle.putParcelable("com.intelbras.EXTRA_DETECTOR_INFO", detector);
        bundle.putParcelableArrayList("com.intelbras.EXTRA_DETECTOR_LIST", detectors);
        fragment.setArguments(bundle);
        return fragment;
    }

    /* (non-Javadoc)
     * @see com.videogo.main.RootFragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.group_defence_mode_list_fragment, container, false);
        findViews(mainView);

        // Must run before initViews, because the adapter built there reads mDevice,
        // mDeviceDetector and mDetectors on every callback.
        initData();

        initViews();
        return mainView;
    }

    private void findViews(View view){
        mListView = (ExpandableListView) view.findViewById(R.id.listview);
        mListView.setHorizontalScrollBarEnabled(false);
    }

    private void initData() {
        mDefenceMode = getArguments().getInt("com.intelbras.EXTRA_FLAG");
        String deviceId = getArguments().getString("com.intelbras.EXTRA_DEVICE_ID");
        mDevice = DeviceManager.getInstance().getDeviceInfoExById(deviceId);

        mDeviceDetector = getArguments().getParcelable("com.intelbras.EXTRA_DETECTOR_INFO");
        mDetectors = getArguments().getParcelableArrayList("com.intelbras.EXTRA_DETECTOR_LIST");

    }

    /**
     * 初始化页面
     */
    private void initViews() {

        if (mDevice != null) {
            mAdapter = new DeviceDefenceModeExpandableListAdapter(getActivity());
            mListView.setAdapter(mAdapter);
            // Every group is expanded up front, so all rows are visible without tapping a header.
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mListView.expandGroup(i);
            }
            
            if (mAdapter.getGroupCount() == 1) {
                // With a single group, returning true from the listener consumes the header click,
                // so that group can never be collapsed; its header also hides the expand icon in
                // getGroupView.
                mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v,
                            int groupPosition, long id) {
                        return true;
                    }
                });
            }
            
        }
    }

    /**
     * 配置布防模式
     */
    class ConfigDetectorModeTask extends HikAsyncTask<Integer, Void, Boolean> {

        private Dialog mWaitDialog;

        /**
         * Stays 0 on success; set from the exception only when the request fails, and used in
         * onPostExecute to choose the error path.
         */
        private int mErrorCode = 0;

        private String mResultDes;
        
        private PeripheralInfo mDetector;
        
        /**
         * Copied from the execute arguments in doInBackground so onPostExecute knows which flag to
         * update and which wording to show.
         */
        private int mSafeMode;
        
        private int mEnable;

        public ConfigDetectorModeTask(PeripheralInfo detector) {
            mDetector = detector;
        }
        
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            mWaitDialog = new WaitDialog(getActivity());
            mWaitDialog.setCancelable(false);
            mWaitDialog.show();
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            try {
                mSafeMode = params[0];
                mEnable = params[1];
                DeviceInfoCtrl.getInstance().setDetectorModeEnable(mDevice.getDeviceID(), mDetector.getChannelSerial(), params[0], params[1]);
                return true;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The wait dialog is dismissed before any toast or error handling, on both success and
            // failure.
            mWaitDialog.dismiss();
            if (result) {
                // 布防报警成功
                if (mEnable == 1) {
                    Utils.showToast(getActivity(), R.string.alarm_setted_success);
                } else {
                    Utils.showToast(getActivity(), R.string.alarm_setted_close_success);
                }

                // Index 0 updates at-home, 1 out-door and 2 sleep; the detector is the object
                // stored in the row's tag, so notifyDataSetChanged redraws the row with the new
                // state.
                switch (mSafeMode) {
                case 0: {
                    mDetector.setAtHomeEnable(mEnable == 1 ? true : false);
                } break;

                case 1: {
                    mDetector.setOutDoorEnable(mEnable == 1 ? true : false);
                } break;

                case 2: {
                    mDetector.setSleepEnable(mEnable == 1 ? true : false);
                }
                }

                mAdapter.notifyDataSetChanged();
            } else {
                // Code 99997 goes to the session handler and 106002 to the hardware handler; a
                // network error or any other code shows a message whose wording depends on whether
                // enabling or disabling failed.
                switch (mErrorCode) {
                case 99997:
                    ActivityUtils.handleSessionException(getActivity());
                    break;
                case VideoGoNetSDK.NETWORK_ERROR:
                    if (mEnable == 1) {
                        Utils.showErrorToast(getActivity(), mErrorCode,R.string.enable_fause_network);
                    } else {
                        Utils.showErrorToast(getActivity(), mErrorCode,R.string.disable_fause_network);
                    }
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(getActivity(), null);
                    break;
                default:
                    if (mEnable == 1) {
                        Utils.showErrorMessage(getActivity(), mErrorCode, R.string.enable_fause_exception);
                    } else {
                        Utils.showErrorMessage(getActivity(), mErrorCode, R.string.disable_fause_exception);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 设备列表的适配器，显示在分组界面中
     */
    class DeviceDefenceModeExpandableListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
        /**
         * Adapter with either one group (detectors) or two (group 0 holds mDeviceDetector alone,
         * group 1 holds mDetectors), chosen by getGroupCount.
         */
        private Context mContext;
        private LayoutInflater mInflater;

        /**
         * 分组视图
         */
        class GroupViewHolder {
            TextView titleTv;
            ImageView titleIv;
        }

        /**
         * 子设备列表视图
         */
        class ChildViewHolder {
            TextView nameTv;
            Button onoffBtn;
            TextView modeTv;
        }

        public DeviceDefenceModeExpandableListAdapter(Context con) {
            mContext = con;
            mInflater = LayoutInflater.from(mContext);
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#getChild(int, int)
         */
        @Override
        public PeripheralInfo getChild(int groupPosition, int childPosition) {
            // With one group every child comes from mDetectors; with two, group 0 returns
            // mDeviceDetector whatever the child position, and group 1 indexes mDetectors.
            if (getGroupCount() == 1) {
                return mDetectors.get(childPosition);
            }
            if (groupPosition == 0) {
                return mDeviceDetector;
            }
            return mDetectors.get(childPosition);
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#getChildId(int, int)
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder = null;
            // Reused rows keep their holder in the view tag; the click listener is attached only
            // when a row is inflated, and the per-row data travels in the button's tags instead.
            if (convertView == null) {
                holder = new ChildViewHolder();
                convertView = mInflater.inflate(R.layout.defence_mode_as_item, parent, false);
                holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                holder.onoffBtn = (Button) convertView.findViewById(R.id.onoffBtn);
                holder.modeTv = (TextView) convertView.findViewById(R.id.modeTv);
                holder.onoffBtn.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            setupDetectorInfo(holder, getChild(groupPosition, childPosition));
            return convertView;
        }

        /**
         * 展示子设备信息
         * @param holder
         * @param detector
         */
        private void setupDetectorInfo(ChildViewHolder holder, PeripheralInfo detector) {
            // A null child leaves the recycled row showing whatever it displayed before.
            if (detector == null) {
                return;
            }

            // The device's own detector is recognised by its channel serial matching the device
            // id; it always gets an editable switch and a fixed label.
            boolean isDeviceDetecor = mDevice.getDeviceID().equals(detector.getChannelSerial());
            boolean openFlag = false;

            // flag decides whether the row shows the switch button (editable) or a read-only
            // on/off text.
            boolean flag = false;

            if (isDeviceDetecor) {
                flag = true;
                holder.nameTv.setText(R.string.detail_defend_c1_c2_f1);
            } else {
                // A detector with no location falls back to its channel type as its label.
                if (TextUtils.isEmpty(detector.getLocation())) {
                    holder.nameTv.setText(detector.getChannelType());
                } else {
                    holder.nameTv.setText(detector.getLocation());
                }
                
                // Stays 0 unless a digit entry is found, and 0 has every bit clear, so the row is
                // read-only in all modes.
                int level = 0;

                DetectorType detectorType = detector.getEnumType();
                if (mDevice != null && !TextUtils.isEmpty(mDevice.getSupportModifyDetectorguard())) {
                    // The support string is a comma-separated list with one entry per detector
                    // type, at the position chosen below; for "7,5" a FIRE detector gets level 7
                    // and a CALLHELP detector level 5.
                    String[] splits = mDevice.getSupportModifyDetectorguard().split(",");

                    int position = -1;
                    // Types not listed here keep position -1 and so level 0.
                    switch (detectorType) {

                    case FIRE: {
                        position = 0;
                    }; break;

                    case CALLHELP: {
                        position = 1;
                    }; break;

                    case MAGNETOMETER: {
                        position = 2;
                    }; break;

                    case PIR: {
                        position = 3;
                    }; break;

                    case CURTAIN: {
                        position = 4;
                    }; break;

                    case TELECONTROL: {
                        position = 5;
                    }; break;

                    case MOVE_MAGNETOMETER: {
                        position = 6;
                    }; break;

                    case ALERTOR: {
                        position = 7;
                    }; break;

                    case GAS: {
                        position = 8;
                    }; break;

                    case WATERLOGGING: {
                        position = 9;
                    }; break;
                   }

                    // Entries beyond the list length or containing non-digits are ignored, keeping
                    // level 0.
                    if (position != -1 && position < splits.length) {
                        if (TextUtils.isDigitsOnly(splits[position])) {
                            level = Integer.parseInt(splits[position]);
                        }
                    }

                    // Mode 1 tests bit 2, mode 2 bit 0 and mode 3 bit 1; level 5 (binary 101) is
                    // editable in modes 1 and 2 but read-only in mode 3.
                    switch (mDefenceMode) {

                    case 1:
                        if (((level >> 2) & 0x01) == 1) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        break;

                    case 2:
                        if ((level & 0x01) == 1) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        break;

                    case 3:
                        if (((level >> 1) & 0x01) == 1) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                    }
                } else {
                    // A device without a support string shows every other detector read-only.
                    flag = false;
                }
            }

            // The current on/off state comes from the detector flag for the same mode; any other
            // mode value leaves it false.
            switch (mDefenceMode) {

            case 1:
                openFlag = detector.isAtHomeEnable();
                break;

            case 2:
                openFlag = detector.isOutDoorEnable();
                break;

            case 3:
                openFlag = detector.isSleepEnable();
                break;

            }

            // Both the detector and its current state ride on the button so onClick can rebuild
            // the request without knowing the row position.
            holder.onoffBtn.setTag(R.id.tag_key_device, detector);
            holder.onoffBtn.setTag(R.id.tag_key_value, openFlag);
            if(flag) {
                // When on, the device's own detector uses a different on-drawable from the other
                // detectors; off uses the same drawable for both.
                holder.onoffBtn.setBackgroundResource(openFlag ? (isDeviceDetecor ? R.drawable.switch_open : R.drawable.switch_on) : R.drawable.switch_close);
                holder.onoffBtn.setVisibility(View.VISIBLE);
                holder.modeTv.setVisibility(View.GONE);
            }else {
                holder.onoffBtn.setVisibility(View.GONE);
                holder.modeTv.setText(openFlag ? R.string.open_defence : R.string.close_defence);
                holder.modeTv.setVisibility(View.VISIBLE);
            }
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            // Mirrors getChild: one group lists all detectors, otherwise group 0 has exactly one
            // child and group 1 has all detectors.
            if (getGroupCount() == 1) {
                return mDetectors.size();
            }
            if (groupPosition == 0) {
                return 1;
            }
            return mDetectors.size();
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#getGroup(int)
         */
        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition;
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#getGroupCount()
         */
        @Override
        public int getGroupCount() {
            // Two groups only when the device's own detector was passed in.
            if (mDeviceDetector == null) {
                return 1;
            }
            return 2;
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#getGroupId(int)
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder = null;
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = mInflater.inflate(R.layout.defence_mode_title, parent, false);
                holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
                holder.titleIv = (ImageView) convertView.findViewById(R.id.titleIv);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            // A single group shows only the detector title with no expand icon; with two, group 0
            // is titled camera and the icon follows the expanded state.
            if (getGroupCount() == 1) {
                holder.titleIv.setVisibility(View.GONE);
                holder.titleTv.setText(R.string.detector);
            } else {
                holder.titleIv.setImageResource(isExpanded ? R.drawable.retract_ico
                        : R.drawable.open_ico);
                holder.titleTv.setText(groupPosition == 0 ? R.string.camera : R.string.detector);
            }
            
            
            return convertView;
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#hasStableIds()
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        /* (non-Javadoc)
         * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are not selectable; only the switch button inside a row reacts to taps.
            return false;
        }

        @Override
        public void onClick(View v) {
            // Reads back the tags set in setupDetectorInfo; the Boolean is the state at the last
            // redraw.
            PeripheralInfo detector = (PeripheralInfo) v.getTag(R.id.tag_key_device);
            Boolean enable = (Boolean) v.getTag(R.id.tag_key_value);

            // 切换为当前状态的相反值
            switch (mDefenceMode) {

            // Mode 1 maps to request index 0; a current state of false sends 1 (enable), true
            // sends 0 (disable).
            case 1: {
                ConfigDetectorModeTask task = new ConfigDetectorModeTask(detector);
                task.execute(0, !enable ? 1 : 0);
            }; break;
            
            case 2: {
                ConfigDetectorModeTask task = new ConfigDetectorModeTask(detector);
                task.execute(1, !enable ? 1 : 0);
            }; break;
            
            case 3: {
                ConfigDetectorModeTask task = new ConfigDetectorModeTask(detector);
                task.execute(2, !enable ? 1 : 0);
            }; break;
            }
        }
    }
}
