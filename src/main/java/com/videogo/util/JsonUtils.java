/*
 * Wraps one shared Gson instance, which is thread-safe, to write objects as JSON and read them
 * back.
 */
package com.videogo.util;

import com.google.gson.Gson;

/**
 * JSON through Gson: toJson writes, fromJson reads.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static Object fromJson(String json, Class<?> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
