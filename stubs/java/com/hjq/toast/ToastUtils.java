// Stand-in for Toaster (com.hjq.toast), not served by any registry here: shows a plain android.widget.Toast on the main thread once init has been called.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** Shows text as a short toast; does nothing before init or for null text. */
    public static void show(CharSequence text) {
        final Application application = sApplication;
        if (application == null || text == null) {
            return;
        }
        Runnable toast = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
