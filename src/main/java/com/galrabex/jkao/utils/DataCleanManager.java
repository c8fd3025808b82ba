/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * the external one too. Sizes come from a recursive sum of file lengths and are shown in KB up to
 * TB. Clearing walks the same trees depth-first and keeps both cache roots.
 */
package com.galrabex.jkao.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, which getFolderSize counts as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory. Its
            // result is not checked, so the walk goes on past anything it cannot remove.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Bytes as "0K", "12.5KB", "3.25MB", "1.1GB" or "2TB" (two decimals at most). */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes shows "0K"; 512 bytes is 0.5 KB.
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // Divides until the value is under 1024 or TB is reached, e.g. 3407872 bytes is 3328 KB,
        // which becomes 3.25 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half up to two places, drops trailing zeros and prints without an exponent, so
        // 2.00 becomes "2" and 1000 stays "1000" rather than "1E+3".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
                + units[unit];
    }
}
