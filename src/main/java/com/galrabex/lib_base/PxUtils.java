/*
 * Converts dp to px and back with the display density. Adding 0.5 before the int cast rounds the
 * result, so 10dp at density 2.75 gives 28.
 */
package com.galrabex.lib_base;

import android.content.Context;

public class PxUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
