/*
 * Puts a string on the system clipboard as plain text with no label, replacing the current primary
 * clip, and logs it.
 */
package com.galrabex.jkao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copy(Context context, String data) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText(null, data);
        LogUtils.d("PushHelper", "data: "+data);
        manager.setPrimaryClip(cd);
    }

}
