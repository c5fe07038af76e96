/*
 * Walks the whistle settings activity through a full round trip against the cloud data held by
 * StandIn. It opens with a whistle that is on, 60 seconds long and covering one channel. It
 * switches the whistle off, confirms switching it back on, picks a duration on the child list
 * activity, hands that result back, and leaves. After each click it waits on both the cloud's
 * whistle object and the page's dialog state, because the requests complete asynchronously. It
 * also checks what the page returns on back.
 */
package com.oblatix.devicemgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.testing.StandIn;
import com.videogo.pre.model.device.ChannelWhistle;
import com.videogo.pre.model.device.DeviceWhistle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WhistleSettingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void switchesTheWhistleAndSetsItsDurationAndReturnsBoth() throws Exception {
        DeviceWhistle deviceWhistle = new DeviceWhistle();
        deviceWhistle.setDeviceSerial("A1S000001");
        deviceWhistle.setStatus(1);
        deviceWhistle.setDuration(60);
        deviceWhistle.setVolume(2);
        ChannelWhistle channel = new ChannelWhistle();
        channel.setChannelNo(1);
        channel.setStatus(1);
        ArrayList<ChannelWhistle> channels = new ArrayList<>();
        channels.add(channel);
        // The device id extra must match the serial given to the whistle, because the cloud entry
        // for that serial is the one read below.
        WhistleSettingActivity page = standIn.open(WhistleSettingActivity.class, new Intent()
                .putExtra("com.intelbras.EXTRA_DEVICE_ID", "A1S000001")
                .putExtra("com.intelbrasEXTRA_DEVICE_WHISTLE", deviceWhistle)
                .putParcelableArrayListExtra("com.intelbrasEXTRA_CAMERA_WHISTLE", channels));
        // This is the live JSON held by the cloud, so later reads see each request's change
        // without fetching anything again.
        JsonObject whistle = standIn.cloud.device("A1S000001").getAsJsonObject("whistle");
        // A duration of 60 seconds is shown as "1 min", and the one-element channel list as "1
        // channel(s)".
        assertEquals("1 min", page.mWhistleDurationTV.getText().toString());
        assertEquals("1 channel(s)", page.mWhistleChannelCountTV.getText().toString());

        // The first click turns the whistle off without a confirmation, and the duration row then
        // hides.
        page.mWhistleSetBtn.performClick();
        // Waiting for the dialog to close as well makes sure the page has handled the response,
        // not just that the cloud changed.
        StandIn.await(() -> whistle.get("status").getAsInt() == 0 && !page.isDialogShowing());
        assertEquals(View.GONE, page.mWhistleDurationLayout.getVisibility());

        // Turning the whistle back on asks first, so the positive button of the latest alert
        // dialog has to be pressed.
        page.mWhistleSetBtn.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> whistle.get("status").getAsInt() == 1 && !page.isDialogShowing());
        assertEquals(View.VISIBLE, page.mWhistleDurationLayout.getVisibility());

        page.mWhistleDurationLayout.performClick();
        // The duration row starts the list activity for a result; the same request intent is used
        // to open that activity here.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        WhistleSettingDurationChannelActivity durations = standIn.open(WhistleSettingDurationChannelActivity.class, request.intent);
        ListView list = durations.findViewById(R.id.whistle_list);
        shadowOf(list).performItemClick(2);
        // List item 2 corresponds to 180 seconds, which the cloud must hold before the result is
        // passed back.
        StandIn.await(() -> whistle.get("duration").getAsInt() == 180 && !durations.isDialogShowing());
        // The child's result code and intent are delivered back by hand, and 180 seconds then
        // reads "3 min".
        shadowOf(page).receiveResult(request.intent, shadowOf(durations).getResultCode(), shadowOf(durations).getResultIntent());
        assertEquals("3 min", page.mWhistleDurationTV.getText().toString());

        page.onBackPressed();
        // Back sets result code 8 with the updated whistle as a parcelable extra and finishes the
        // page.
        assertEquals(8, shadowOf(page).getResultCode());
        DeviceWhistle returned = shadowOf(page).getResultIntent().getParcelableExtra("com.intelbrasEXTRA_DEVICE_WHISTLE");
        assertEquals(180, returned.getDuration());
        assertTrue(page.isFinishing());
    }
}
