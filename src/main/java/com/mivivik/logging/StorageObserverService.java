/*
 * A background service that checks free space on the data partition every 30 seconds while logging
 * runs, and acts in two tiers. Below 100 MB it dismisses the notification, stops capture and moves
 * the current logs into a timestamped folder. Below 400 MB it deletes old logs through LogManager
 * and checks again, up to MAX_HANDLE_COUNT more times. Each onStartCommand builds a new LogManager;
 * the first starts the polling thread, which runs until onDestroy interrupts it. Binding is refused.
 */
package com.mivivik.logging;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.util.Log;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StorageObserverService extends Service {
    private static final String TAG = StorageObserverService.class.getSimpleName();
    /**
     * 1000 × 30 = 30,000 ms between checks.
     */
    private static final long INTERVAL = 1000 * 30;
    public static final long DATA_SIZE_LEFT_THRESHOLD = 400 * 1024 * 1024;
    public static final long DATA_SIZE_LEFT_CRITICAL = 100 * 1024 * 1024;
    public static final int MAX_HANDLE_COUNT = 20;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logManager = new LogManager();
        if (pollingThread == null) {
            pollingThread = new PollingThread();
            pollingThread.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (pollingThread != null) {
            pollingThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * The poll thread passes 0 and each retry adds one. Counts 0 through 20 are handled and 21
     * returns, so each poll makes at most 21 cleanup passes.
     */
    private void handleStorage(int count) {
        if (count > MAX_HANDLE_COUNT) {
            Log.e(TAG, "We tried enough");
            return;
        }
        long availableSize = getAvailableSize();
        Log.d(TAG, "availableSize=" + availableSize);
        // The critical tier is tested first, so below 100 MB no deletion is tried and capture is
        // stopped instead.
        if (availableSize < DATA_SIZE_LEFT_CRITICAL) {
            Log.e(TAG, "Critical State! Lack of storage. Stopping logger");
            logManager.dismissLoggingNotification(getApplicationContext());
            logManager.stopLogcat();
            String logDir = logManager.getLogDirectory() + '/' + new SimpleDateFormat(LoggingService.DATE_TIME_FORMAT).format(new Date());
            logManager.moveLogFiles(logDir);
        } else if (availableSize < DATA_SIZE_LEFT_THRESHOLD) {
            Log.w(TAG, "Remove old log File");
            logManager.deleteOldLog();

            // Recursion happens only if deleting old logs did not bring space back above 400 MB.
            if (getAvailableSize() < DATA_SIZE_LEFT_THRESHOLD) {
                handleStorage(++count);
            }
        }
    }

    private long getAvailableSize() {
        // Uses the partition of Environment.getDataDirectory(). For example, 4096-byte blocks ×
        // 102,400 free blocks = 419,430,400 bytes. That equals the threshold exactly, so it is not
        // treated as low.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class PollingThread extends Thread {
        @Override
        public void run() {
            Log.d(TAG, "Start StorageObserverService");
            // The loop ends when onDestroy interrupts it, and the first check comes 30 seconds
            // after start.
            while (true) {
                try {
                    Thread.sleep(INTERVAL);
                } catch (InterruptedException e) {
                    return;
                }
                if (!logManager.isLogRunning()) {
                    continue;
                }
                try {
                    // Exceptions are caught here so one failed pass does not end the polling
                    // thread.
                    handleStorage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Assigned in onStartCommand and read by the polling thread.
     */
    private LogManager logManager;

    /**
     * Started by the first onStartCommand, so later starts add no second poll.
     */
    private PollingThread pollingThread;
}
