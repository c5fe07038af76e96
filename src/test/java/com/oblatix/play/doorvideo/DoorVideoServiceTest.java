/*
 * Drives the doorbell call page, DoorVideoService, against the CloudServer run by StandIn. Each
 * test clicks the page's views and checks both the views and the bell's JSON record on the server.
 * Tests change that record before or during a call to steer the page: an offline status, a missing
 * supportTalk, or a callStatus already set by another phone. Every helper reads the page stored by
 * open(), so open() must run first. click() idles the main looper so posted UI work has run before
 * the next check.
 */
package com.oblatix.play.doorvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DoorVideoServiceTest {
    /**
     * Device id of the bell opened in every test.
     */
    private static final String BELL = "DB0000001";

    @Rule
    public final StandIn standIn = new StandIn();

    private DoorVideoService page;

    private DoorVideoService open() throws Exception {
        // Devices are loaded into the caches first so the page can find the bell by its id.
        standIn.fillCaches();
        page = standIn.openDevicePage(DoorVideoService.class, BELL);
        return page;
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        view(id).performClick();
        StandIn.idle();
    }

    private boolean ringing() {
        // The phone vibrates while an unanswered call rings, so the vibrator's shadow state stands
        // for ringing.
        return shadowOf((Vibrator) page.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void callShowsTheDoorAndPlaysItsPictureAfterRetryAndPassword() throws Exception {
        // This is the live server record, so properties set on it change what the page gets on its
        // next request.
        JsonObject bell = standIn.cloud.device(BELL);
        // With status 0 the first load fails and shows the failure view, while the call status
        // still reads incoming.
        bell.addProperty("status", 0);
        open();
        StandIn.await(() -> shown(R.id.failure) && text(R.id.call_status).length() > 0);
        assertEquals("Front door bell", text(R.id.device_name));
        assertEquals(page.getString(R.string.door_call_incoming), text(R.id.call_status));

        // Status 1 with a video password lets the retry reach the decrypt step, which needs that
        // same password typed into the dialog.
        bell.addProperty("status", 1);
        bell.addProperty("videoPassword", "ABCDEF");
        click(R.id.retry);
        StandIn.await(() -> shown(R.id.decrypt));
        click(R.id.decrypt);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("ABCDEF");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The call cover hides only once the picture plays after the right password.
        StandIn.await(() -> !shown(R.id.call_cover));
        assertFalse(shown(R.id.loading) || shown(R.id.failure) || shown(R.id.decrypt));
        assertTrue(shown(R.id.play_texture));
    }

    @Test
    public void silentAnswerAndHangUp() throws Exception {
        JsonObject bell = standIn.cloud.device(BELL);
        open();
        StandIn.await(() -> text(R.id.call_status).length() > 0);
        assertTrue(ringing());
        click(R.id.silent);
        assertFalse(ringing());

        click(R.id.answer);
        StandIn.await(() -> text(R.id.call_status).equals(page.getString(R.string.door_call_talking)));
        // After answering, the server holds callStatus 2 and talking true.
        assertEquals(2, bell.get("callStatus").getAsInt());
        assertTrue(bell.get("talking").getAsBoolean());
        assertFalse(view(R.id.answer).isShown());

        click(R.id.hang_up);
        // Hang up finishes the page at once, but the server reset to callStatus 0 and talking
        // false happens in the background, hence the await.
        assertTrue(page.isFinishing());
        StandIn.await(() -> bell.get("callStatus").getAsInt() == 0 && !bell.get("talking").getAsBoolean());
    }

    @Test
    public void talkFailingAfterAnswerShowsItAndTriesAgainWithoutAnsweringTwice() throws Exception {
        JsonObject bell = standIn.cloud.device(BELL);
        // Without supportTalk, talk fails after the answer, so the call stays answered but not
        // talking.
        bell.remove("supportTalk");
        open();
        StandIn.await(() -> text(R.id.call_status).length() > 0);
        click(R.id.answer);
        // The answer button is enabled again after the failed talk attempt, which lets the test
        // press it a second time.
        StandIn.await(() -> view(R.id.answer).isEnabled());
        assertEquals(2, bell.get("callStatus").getAsInt());
        assertEquals(page.getString(R.string.door_call_answered), text(R.id.call_status));

        bell.addProperty("supportTalk", 1);
        // With supportTalk restored, the second press reaches talking.
        click(R.id.answer);
        StandIn.await(() -> text(R.id.call_status).equals(page.getString(R.string.door_call_talking)));
        assertTrue(bell.get("talking").getAsBoolean());
    }

    @Test
    public void answerAfterAnotherPhoneTookTheCallShowsItEnded() throws Exception {
        open();
        StandIn.await(() -> text(R.id.call_status).length() > 0);
        // callStatus 2 set before answering acts as a call already taken elsewhere, so answering
        // shows the call ended, stops ringing and hides the answer button.
        standIn.cloud.device(BELL).addProperty("callStatus", 2);
        click(R.id.answer);
        StandIn.await(() -> text(R.id.call_status).equals(page.getString(R.string.door_call_ended)));
        assertFalse(ringing());
        assertFalse(view(R.id.answer).isShown());
    }
}
