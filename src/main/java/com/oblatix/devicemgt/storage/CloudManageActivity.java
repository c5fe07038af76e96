/*
 * Shows a device's cloud-storage web page and writes cloud-state changes reported by that page
 * back into the device cache. onCreate reads the launch extras into fields. Those fields are used
 * later, when the web view reports it is ready, to build the query URL and install a client. The
 * client catches links in the app's own scheme, updates each matching cached device and posts a
 * change event.
 */
package com.oblatix.devicemgt.storage;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.discovery.HikWebView;
import com.oblatix.discovery.WebActivity;
import com.videogo.constant.UrlManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.eventbus.DeviceCloudInfoChangedEvent;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.LanguageMode;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/device/CloudManageActivity", extras = 5)
public class CloudManageActivity extends WebActivity {
    /**
     * Both path constants hold the same value, so the language check in initData gives the same
     * URL either way.
     */
    private static final String PATH_CLOUD_EN = "/cloud/mallAuth";
    private static final String PATH_CLOUD_IT = "/cloud/mallAuth";
    private String mDeviceId = "";
    /**
     * Stays 1 when no channel extra is given; a value of zero or below leaves the channelNo
     * parameter out of the URL.
     */
    private int mChannelNo = 1;
    private String mUrl;

    private int mCloudType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();

        initTitleBar();

        initWebContent();

    }

    private void initData() {
        // Without this extra the type is 1, which picks the sessionId/subSerial form of the URL in
        // onWebViewInited.
        mCloudType = getIntent().getIntExtra("com.intelbras.EXTRA_CLOUD_TYPE", 1);
        mUrl = LocalInfo.getInstance().getWebServerUrl(false);

        LanguageMode languageMode = new LanguageMode(this);
        if (languageMode.getLanguage().equals("it")) {
            mUrl += PATH_CLOUD_IT;
        } else {
            mUrl += PATH_CLOUD_EN;
        }

        if (getIntent().hasExtra("com.intelbras.EXTRA_DEVICE_ID")) {
            mDeviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        }

        if (getIntent().hasExtra("com.intelbras.EXTRA_CHANNEL_NO")) {
            mChannelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
        }

    }

    private void initTitleBar() {
        addTitleBack();
        addTitleMenuButton();
    }

    @Override
    public void onWebViewInited(int seq, HikWebView webView) {
        super.onWebViewInited(seq, webView);
        webView.setWebViewClient(new MyWebViewClient());
        // Type 2 uses the session/serial parameter names; any other type uses sessionId/subSerial
        // plus the client-type suffix. For example, type 1, device A1 and channel 2 give
        // ?sessionId=<id>&subSerial=A1&channelNo=2 followed by the suffix.
        if (mCloudType == 2) {
            webView.loadUrl(mUrl + "?" + "session=" + VideoGoNetSDK.getSessionId() +
                    "&serial=" + mDeviceId +
                    (mChannelNo > 0 ? "&channelNo=" + mChannelNo : ""));
        } else {
            String url = mUrl + "?" + "sessionId=" + VideoGoNetSDK.getSessionId() +
                    "&subSerial=" + mDeviceId +
                    (mChannelNo > 0 ? "&channelNo=" + mChannelNo : "") + UrlManager.CLIENT_TYPE_QUERY;
            // the session id is not logged
            LogUtil.infoLog("CloudManage", "cloud url : " + mUrl);
            webView.loadUrl(url);
        }
    }

    class MyWebViewClient extends CustomWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("shipin7://")) {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if ("mobileCloud".equals(host)) {
                    String infos = uri.getQueryParameter("info");
                    // The info parameter holds a JSON array, so it is wrapped in an object before
                    // parsing: info=[{"serial":"A1","state":1}] becomes {"cloudInfos":[...]}. If
                    // info is missing, the text reads {"cloudInfos":null}, getJSONArray throws,
                    // and the catch skips the update.
                    String s = "{\"cloudInfos\":" + infos + "}";
                    JSONObject cloudJsonObj = null;
                    try {
                        cloudJsonObj = new JSONObject(s);

                        JSONArray cloudInfos = cloudJsonObj.getJSONArray("cloudInfos");
                        int length = cloudInfos.length();

                        for (int i = 0; i < length; ++i) {
                            String serial = cloudInfos.getJSONObject(i).optString("serial");
                            int state = cloudInfos.getJSONObject(i).optInt("state");
                            // Serials not in the device cache are skipped; a missing serial reads
                            // as an empty string and a missing state as 0.
                            DeviceInfoEx deviceInfo = DeviceManager.getInstance().getDeviceInfoExById(serial);
                            if (deviceInfo != null) {
                                deviceInfo.setCloudServiceStatus(state);
                                // State 1 also sets the device's cloud type to 1; other states
                                // leave the type unchanged.
                                if (deviceInfo.getCloudServiceStatus() == 1) {
                                    deviceInfo.setCloudType(1);
                                }

                                // One event is posted for each updated device, so several known
                                // serials post several events.
                                EventBus.getDefault()
                                        .post(new DeviceCloudInfoChangedEvent());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Returning true keeps the web view from navigating to the scheme link, even
                    // when parsing failed.
                    return true;
                }

            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setTitle(view.getTitle());
        }
    }

    @Override
    public void finish() {
        // Hands back the launch intent with RESULT_OK, so callers that started this page for a
        // result always get OK.
        setResult(RESULT_OK, getIntent());
        super.finish();
    }
}
