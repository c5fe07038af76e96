package com.oblatix.devicemgt.advancedsetting;

/**
 * A small key-value store.
 */
public interface KVStore {
    int getInt(String key, int defValue);

    void put(String key, int value);
}
