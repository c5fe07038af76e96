package com.oblatix.devicemgt.advancedsetting;

/**
 * Reads the values a screen was opened with.
 */
public interface DataParser {
    String getString(String key);
}
