/*
 * Reads string extras from the intent it wraps; a missing key, or an extra of another type, gives
 * null.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.content.Intent;

/**
 * A DataParser over an Intent's extras.
 */
public class IntentDataParser implements DataParser {
    private final Intent mIntent;

    public IntentDataParser(Intent intent) {
        mIntent = intent;
    }

    @Override
    public String getString(String key) {
        return mIntent.getStringExtra(key);
    }
}
