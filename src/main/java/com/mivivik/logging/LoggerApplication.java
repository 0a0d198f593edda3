/*
 * Sets up process-wide state when the app starts. It stores itself as the static context that
 * LogManager reads in its constructor, and on O and later creates the high-importance notification
 * channel under LogManager's channel id. It then starts StorageObserverService unless LoggerUtils
 * reports that it is already running.
 */
package com.mivivik.logging;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

public class LoggerApplication extends Application {
    private static Context globalContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this assignment runs, getGlobalContext returns null.
        globalContext = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(LogManager.NOTIFICATION_CHANNEL_ID, "log channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Logging");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 100, 200});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }

        if (!LoggerUtils.isMyServiceRunning(this, StorageObserverService.class)) {
            startService(new Intent(this, StorageObserverService.class));
        }
    }

    public static Context getGlobalContext() {
        return globalContext;
    }

}
