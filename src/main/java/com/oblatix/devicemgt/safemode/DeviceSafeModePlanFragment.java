/*
 * The fragment reads the device ID from its arguments and fetches the plan from the repository. It
 * appends one row per entry, showing the start time and the mode's name from a string array. The
 * mode button sets the hosting activity's CustomViewPager (id view_pager) to page 0, so the host
 * must contain that pager.
 */
package com.oblatix.devicemgt.safemode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.oblatix.R;
import com.oblatix.ezdatasource.AsyncListener;
import com.oblatix.ezdatasource.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootFragment;
import com.videogo.pre.data.device.A1SRepository;
import com.videogo.pre.http.bean.device.DefencePlanResp;
import com.videogo.util.Utils;
import com.videogo.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's defence plan: at which time of day it changes to which defence mode. A button turns
 * the pager to the modes page.
 */
public class DeviceSafeModePlanFragment extends RootFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.defence_plan_fragment, container, false);
        // The adapter is final so the listener can add to it. Rows are only ever appended, one per
        // plan entry.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                new ArrayList<String>());
        ((ListView) view.findViewById(R.id.defence_plan_list)).setAdapter(adapter);
        view.findViewById(R.id.defence_mode_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CustomViewPager) getActivity().findViewById(R.id.view_pager)).setCurrentItem(0);
            }
        });
        // The names are read now, while the fragment is attached, because getResources on a
        // detached fragment throws.
        final String[] modeNames = getResources().getStringArray(R.array.defence_mode_names);
        String deviceId = getArguments().getString("com.intelbras.EXTRA_DEVICE_ID");
        A1SRepository.getDefencePlan(deviceId).asyncGet(new AsyncListener<List<DefencePlanResp.Plan>, VideoGoNetSDKException>() {
            @Override
            public void onResult(List<DefencePlanResp.Plan> result, From from) {
                // Each entry's mode picks its name at index mode - 1. For example, mode 2 with
                // start "08:00" gives "08:00  " followed by modeNames[1].
                for (DefencePlanResp.Plan plan : result) {
                    // Modes 1..3 are at home, out and sleep.
                    adapter.add(plan.startTime + "  " + modeNames[plan.mode - 1]);
                }
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                // The error toast is shown only while the fragment is attached, since it needs the
                // activity as context.
                if (getActivity() != null) {
                    Utils.showErrorToast(getActivity(), e.getErrorCode(), R.string.defence_plan_load_fail);
                }
            }
        });
        return view;
    }
}
