/*
 * Shows a single-choice list of values for one detector setting, taken from a DetectorSettingInfo
 * passed in the intent, and sends the chosen value through the presenter. A clicked row is marked
 * at once. setDetectorInfoSuccess then confirms the selection, or setDetectorInfoFail resets it to
 * the stored index. Leaving the screen returns the possibly updated info object to the caller as a
 * result.
 */
package com.oblatix.devicemgt.baseitemsetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblatix.R;
import com.oblatix.util.ActivityUtils;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.bean.device.DetectorSettingInfo;

import java.util.ArrayList;

public class DetectorSubSettingsActivity extends BaseDetectorItemSettingActivity {

    DetectorSettingInfo detectorSettingInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Finishes at once when the extra is missing; initTitleBar checks for the same null case.
        detectorSettingInfo = getIntent().getParcelableExtra("com.intelbras.EXTRA_DETECTOR_SETTING_INFO");
        if(detectorSettingInfo == null){
            finish();
            return;
        }

        onSelected(detectorSettingInfo.mCurrentIndex);
    }

    @Override
    public void initTitleBar() {
        if(detectorSettingInfo == null){
            return;
        }

        // Keys are compared case-insensitively; any other key leaves the title unchanged, though
        // the back button is still added.
        if ("sirea".equalsIgnoreCase(detectorSettingInfo.getKey())){
            mTitleBar.setTitle(R.string.string_audible_alarm_setting);
        }else if ("devicetip".equalsIgnoreCase(detectorSettingInfo.getKey())){
            mTitleBar.setTitle(R.string.device_alart_tone_setting);
        }

        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Sends the info object back with RESULT_OK under the same extra key used for input, so the
     * caller can read any value changed here.
     */
    private void resultFinish(){
        Intent result = new Intent();
        result.putExtra("com.intelbras.EXTRA_DETECTOR_SETTING_INFO", detectorSettingInfo);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        resultFinish();
    }

    @Override
    public ArrayList<String> initItems() {
        return detectorSettingInfo.getDisplaySupport();
    }

    @Override
    public void onItemsClick(int position) {
        onSelected(position);
        // Only positions within the support list send a request; a row past it is just marked
        // locally. E.g. with 3 supported values, position 3 moves the mark but calls no presenter
        // method.
        if(position < detectorSettingInfo.getSupport().size()){
            getPresenter().setDetectorInfo(
                    detectorSettingInfo.getDeviceSerial(),
                    detectorSettingInfo.getDetectorSerial(),
                    detectorSettingInfo.getKey(),
                    detectorSettingInfo.getSupport().get(position));
        }
    }

    @Override
    public void getDetectorInfoSuccess(DetectorSettingInfo detectorSettingInfo) {

    }

    @Override
    public void setDetectorInfoSuccess(String detectorSerial, int newValue) {
        if(detectorSettingInfo != null){
            detectorSettingInfo.setValue(newValue);
            onSelected(detectorSettingInfo.mCurrentIndex);
        }
    }

    @Override
    public void setDetectorInfoFail(VideoGoNetSDKException e) {
        onSelected(detectorSettingInfo.mCurrentIndex);
        final int errorCode = e.getErrorCode();
        switch (e.getErrorCode()) {
            case 99997:
                ActivityUtils.handleSessionException(this);
                break;
            case 106002:
                ActivityUtils.handleHardwareError(this, null);
                break;
            default:
                showToast(R.string.operational_fail, errorCode);
                break;
        }
    }

}
