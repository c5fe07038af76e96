/*
 * The device is looked up in the cache by the argument ID, and its related detectors are loaded in
 * a background task. The results are split into the device's own detector and the rest.
 * showModeList then puts a DeviceDefenceModeListFragment for the chosen mode into the container,
 * and each mode change builds a new one. Until the load succeeds, mDetectors is null and mode
 * changes show nothing.
 */
package com.oblatix.devicemgt.safemode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.oblatix.R;
import com.videogo.common.HikAsyncTask;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.device.PeripheralInfo;
import com.videogo.devicemgt.RelatedDeviceInfoCtrl;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootFragment;
import com.videogo.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's three defence modes (at home, out, sleep): a choice of mode above the list of the
 * detectors armed in it. The device's own detector, whose channel serial is the device ID, gets a
 * group of its own.
 */
public class DeviceDefenceModeFragment extends RootFragment {
    private DeviceInfoEx mDevice;
    private PeripheralInfo mDeviceDetector;
    private ArrayList<PeripheralInfo> mDetectors;
    /**
     * Mode numbers are 1 at home, 2 out and 3 sleep, as mapped from the radio ids below; 1 is the
     * default.
     */
    private int mDefenceMode = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.defence_mode_fragment, container, false);
        mDevice = DeviceManager.getInstance().getDeviceInfoExById(getArguments().getString("com.intelbras.EXTRA_DEVICE_ID"));
        RadioGroup modeGroup = (RadioGroup) view.findViewById(R.id.defence_mode_group);
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than out or sleep maps to 1, including -1, which RadioGroup passes
                // when the check is cleared.
                mDefenceMode = checkedId == R.id.defence_mode_outdoor ? 2 : checkedId == R.id.defence_mode_sleep ? 3 : 1;
                showModeList();
            }
        });
        // A device missing from the cache is never loaded, so the list area stays empty.
        if (mDevice != null) {
            new GetDetectorsTask().execute(mDevice.getDeviceID());
        }
        return view;
    }

    private void showModeList() {
        // Both the radio listener and the task call this method. A detached fragment has no usable
        // child fragment manager, so it returns early.
        if (mDetectors == null || !isAdded()) {
            return;
        }
        // replace keeps a single list fragment. commitAllowingStateLoss avoids the exception a
        // plain commit throws after state is saved, which a late task result can hit.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.defence_mode_list_container,
                        DeviceDefenceModeListFragment.newInstance(mDefenceMode, mDevice, mDeviceDetector, mDetectors))
                .commitAllowingStateLoss();
    }

    class GetDetectorsTask extends HikAsyncTask<String, Void, List<PeripheralInfo>> {
        /**
         * This is set only on failure in the background thread, then read in onPostExecute.
         */
        private int mErrorCode;

        @Override
        protected List<PeripheralInfo> doInBackground(String... params) {
            try {
                return RelatedDeviceInfoCtrl.getRelatedDetectors(params[0]);
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                // A null result tells onPostExecute that the load failed.
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<PeripheralInfo> result) {
            // If the fragment was detached while loading, the result is dropped.
            if (getActivity() == null) {
                return;
            }
            if (result == null) {
                Utils.showErrorToast(getActivity(), mErrorCode, R.string.defence_detectors_load_fail);
                return;
            }
            // Example: for device "X1" and detectors with channel serials "X1", "D2" and "D3", the
            // X1 detector becomes mDeviceDetector and the list holds D2 and D3. When none matches,
            // mDeviceDetector is left as it was.
            mDetectors = new ArrayList<>();
            for (PeripheralInfo detector : result) {
                if (mDevice.getDeviceID().equals(detector.getChannelSerial())) {
                    mDeviceDetector = detector;
                } else {
                    mDetectors.add(detector);
                }
            }
            // The list uses the current mode, which the user may have changed while loading.
            showModeList();
        }
    }
}
