package com.videogo.util;

import com.google.gson.Gson;

/**
 * JSON through Gson: a(Object) writes, a(String, Class) reads.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String a(Object object) {
        return GSON.toJson(object);
    }

    public static Object a(String json, Class<?> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
