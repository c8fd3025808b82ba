package com.galrabex.jkao.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Device ids sent to the servers, each as a 32-character lower-case MD5 hex string.
 */
public class DeviceIdUtils {

    private static final String KEY_UNIQUE_ID = "DEVICE_UNIQUE_ID";

    /** MD5 of Settings.Secure.ANDROID_ID (of "" when the device gives none). */
    @SuppressLint("HardwareIds")
    public static String getAndroidIdMd5(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return md5(androidId == null ? "" : androidId);
    }

    /** MD5 of a random UUID made on first use and kept for this installation. */
    public static synchronized String getUniqueIdIdMd5(Context context) {
        android.content.SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences("jkao_device", Context.MODE_PRIVATE);
        String id = sp.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return md5(id);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
