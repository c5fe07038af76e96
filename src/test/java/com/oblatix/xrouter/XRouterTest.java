/*
 * Checks under Robolectric that a navigator from XRouter turns a method call on an activity into a
 * started page with the expected target class, extras and flags, and with the request code for a
 * page opened for a result. The first test registers both target class names with the shadow
 * package manager before calling. The second test registers nothing and expects the call to start
 * no page.
 */
package com.oblatix.xrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.videogo.xrouter.navigator.DeviceMediaNavigator;
import com.videogo.xrouter.navigator.MainNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class XRouterTest {

    @Test
    public void navigatorCallStartsThePageWithExtrasFlagsAndRequestCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers each target class name so the shadow package manager can resolve the explicit
        // intents the navigator builds.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
                new ComponentName(activity, "com.oblatix.main.MainTabActivity"));
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
                new ComponentName(activity, "com.oblatix.devicemedia.NewRemindVoiceActivity"));
        ShadowActivity shadow = shadowOf(activity);

        XRouter.navigator(activity, MainNavigator.class).toMainTabActivity("device");
        // getNextStartedActivity removes the oldest started intent from the shadow's queue, so
        // each check reads the intent of the call just above it.
        Intent intent = shadow.getNextStartedActivity();
        assertEquals("com.oblatix.main.MainTabActivity", intent.getComponent().getClassName());
        assertEquals("device", intent.getStringExtra("com.intelbrasEXTRA_MAIN_TAB"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());

        Bundle voices = new Bundle();
        voices.putString("voice", "ding");
        XRouter.navigator(activity, DeviceMediaNavigator.class).toNewRemindVoiceActivity("D1", 2, 7, voices);
        // A start for a result goes to a separate queue. The test expects request code 4004, each
        // of the four arguments under its own extra key, and the Bundle passed through whole.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(4004, forResult.requestCode);
        assertEquals("com.oblatix.devicemedia.NewRemindVoiceActivity", forResult.intent.getComponent().getClassName());
        assertEquals("D1", forResult.intent.getStringExtra("com.intelbras.EXTRA_DEVICE_ID"));
        assertEquals(2, forResult.intent.getIntExtra("com.intelbras.EXTRA_DEVICE_VOICE_CHECKEDID", 0));
        assertEquals(7, forResult.intent.getIntExtra("com.intelbrasEXTRA_DEVICE_VOICEID", 0));
        Bundle sent = forResult.intent.getParcelableExtra("com.intelbras.EXTRA_DEVICE_VOICE_LIST");
        assertEquals("ding", sent.getString("voice"));
    }

    @Test
    public void pathWithNoPageStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRouter.navigator(activity, MainNavigator.class).toC3aAlarmSensitivitySettingActivity("D1");
        // Null here means the call returned normally and started nothing. An exception from the
        // call would have failed the test before this point.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
