/*
 * Stores values in MMKV's default instance, either as JSON text through JsonUtil or as typed
 * values chosen by the runtime type of the value. Reads must use the same key and a matching type:
 * JSON writes pair with getJsonData and a class, and typed writes pair with getData and a default
 * of the same type.
 */
package com.galrabex.jkao.utils;

import android.util.Log;

import com.galrabex.lib_base.EmptyUtil;
import com.galrabex.lib_base.JsonUtil;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

/**
 * 用户数据存储到MMKV
 */
public class MMKVUtil {

    public static <T> void putJsonData(String key, T t) {
        // A null value writes nothing, so any earlier value under the key stays.
        if (t == null) return;
        String json = JsonUtil.obj2json(t);
        Log.e("111","存储string======    "+json);
        MMKV.defaultMMKV().encode(key, json);
    }

    public static <T> T getJsonData(String key, Class<T> clazz) {
        String Json = MMKV.defaultMMKV().decodeString(key);
        Log.e("111","获取存储string======    "+Json);
        if (EmptyUtil.isEmpty(Json)) return null;
        // Strings shorter than three characters count as absent, so a stored "{}" or "[]" returns
        // null instead of an empty object.
        if (Json.length() < 3)return null;
        T t = JsonUtil.json2obj(Json, clazz);
        return t;
    }

    public static void putData(String key, Object object) {
        if (object == null) return;
        MMKV mmkv = MMKV.defaultMMKV();
        // Types not listed below, such as Short or Character, are skipped without storing
        // anything; a Set is stored as a set of strings.
        if (object instanceof Set) {//set类型
            mmkv.encode(key, (Set<String>) object);
        } else if (object instanceof String) {//String类型
            mmkv.encode(key, (String) object);
        } else if (object instanceof Integer) {
            mmkv.encode(key, (int) object);
        } else if (object instanceof Boolean) {
            mmkv.encode(key, (boolean) object);
        } else if (object instanceof Float) {
            mmkv.encode(key, (float) object);
        } else if (object instanceof Long) {
            mmkv.encode(key, (long) object);
        } else if (object instanceof Double) {
            mmkv.encode(key, (double) object);
        }
    }

    public static Object getData(String key, Object defaultObject) {
        MMKV mmkv = MMKV.defaultMMKV();
        // The default's runtime type picks the decoder, and the default is returned when the key
        // is missing: getData("k", 0) returns an Integer.
        if (defaultObject instanceof String) {
            return mmkv.decodeString(key, (String) defaultObject);
        } else if (defaultObject instanceof HashSet) {
            return mmkv.decodeStringSet(key, (Set<String>) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mmkv.decodeInt(key, (int) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mmkv.decodeBool(key, (boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mmkv.decodeFloat(key, (float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mmkv.decodeLong(key, (long) defaultObject);
        } else if (defaultObject instanceof Double) {
            return mmkv.decodeDouble(key, (double) defaultObject);
        } else {
            // Thrown for a null default or any type not handled above.
            throw new RuntimeException("The default value defaultObject not be null," + "you must define Class type");
        }
    }

}
