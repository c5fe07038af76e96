/*
 * Tests the advanced picture settings page of one camera. Its inverse mode (an enable flag plus a
 * position) and its display mode are stored as JSON strings in the cloud config for channel 1.
 * Each test seeds inverse_mode and opens the page through open, which routes RxJava's io scheduler
 * onto a local pool so it can wait until every load has finished and been handled. The tests then
 * click option rows and read the config back. They cover a saved change and its copy in shared
 * preferences, an enable click without a position that sends nothing and asks before leaving, and
 * a change refused after the session id is replaced.
 */
package com.oblatix.devicemgt.advancedsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.stub.CloudServer;
import com.oblatix.testing.StandIn;
import com.videogo.util.LocalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AdvancedGraphicActivityTest {
    private static final String IPC = "IPC000001";

    @Rule
    public final StandIn standIn = new StandIn();

    /** The pool that the presenter's requests run on here, so that open can tell when they are done. */
    private final ThreadPoolExecutor io = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    @Before
    public void setUp() throws Exception {
        // Every io scheduler request now runs on this pool, whose task counters open uses to tell
        // when the loads are done.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        standIn.fillCaches();
    }

    @After
    public void tearDown() {
        // Resetting the handler and stopping the pool keeps the redirect from reaching other
        // tests.
        RxJavaPlugins.setIoSchedulerHandler(null);
        io.shutdownNow();
    }

    private String config(String key) throws Exception {
        // The value is reached through the "config" child and then its "1" child of the device
        // JSON; a missing key gives null.
        JsonObject config = CloudServer.child(CloudServer.child(standIn.cloud.device(IPC), "config"), "1");
        return config.has(key) ? config.get(key).getAsString() : null;
    }

    private AdvancedGraphicActivity open(String inverseMode) throws Exception {
        // The inverse mode must be in the cloud before the page opens, because the page reads it
        // while loading.
        CloudServer.child(CloudServer.child(standIn.cloud.device(IPC), "config"), "1").addProperty("inverse_mode", inverseMode);
        AdvancedGraphicActivity page = standIn.openDevicePage(AdvancedGraphicActivity.class, IPC);
        // The mark block view going away is taken as the sign that the first load has arrived.
        StandIn.await(() -> page.mMarkBlockView.getVisibility() == View.GONE);
        // each load hands its answer to the main looper before its request's task ends: wait for both
        // tasks, then let the page handle the answers, or they overwrite what a click does
        StandIn.await(() -> io.getCompletedTaskCount() == io.getTaskCount());
        StandIn.idle();
        return page;
    }

    /**
     * Option rows are addressed by child index, so the group must be a ViewGroup.
     */
    private static View child(View group, int index) {
        return ((ViewGroup) group).getChildAt(index);
    }

    @Test
    public void advancedSettingOpensTheGraphicPageAndBackCloses() {
        // The settings page's graphic row must start this page with the device id, and the title
        // bar's first child acts as back.
        AdvancedSettingActivity page = standIn.openDevicePage(AdvancedSettingActivity.class, IPC);
        page.mGraphicAdvancedLl.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AdvancedGraphicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(IPC, next.getStringExtra(StandIn.EXTRA_DEVICE_ID));
        child(page.mTitleBar, 0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void previewUnblocksOptionsAndModesSaveAndReadBack() throws Exception {
        // Display mode 3 should select display option index 3, and inverse position 2 should
        // select inverse option index 2, so the index matches the number.
        CloudServer.child(CloudServer.child(standIn.cloud.device(IPC), "config"), "1").addProperty("display_mode", "{\"mode\":3}");
        AdvancedGraphicActivity page = open("{\"mode\":1,\"enable\":1,\"position\":2}");
        StandIn.await(() -> child(page.mDisplayModeLayoutView, 3).isSelected());
        assertTrue(child(page.mInverseLayoutView, 2).isSelected());

        // Clicking inverse option index 3 should write position 3 and keep mode and enable as they
        // were.
        child(page.mInverseLayoutView, 3).performClick();
        StandIn.await(() -> child(page.mInverseLayoutView, 3).isSelected());
        assertEquals("{\"mode\":1,\"enable\":1,\"position\":3}", config("inverse_mode"));
        // The chosen position is also kept locally, under key_inverse_position followed by the
        // serial.
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("oblatix_device_config", Context.MODE_PRIVATE)
                .getInt("key_inverse_position" + IPC, 0));
        // Display option index 1 writes {"mode":1} and shows the done toast.
        child(page.mDisplayModeLayoutView, 1).performClick();
        StandIn.await(() -> "{\"mode\":1}".equals(configOrNull("display_mode")));
        assertEquals(page.getString(R.string.graphic_done), ShadowToast.getTextOfLatestToast());

        // Index 0 switches inversion off: only enable changes to 0, and position 3 stays.
        child(page.mInverseLayoutView, 0).performClick();
        StandIn.await(() -> configOrNull("inverse_mode").contains("\"enable\":0"));
        assertEquals("{\"mode\":1,\"enable\":0,\"position\":3}", config("inverse_mode"));
    }

    /**
     * Wraps config for use inside await lambdas, turning its checked exception into an
     * AssertionError.
     */
    private String configOrNull(String key) {
        try {
            return config(key);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void enableWithoutPositionSendsNothingAndAsksBeforeLeaving() throws Exception {
        AdvancedGraphicActivity page = open("{\"mode\":1,\"enable\":0,\"position\":0}");
        // Starting from enable 0 and position 0, clicking index 0 turns inversion on with no
        // position chosen, so the config stays unchanged and option 1 becomes shown.
        child(page.mInverseLayoutView, 0).performClick();
        StandIn.idle();
        assertEquals("{\"mode\":1,\"enable\":0,\"position\":0}", config("inverse_mode"));
        assertTrue(child(page.mInverseLayoutView, 1).isShown());

        // Leaving in this state asks first; the page only finishes after the dialog's positive
        // button is pressed.
        page.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(page.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRefusedChangeKeepsTheStateAndSaysSo() throws Exception {
        AdvancedGraphicActivity page = open("{\"mode\":1,\"enable\":1,\"position\":2}");
        // With an unknown session id the cloud refuses the next change. The page must then keep
        // index 2 selected, toast the failure, and store no position, so the preference read falls
        // back to 0.
        LocalInfo.getInstance().setSessionId("expired");
        child(page.mInverseLayoutView, 1).performClick();
        StandIn.await(() -> page.getString(R.string.choose_fail_try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(child(page.mInverseLayoutView, 2).isSelected());
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("oblatix_device_config", Context.MODE_PRIVATE)
                .getInt("key_inverse_position" + IPC, 0));
    }
}
