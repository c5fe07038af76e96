/*
 * Hosts the PTZ panel for one device serial and channel, which are passed in as fragment
 * arguments. When its view is created it builds the panorama helper and starts loading it. Its
 * reset button asks the server to turn the camera back to the middle and shows progress until the
 * answer comes.
 */
package com.oblatix.realplay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.videogo.main.RootFragment;
import com.videogo.restful.VideoGoNetSDK;

import butterknife.ButterKnife;

/**
 * The PTZ panel of the live view: the panorama overview of the camera's turning range
 * (PtzOverViewHelper) and turning the camera back to the middle.
 */
public class RealPlayPtzFragment extends RootFragment {

    LinearLayout mVDHLayout;
    View mSourceLine;
    RelativeLayout mSourceTranslatorLy;
    LinearLayout quicklyOpLy;
    TextView mResetTv;
    TextView mDetectorLinkTv;
    RelativeLayout mSourceDetectionly1;
    Button mSourceTranslatorBtn;
    ProgressBar mSourceTranslatorPb;

    PtzOverViewHelper mOverViewHelper;

    /**
     * The argument keys match the intent extras that LivePlayActivity reads.
     */
    public static RealPlayPtzFragment newInstance(String deviceSerial, int channelNo) {
        RealPlayPtzFragment fragment = new RealPlayPtzFragment();
        Bundle args = new Bundle();
        args.putString("com.intelbras.EXTRA_DEVICE_ID", deviceSerial);
        args.putInt("com.intelbras.EXTRA_CHANNEL_NO", channelNo);
        fragment.setArguments(args);
        return fragment;
    }

    private String[] params() {
        // Alternating name and value entries, e.g. {"deviceSerial", serial, "channelNo", "1"},
        // rebuilt from the arguments on each call.
        return new String[] {"deviceSerial", getArguments().getString("com.intelbras.EXTRA_DEVICE_ID"),
                "channelNo", String.valueOf(getArguments().getInt("com.intelbras.EXTRA_CHANNEL_NO"))};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.realplay_ptz_fragment, container, false);
        ButterKnife.bind(this, view);
        mOverViewHelper = new PtzOverViewHelper(view, params());
        mOverViewHelper.load();
        return view;
    }

    void onClick(View v) {
        // The button stays disabled until resetDone runs, so it cannot be tapped again while a
        // reset is pending.
        mSourceTranslatorBtn.setEnabled(false);
        mSourceTranslatorPb.setVisibility(View.VISIBLE);
        VideoGoNetSDK.requestAsync("/api/ptz/reset", JsonObject.class, answer -> {
            resetDone(R.string.ptz_reset_done);
            // Puts the overview marker at 0.5, 0.5 to match the reset.
            mOverViewHelper.mVdhLayout.setPoint(0.5f, 0.5f);
        }, code -> resetDone(R.string.playback_failed), params());
    }

    private void resetDone(int resId) {
        // The answer may arrive after the fragment's view is gone; in that case nothing is
        // touched.
        if (getView() == null) {
            return;
        }
        mSourceTranslatorBtn.setEnabled(true);
        mSourceTranslatorPb.setVisibility(View.GONE);
        mResetTv.setText(resId);
    }
}
