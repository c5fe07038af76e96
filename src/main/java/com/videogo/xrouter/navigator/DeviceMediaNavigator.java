/*
 * Declares the one route into the reminder voice screen, sending the device ID, the checked and
 * current voice IDs and a Parcelable voice list as extras.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface DeviceMediaNavigator {

    String GROUP = "/devicemedia/";
    String _NewRemindVoiceActivity = GROUP + "NewRemindVoiceActivity";

    /**
     * Request code 4004 is a literal rather than a named constant, so a caller checking the result
     * must use the same number.
     */
    @Route(path = _NewRemindVoiceActivity, requestCode = 4004)
    void toNewRemindVoiceActivity(@Extra(
            "com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra(
            "com.intelbras.EXTRA_DEVICE_VOICE_CHECKEDID") int checkedId, @Extra(
            "com.intelbrasEXTRA_DEVICE_VOICEID") int voiceInfoId, @Extra(
            "com.intelbras.EXTRA_DEVICE_VOICE_LIST") Parcelable parcelable);
}
