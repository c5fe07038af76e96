package com.videogo.stat;

/** User actions counted by HikStat. */
public enum HikAction {
    ACTION_MORE_WIFI_config,
    ACTION_MOREINFO_setting,
    ACTION_MOREINFO_linkclick,
    ACTION_MOREINFO_A1_add_detector
}
