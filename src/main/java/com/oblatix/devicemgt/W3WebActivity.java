/*
 * Web screen that opens a page whose address and optional post data arrive as intent extras.
 * onCreate reads the extras, adds back and menu buttons to the title bar, turns off history back,
 * and then sets up the web content. When a web view is ready, it gets a client that shows a
 * loading title as each page starts. On a load error the client hides the page and shows a message
 * whose button closes the screen.
 */
package com.oblatix.devicemgt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.oblatix.R;
import com.oblatix.discovery.HikWebView;
import com.oblatix.discovery.WebActivity;
import com.videogo.util.LogUtil;

public class W3WebActivity extends WebActivity {
  private static final String TAG = "W3WebActivity";
  private String mUrl;
  private String mPostData;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before initWebContent, so the address and post data are read before the web content is
    // set up.
    this.initData();
    this.initTitleBar();
    this.setHistoryBack(false);
    this.initWebContent();
  }

  private void initData() {
    this.mUrl = this.getIntent().getStringExtra("com.intelbras.EXTRA_URL");
    LogUtil.log(TAG, "mUrl = " + this.mUrl);
    this.mPostData = this.getIntent().getStringExtra("com.intelbras.EXTRA_POST_DATA");
  }

  private void initTitleBar() {
    this.addTitleBack();
    this.addTitleMenuButton();
  }

  @Override
  public void onWebViewInited(int idx, HikWebView webView) {
    super.onWebViewInited(idx, webView);
    webView.setWebViewClient(new MyWebViewClient());
    // The same stored address and post data are loaded each time a web view reports that it is
    // ready.
    this.loadUrl(this.mUrl, this.mPostData);
  }

  private void showDialog() {
    (new AlertDialog.Builder(this)).setMessage(R.string.w3_wifi_description).setPositiveButton(R.string.dialog_known, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        W3WebActivity.this.finish();
      }
    }).show();
  }

  class MyWebViewClient extends CustomWebViewClient {
    private MyWebViewClient() {
      super();
    }

    @Override
    public void onPageStartedCompat(WebView view, String url, Bitmap favicon) {
      super.onPageStartedCompat(view, url, favicon);
      // Replaces the screen title with the loading text whenever a page begins to load.
      setTitle(R.string.loading);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      LogUtil.log("onReceivedError", "onReceivedError");
      // A dialog cannot be shown for a destroyed activity, so an error that arrives after
      // destruction is only logged.
      if (!W3WebActivity.this.isDestroyed()) {
        view.setVisibility(View.INVISIBLE);
        W3WebActivity.this.showDialog();
      }

    }
  }
}
