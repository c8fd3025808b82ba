/*
 * Posts a low-priority notification with the app's label and a fixed text. Tapping it launches the
 * app's launcher activity and dismisses it. The id is fixed, so each call replaces the earlier
 * notification rather than adding one.
 */
package com.galrabex.jkao.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The app's notification channel and its plain "running" notification, which opens the app.
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "jkao_background";
    private static final int NOTIFICATION_ID = 1001;

    public static void showNotifiction(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is required from Android 8 on. Creating an existing channel again leaves
            // its settings as they are.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
                    NotificationManager.IMPORTANCE_LOW));
        }
        // Falls back to a system sync icon when the application has no icon (0).
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_sync)
                .setContentTitle(appName)
                .setContentText("正在后台运行")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require a mutability
            // flag, so older versions pass 0.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, flags));
        }
        // Without the notification permission (Android 13 on) the system drops it quietly.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
