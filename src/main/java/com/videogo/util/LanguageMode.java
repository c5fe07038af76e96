package com.videogo.util;

import android.content.Context;

/**
 * The language the app runs in.
 */
public class LanguageMode {
    private final Context mContext;

    public LanguageMode(Context context) {
        mContext = context;
    }

    /**
     * The language code of the current locale, such as "en" or "it".
     */
    public String getLanguage() {
        return mContext.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
