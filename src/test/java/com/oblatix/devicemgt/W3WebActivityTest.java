/*
 * Drives the web page activity through its load lifecycle. It opens the page with a URL extra and
 * checks that the WebView loaded exactly that URL. It then calls the installed WebViewClient's
 * callbacks directly to act out a page start and a host lookup error. The checks are that the
 * title shows the loading text, the WebView is hidden after the error, and accepting the error
 * dialog finishes the activity.
 */
package com.oblatix.devicemgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.testing.StandIn;
import com.videogo.util.LocalInfo;
import com.videogo.widget.TitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class W3WebActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void loadsTheUrlShowsLoadingAndALoadErrorClosesThePage() {
        String url = LocalInfo.getInstance().getServerUrl() + "/w3/none";
        W3WebActivity page = standIn.open(W3WebActivity.class, new Intent().putExtra("com.intelbras.EXTRA_URL", url));
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The client's callbacks are invoked by hand, so no real network load takes place and each
        // step happens synchronously on the test thread.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        TitleBar titleBar = page.findViewById(R.id.title_bar);
        // The title text is read from the TitleBar's second child, so this check depends on the
        // bar's child order.
        assertEquals(page.getString(R.string.loading), ((TextView) titleBar.getChildAt(1)).getText().toString());

        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "unreachable", url);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets any work queued by the button click run before the finishing check.
        StandIn.idle();
        assertTrue(page.isFinishing());
    }
}
