package com.videogo.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * The app's local settings: the app context, the cloud server's address, the session and the
 * flags the screens read. The server address and the session are settings kept in the app's
 * preferences; nothing in code names an address.
 */
public class LocalInfo {

    private static final String PREFS = "local_info";
    private static final String KEY_SERVER_URL = "server_url";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_SUPPORT_CLOUD_HISTORY = "support_cloud_history";
    private static final String KEY_LOGIN_HANDLE_ENABLED = "login_handle_enabled";

    private static final LocalInfo INSTANCE = new LocalInfo();

    public Application application;
    public Context context;
    public Context appContext;
    public String clientVersion = "";
    /** Set by screens that change a device's associations; the device page refetches once. */
    public boolean needRefreshAssociatedDevices = false;

    private SharedPreferences prefs;

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    /** Called once by the Application. */
    public void init(Application app) {
        application = app;
        context = app;
        appContext = app;
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            clientVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            clientVersion = "";
        }
        if (clientVersion == null) {
            clientVersion = "";
        }
    }

    /** The cloud server's base address, e.g. "http://host:port". */
    public String getServerUrl() {
        return prefs.getString(KEY_SERVER_URL, "");
    }

    public void setServerUrl(String url) {
        prefs.edit().putString(KEY_SERVER_URL, url).commit();
    }

    /** The base address of the server's web pages. */
    public String getWebServerUrl(boolean https) {
        return getServerUrl();
    }

    public String getSessionId() {
        return prefs.getString(KEY_SESSION_ID, "");
    }

    public void setSessionId(String sessionId) {
        prefs.edit().putString(KEY_SESSION_ID, sessionId).commit();
    }

    /** A stable id of this installation, made on first use. */
    public String getClientId() {
        String id = prefs.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_CLIENT_ID, id).commit();
        }
        return id;
    }

    public boolean isSupportCloudHistory() {
        return prefs.getBoolean(KEY_SUPPORT_CLOUD_HISTORY, false);
    }

    public boolean isLoginHandleEnabled() {
        return prefs.getBoolean(KEY_LOGIN_HANDLE_ENABLED, false);
    }
}
