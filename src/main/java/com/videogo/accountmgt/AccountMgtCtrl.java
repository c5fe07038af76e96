package com.videogo.accountmgt;

import android.content.Context;

import com.videogo.util.LocalInfo;

/**
 * The signed-in account (one instance) and its settings.
 */
public class AccountMgtCtrl {
    private static final AccountMgtCtrl INSTANCE = new AccountMgtCtrl();

    public final AccountSettings settings = new AccountSettings();

    public static AccountMgtCtrl getInstance() {
        return INSTANCE;
    }

    /**
     * The account's settings, kept with the app's local settings (LocalInfo's preferences).
     */
    public static class AccountSettings {
        public static final String KEY_CLOUD_STORAGE_DISPLAY_BY_RN = "cloud_storage_display_by_rn";

        /** Whether cloud storage is shown by the React Native page instead of the web page. */
        public boolean isCloudStorageDisplayByRN() {
            return LocalInfo.getInstance().context.getSharedPreferences("local_info", Context.MODE_PRIVATE)
                    .getBoolean(KEY_CLOUD_STORAGE_DISPLAY_BY_RN, false);
        }
    }
}
