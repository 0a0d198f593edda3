/*
 * Restarts background work after the device boots or this app is updated. On boot it checks
 * whether logging is still running and notifications are enabled in preferences, posts the logging
 * notification if both hold, and starts StorageObserverService. On a package replacement it starts
 * the service only when the replaced package is this app; any other action is ignored.
 */
package com.mivivik.logging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IntentReceiver extends BroadcastReceiver {
    private static final String TAG = "IntentReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Receive broadcast action=" + intent.getAction());
        String action = intent.getAction();
        if (!action.equals("android.intent.action.PACKAGE_REPLACED")) {
            if (action.equals("android.intent.action.BOOT_COMPLETED")) {
                LogManager logManager = new LogManager();
                boolean isRunning = logManager.isLogRunning();
                boolean isNotiOn = new PreferenceAccess(context.getApplicationContext()).isNotificationEnabled();
                if (isRunning && isNotiOn) {
                    logManager.notifyLoggingNotification(context.getApplicationContext());
                }
                startStorageService(context);
                return;
            }
            return;
        }
        String currentPackagename = context.getApplicationContext().getPackageName();
        Log.d(TAG, "PackageName: " + currentPackagename);
        // Package replacement broadcasts arrive for every updated package, so the intent data is
        // matched against this app's package name before acting.
        if (!intent.getData().toString().contains(currentPackagename)) {
            return;
        }
        startStorageService(context);
    }

    /**
     * Starts the service only when LoggerUtils.isMyServiceRunning reports it is not running, so
     * repeated broadcasts do not start it twice.
     */
    private void startStorageService(Context context) {
        if (!LoggerUtils.isMyServiceRunning(context, StorageObserverService.class)) {
            Intent serviceIntent = new Intent(context.getApplicationContext(), StorageObserverService.class);
            context.getApplicationContext().startService(serviceIntent);
        }
    }
}
