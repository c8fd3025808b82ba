package com.galrabex.lib_base;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through one reused Toast, so a new message replaces the one on screen.
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(Context context, CharSequence message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
