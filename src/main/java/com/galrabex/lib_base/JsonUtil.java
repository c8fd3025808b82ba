/*
 * Converts maps and objects to JSON text, and JSON back to a given class, all through one shared
 * Gson.
 */
package com.galrabex.lib_base;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON through Gson (null values are left out).
 */
public class JsonUtil {

    /**
     * A Gson instance is thread-safe, so one is shared by all calls.
     */
    private static final Gson GSON = new Gson();

    public static String map2Json(Map<String, ?> map) {
        return GSON.toJson(map);
    }

    public static String obj2json(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T json2obj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
