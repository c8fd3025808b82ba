/*
 * Reads the app's own package name and manifest versionName from a Context.
 */
package com.galrabex.lib_base;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static String getPackName(Context context) {
        return context.getPackageName();
    }

    /**
     * The manifest's versionName, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
