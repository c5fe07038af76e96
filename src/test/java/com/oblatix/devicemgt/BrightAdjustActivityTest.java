/*
 * Robolectric tests of the brightness page: the slider shows the cloud's luminance as a
 * percentage, releasing it writes the new value, and failed reads or writes show a toast while the
 * slider keeps its last value. Each test opens the page for one device and channel through StandIn
 * and edits the cloud's JSON to steer it.
 */
package com.oblatix.devicemgt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.testing.StandIn;
import com.oblatix.widget.MoveControlView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrightAdjustActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private BrightAdjustActivity open() {
        return open(1);
    }

    private BrightAdjustActivity open(int channelNo) {
        return standIn.open(BrightAdjustActivity.class, new Intent()
                .putExtra("com.intelbras.EXTRA_DEVICE_ID", "BAT000001")
                .putExtra("com.intelbras.EXTRA_CHANNEL_NO", channelNo));
    }

    /**
     * Setting the progress alone only moves the bar; calling the listener's onStopTrackingTouch,
     * as lifting a finger would, is what makes the page send the value. Child 1 of the
     * MoveControlView is its SeekBar and child 0 its percentage label.
     */
    private static void release(MoveControlView slider, int value) {
        SeekBar seekBar = (SeekBar) slider.getChildAt(1);
        seekBar.setProgress(value);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    @Test
    public void readsTheBrightnessAndReleasingTheSliderSetsIt() throws Exception {
        standIn.fillCaches();
        BrightAdjustActivity page = open();
        MoveControlView slider = page.findViewById(R.id.move_control);
        TextView label = (TextView) slider.getChildAt(0);
        StandIn.await(() -> "50%".contentEquals(label.getText()));

        release(slider, 70);
        StandIn.await(() -> "Set successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(70, standIn.cloud.device("BAT000001").getAsJsonObject("deviceExtStatus").get("luminance").getAsInt());
        assertEquals("70%", label.getText().toString());
    }

    @Test
    public void opensForAChannelWithNoCamera() throws Exception {
        standIn.fillCaches();
        MoveControlView slider = open(2).findViewById(R.id.move_control);
        StandIn.await(() -> "50%".contentEquals(((TextView) slider.getChildAt(0)).getText()));
    }

    @Test
    public void failuresShowTheServerCodeAndKeepTheLastBrightness() throws Exception {
        standIn.fillCaches();
        // Changing the cloud's session makes the read fail, and the toast must carry the server's
        // code in brackets.
        standIn.cloud.state.addProperty("session", "expired");
        BrightAdjustActivity page = open();
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not read the brightness (99997)", ShadowToast.getTextOfLatestToast());

        standIn.cloud.state.addProperty("session", "standin-session-0001");
        MoveControlView slider = page.findViewById(R.id.move_control);
        // After the failed read the slider sits at 0, the value a failed write must fall back to.
        StandIn.await(() -> ((SeekBar) slider.getChildAt(1)).getProgress() == 0);
        // Removing the device from the cloud list makes the write of 90 fail, so progress and
        // label must stay at 0 instead of keeping 90.
        standIn.cloud.list("devices").remove(standIn.cloud.device("BAT000001"));
        release(slider, 90);
        StandIn.await(() -> "Setting failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((SeekBar) slider.getChildAt(1)).getProgress());
        assertEquals("0%", ((TextView) slider.getChildAt(0)).getText().toString());
    }
}
