package com.oblatix.discovery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oblatix.R;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

import java.nio.charset.StandardCharsets;

/**
 * A page that shows a web address in a HikWebView under a title bar. Subclasses load their page in
 * onWebViewInited.
 */
public class WebActivity extends RootActivity {
    protected TitleBar mTitleBar;
    protected HikWebView mWebView;
    private boolean mHistoryBack = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mWebView = (HikWebView) findViewById(R.id.web_view);
    }

    /**
     * With history back on, back returns to the previous web page while there is one.
     */
    public void setHistoryBack(boolean historyBack) {
        mHistoryBack = historyBack;
    }

    public void initWebContent() {
        onWebViewInited(0, mWebView);
    }

    public void onWebViewInited(int seq, HikWebView webView) {
        webView.setWebViewClient(new CustomWebViewClient());
    }

    public void addTitleBack() {
        mTitleBar.addBackButton(v -> onBackPressed());
    }

    /**
     * A button that closes the page at once, whatever its web history.
     */
    public void addTitleMenuButton() {
        mTitleBar.addRightButton(R.string.web_close, v -> finish());
    }

    /**
     * Posts the data to the address when there is any, else opens it.
     */
    public void loadUrl(String url, String postData) {
        if (postData != null)
            mWebView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
        else
            mWebView.loadUrl(url);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleBar != null)
            mTitleBar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        if (mHistoryBack && mWebView.canGoBack())
            mWebView.goBack();
        else
            super.onBackPressed();
    }

    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            onPageStartedCompat(view, url, favicon);
        }

        public void onPageStartedCompat(WebView view, String url, Bitmap favicon) {
        }
    }
}
