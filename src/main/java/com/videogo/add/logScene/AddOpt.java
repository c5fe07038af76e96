package com.videogo.add.logScene;

/** Names of the add-device steps in the scene log. */
public class AddOpt {
    public static final String RESET2_NEXT = "reset2_next";
    public static final String CONFIG_WIFI_LOGIN_DEVICE = "config_wifi_login_device";
    public static final String CONFIG_WIFI_SEND_WIFIINFO = "config_wifi_send_wifiinfo";
}
