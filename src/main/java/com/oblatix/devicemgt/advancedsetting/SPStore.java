/*
 * Keeps integer values in a private SharedPreferences file named by the caller; instances come
 * only from Factory.getInstance.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A KVStore kept in the SharedPreferences file of the given name.
 */
public class SPStore implements KVStore {
    private final SharedPreferences mPreferences;

    private SPStore(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    @Override
    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    @Override
    public void put(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getInt already sees the new value.
        mPreferences.edit().putInt(key, value).apply();
    }

    public static class Factory {
        public static KVStore getInstance(Context context, String name) {
            return new SPStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }
    }
}
