package com.galrabex.jkao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain SharedPreferences store for the flags read before the SDKs (MMKV among them) are started,
 * such as the privacy agreement and the last permission request time.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "jkao_sp";
    private final SharedPreferences mSp;

    private SharedPreferencesUtil(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Cheap: the platform caches the preferences file, so no instance is kept here. */
    public static SharedPreferencesUtil getInstance(Context context) {
        return new SharedPreferencesUtil(context);
    }

    public boolean getBooleanSP(String key) {
        return mSp.getBoolean(key, false);
    }

    public void putBooleanSP(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public long getLongSP(String key) {
        return mSp.getLong(key, 0L);
    }

    /** Stores a String, Boolean, Integer, Long or Float under its own type; other values as text. */
    public void putSP(String key, Object value) {
        SharedPreferences.Editor editor = mSp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
