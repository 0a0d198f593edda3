/*
 * An Android service that starts and ends a device log capture through LogManager and is also
 * reachable by binding. onStartCommand first checks free space in the log directory and refuses to
 * start below 400 MB, showing a toast and sending a "ui.update" local broadcast. It also returns
 * early if logging already runs or the intent is null. Otherwise it hands the LoggerConfiguration
 * extra to LoggingThread, which turns the config flags into logcat options, starts capture,
 * broadcasts "ui.update" and writes system properties. Bound clients use LocalBinder to stop
 * logging, clear the directory, send logs or make a bug report. All of these use the logManager
 * made in onCreate.
 */
package com.mivivik.logging;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoggingService extends Service {
    public static final String DATE_TIME_FORMAT = "yyyyMMddHHmmss";
    public static final String INTENT_KEY_CONFIG = "log.config";

    private static final String TAG = "LoggingService";
    /**
     * 400 × 1024 × 1024 = 419,430,400 bytes. This is computed in int arithmetic and still fits
     * below 2^31.
     */
    private static final long MIN_SPACE = 400 * 1024 * 1024;
    private static final int MSG_TOAST = 100;

    private final IBinder mBinder = new LocalBinder();

    private PreferenceAccess preferenceAccess;

    public LoggingService() {
        Log.d(TAG, "LoggingService Constructor!");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "LoggingService Created!");
        super.onCreate();

        logManager = new LogManager();
        preferenceAccess = new PreferenceAccess(getApplicationContext());

        mediaScanner = MediaScanner.newInstance(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        LoggerConfiguration config;
        long bytes_available;
        String logDir = getLogDirectory();
        // START_STICKY is returned on every path. The system may then restart the service with a
        // null intent, which the check below turns into a no-op.
        int ret = START_STICKY;

        StatFs stat = new StatFs(logDir);
        bytes_available = stat.getAvailableBytes();
        Log.d(TAG, "bytesAvailable=" + (bytes_available / 1024.0 / 1024.0) + " MB");

        if (bytes_available < MIN_SPACE) {
            // The message goes through mainHandler, whose handleMessage shows msg.obj as a long
            // toast.
            mainHandler.obtainMessage(MSG_TOAST, "No free space on storage...")
                    .sendToTarget();
            Intent noSpaceintent = new Intent(LogFragment.ACTION_UI_UPDATE);
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(noSpaceintent);
            return ret;
        }

        // The space check runs before this, so the low-space warning appears even while a capture
        // is already running.
        if (logManager.isLogRunning() || intent == null) return ret;

        if (preferenceAccess.isNotificationEnabled()) {
            logManager.notifyLoggingNotification(getApplicationContext());
        }
        config = intent.getParcelableExtra(INTENT_KEY_CONFIG);

        // start the logging thread
        LoggingThread loggingThread = new LoggingThread(config);
        loggingThread.start();

        return ret;
    }

    public String getLogDirectory() {
        return logManager.getLogDirectory();
    }

    public void clearLogDirectory() {
        clearDirectory(new File(getLogDirectory()));
    }

    /**
     * Deletes in post-order because File.delete fails on a non-empty directory. For a plain file
     * listFiles returns null and the file is simply deleted. The log directory itself is removed
     * too.
     */
    private boolean clearDirectory(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                clearDirectory(f);
            }
        }
        return folder.delete();
    }

    public void sendLogFile() {
        String logDir = getLogDirectory();
        logManager.sendLogFile(getApplicationContext(), logDir);
    }

    public void generateBugReport() {
        String logDir = getLogDirectory();
        // The timestamp pattern yields 14 digits from year to seconds, giving a name like
        // bugreport_<14 digits>.log in the log directory root.
        String bugreportFilename = logDir + File.separator + "bugreport_" + new SimpleDateFormat(DATE_TIME_FORMAT).format(new Date()) + ".log";
        logManager.generateBugReport(bugreportFilename);
    }

    public void stopLogging(boolean shouldStopBtmonitor) {
        // Each stop makes a new subfolder, named by timestamp, under the log directory, and the
        // captured files are moved into it.
        String logDir = getLogDirectory() + '/' + new SimpleDateFormat(DATE_TIME_FORMAT).format(new Date());
        Log.d(TAG, "logDirPath : " + logDir);

        try {
            logManager.dismissLoggingNotification(getApplicationContext());
            // stopLogcat runs before moveLogFiles, so capture has ended before its files are
            // moved.
            logManager.stopLogcat();
            logManager.moveLogFiles(logDir);
            if (shouldStopBtmonitor) {
                // On API 28+ the snoop log goes into a bluetooth folder inside the session folder.
                // Older releases write a timestamped btsnoop_hci file in the log directory root
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    logManager.copySnoopLog(logDir + "/bluetooth");
                } else {
                    String snoopLogFilename = getLogDirectory() + File.separator + "btsnoop_hci_" + new SimpleDateFormat(DATE_TIME_FORMAT).format(new Date()) + ".log";
                    logManager.copySnoopLog(snoopLogFilename);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        mediaScanner.mediaScanning(logDir);
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, so toasts
     * are shown on that thread.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TOAST:
                    Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Does the capture setup off the calling thread. The configuration must be non-null, since
     * every flag is read from it.
     */
    private class LoggingThread extends Thread {
        LoggerConfiguration configuration;

        LoggingThread(LoggerConfiguration configurationarg) {
            configuration = configurationarg;
        }

        @Override
        public void run() {
            String logDir = getLogDirectory();

            List<String> logcatOption = new ArrayList<>();

            if (configuration.isKernelOn()) {
                logcatOption.add("kernel");
            }

            if (configuration.isLogcatMainOn()) {
                logcatOption.add("main");
            }

            if (configuration.isLogcatEventOn()) {
                logcatOption.add("event");
            }

            if (configuration.isLogcatRadioOn()) {
                logcatOption.add("radio");
            }

            if (configuration.isLogcatTcpDumpOn()) {
                logcatOption.add("tcpdump");
            }

            if (configuration.isBluetoothOn()) {
                // Snoop logging is switched on before logcat starts. The adapter itself is enabled
                // only at the end of run.
                logManager.enableBtHciSnoopLog(getApplicationContext(), true);
            }

            if (configuration.isModemOn()) {
                logcatOption.add("modem");
            }

            //Logcat start
            logManager.startLogcat(logcatOption);

            // SEND broadcast to UI
            Intent intent = new Intent(LogFragment.ACTION_UI_UPDATE);
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(intent);

            // write SYSTEM PROPERTY
            String systemPropFilename = logDir + File.separator + "property_" + new SimpleDateFormat(DATE_TIME_FORMAT).format(new Date()) + ".prop";
            logManager.writeSystemProperty(systemPropFilename);

            if (configuration.isBluetoothOn()) {
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                Log.d(TAG, "[BT]#3.bt enable");
                mBluetoothAdapter.enable();
            }
        }
    }

    private MediaScanner mediaScanner;

    /**
     * Gives clients in the same process direct access to this service instance. getService is
     * package-private.
     */
    public class LocalBinder extends Binder {
        LoggingService getService() {
            return LoggingService.this;
        }
    }

    private LogManager logManager;
}
