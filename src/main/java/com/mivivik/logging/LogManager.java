/*
 * Controls device logging from one helper. It starts, stops and queries log capture through the
 * LoggerManager system service when the constructor finds one, and otherwise by writing the log
 * state and command system properties. It also turns the Bluetooth HCI snoop log on or off and
 * copies it, in ways that differ by platform version. It dumps system properties and a bug report
 * to files, trims the oldest rotated main log, zips the log folder with the WLAN log folder for a
 * send chooser, and posts or cancels the ongoing logging notification. The only instance state is
 * the optional service handle and a ZipUtils helper, and the start, stop and query methods pick
 * their path by whether that handle is null.
 */
package com.mivivik.logging;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.veldazo.logger.LoggerManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class LogManager {

    private static final String TAG = "LogManager";

    private static final String PROPERTY_DMESG = "sys.dmesg.restrict";
    private static final String PROPERTY_KMSG = "sys.kmsg.restrict";
    private static final String PROPERTY_SAVE_LOG = "sys.kmsg.dump";
    /**
     * Platform O and later use the vendor-prefixed key and older builds use the key without it.
     * The state and command keys are read or written only in the branches taken when no
     * LoggerManager service exists.
     */
    public static final String PROPERTY_LOG_STATE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
            "persist.vendor.bluebird.logger.state" : "persist.bluebird.logger.state";
    public static final String PROPERTY_LOG_COMMAND = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
            "persist.vendor.bluebird.logger.cmd" : "persist.bluebird.logger.cmd";

    /**
     * Root of the property-driven log output; moveLogFiles moves this folder and deleteOldLog
     * scans it for rotated main files.
     */
    public static final String LOG_DIRECTORY = "/data/logger";
    public static final String LOG_MAIN_FILE = "/data/logger/main";
    public static final String LOG_RADIO_FILE = "/data/logger/radio";
    public static final String LOG_EVENT_FILE = "/data/logger/event";
    public static final String LOG_KERNEL_FILE = "/data/logger/kernel";
    public static final String LOG_TCPDUMP_FILE = "/data/logger/tcpdump";
    public static final String LOG_MODEM_DIR = "/data/logger/modem";

    public static final String CMD_LOG_MAIN = "main";
    public static final String CMD_LOG_RADIO = "radio";
    public static final String CMD_LOG_EVENT = "event";
    public static final String CMD_LOG_KERNEL = "kernel";
    public static final String CMD_LOG_TCPDUMP = "tcpdump";
    public static final String CMD_LOG_MODEM = "modem";

    public static final String WLAN_LOG_FILE_DIR = "/sdcard/wlan_logs";

    public static final String FILE_NAME_SYSTEM_PROPERTY = "property";
    public static final String FILE_NAME_BUG_REPORT = "bugreport";

    /**
     * String values kept in the log state property; isLogRunning treats any value other than "0"
     * as running.
     */
    public static final String LOG_STATE_ON = "1";
    public static final String LOG_STATE_OFF = "0";

    public static final String DIR_LOG_DEFAULT = "/sdcard/deviceLog";
    public static final String ZIP_FILE_NAME = "DeviceLog.zip";

    public static final String LOG_FILE_NAME_BASE_MAIN = "log_main";
    public static final String LOG_FILE_NAME_BASE_RADIO = "log_radio";
    public static final String LOG_FILE_NAME_BASE_EVENT = "log_event";
    public static final String LOG_FILE_NAME_BASE_KERNEL = "log_kernel";
    public static final String LOG_FILE_NAME_BASE_BLUETOOTH = "log_bluetooth";
    public static final String LOG_FILE_NAME_BASE_TCPDUMP = "log_tcpdump";
    public static final String LOG_FILE_NAME_BASE_MODEM = "log_wwan";
    public static final String LOG_FILE_NAME_BASE_WIFI = "log_wifi";


    public static final String BLUETOOTH_LOG_DIR_PATH = "/bluetooth";
    public static final String BLUETOOTH_LOG_FILE_NAME = "btsnoop_hci";
    /**
     * Snoop log location used on Lollipop MR1 and earlier, where copySnoopLog copies the file
     * itself.
     */
    public static final String BLUETOOTH_LOG_FILE_PATH_L = "/sdcard/" + BLUETOOTH_LOG_FILE_NAME + ".log";
    public static final String BLUETOOTH_LOG_FILE_PATH = "/data/misc/bluetooth/logs/" + BLUETOOTH_LOG_FILE_NAME + ".log";
    public static final String BLUETOOTH_BTSNOOP_ENABLE_PROPERTY = "persist.bluetooth.btsnoopenable";

    /**
     * Secure setting that receives 1 or 0 next to the adapter call on Lollipop through N MR1.
     */
    public static final String BLUETOOTH_HCI_LOG = "bluetooth_hci_log";

    private static final int BUGREPORT_BUFFER_SIZE = 1024 * 4;

    /**
     * Trace level values 0 through 6; setBluetoothLogLevel passes its level to the adapter as
     * given.
     */
    public static final int BT_TRACE_LEVEL_NONE = 0;
    public static final int BT_TRACE_LEVEL_ERROR = 1;
    public static final int BT_TRACE_LEVEL_WARNING = 2;
    public static final int BT_TRACE_LEVEL_API = 3;
    public static final int BT_TRACE_LEVEL_EVENT = 4;
    public static final int BT_TRACE_LEVEL_DEBUG = 5;
    public static final int BT_TRACE_LEVEL_VERBOSE = 6;


    /**
     * Recipient list placed in EXTRA_EMAIL of the share intent that sendLogFile builds.
     */
    public static final String[] BLUEBIRD_EMAIL = {"logs@vendor.example"};
    /**
     * Shared by notifyLoggingNotification and dismissLoggingNotification, so the cancel targets
     * the notification that was posted.
     */
    public static final int NOTIFICATION_ID = 47394;
    /**
     * Sleep step in milliseconds for enableBluetoothSync; BT_WAIT_TIMEOUT below is 5 seconds.
     */
    private static final long WAIT_INTERVAL = 50L;
    private static final long BT_WAIT_TIMEOUT = 1000 * 5L;

    /**
     * Handle to the logger system service. It stays null when the service is absent, and the
     * logging calls then fall back to system properties.
     */
    private LoggerManager loggerManager;
    private static final int LOG_BUFFER_SIZE = 512;
    private static final String TCPDUMP_BINARY_PATH = "/system/bin/tcpdump";
    private ZipUtils zipUtils = new ZipUtils();
    /**
     * Must equal the channel id that LoggerApplication creates on O and later, because the
     * notification is posted to that channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "Logging notification";

    /**
     * Looks the service up by name through the application context, so LoggerApplication.onCreate
     * must already have run. A failed cast or any other exception is logged and leaves
     * loggerManager null.
     */
    public LogManager() {
        try {
            loggerManager = (LoggerManager) LoggerApplication.getGlobalContext().getSystemService("logger_service");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Runs getprop and copies its output line by line into fileName, replacing any existing file.
     * Any failure is printed and the caller is not told.
     */
    public void writeSystemProperty(String fileName) {
        try {
            Process process = Runtime.getRuntime().exec("getprop");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));

            String line;
            while ((line = reader.readLine()) != null) {
                writer.write(line);
                writer.newLine();
            }

            reader.close();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lollipop through N MR1 call the adapter directly and store the choice in a secure setting as
     * 1 or 0. Every other version, older or newer, writes "true" or "false" to the btsnoop
     * property instead.
     */
    public void enableBtHciSnoopLog(Context context, boolean purposeState) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Log.d(TAG, "[BT]#2.enableBtHciSnoopLog=" + purposeState);

        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.LOLLIPOP:
            case Build.VERSION_CODES.LOLLIPOP_MR1:
            case Build.VERSION_CODES.M:
            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                bluetoothAdapter.configHciSnoopLog(purposeState);
                Settings.Secure.putInt(context.getContentResolver(), BLUETOOTH_HCI_LOG, purposeState ? 1 : 0);
                break;
            default:
                SystemProperties.set(BLUETOOTH_BTSNOOP_ENABLE_PROPERTY, Boolean.toString(purposeState));
                break;
        }
    }

    /**
     * Asks the adapter to enable or disable and returns false at once if the request is refused.
     * Otherwise it sleeps in 50 ms steps, stops after timeout milliseconds, and finally reports
     * whether isEnabled matches purposeState.
     */
    private boolean enableBluetoothSync(boolean purposeState, long timeout) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean adapterResult;

        if (purposeState) {
            adapterResult = bluetoothAdapter.enable();
        } else {
            adapterResult = bluetoothAdapter.disable();
        }

        Log.d(TAG, "adapterResult=" + adapterResult);

        if (!adapterResult) {
            return false;
        }

        long startTime = System.currentTimeMillis();

        while (bluetoothAdapter.isEnabled() != purposeState) {
            try {
                Thread.sleep(WAIT_INTERVAL);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (System.currentTimeMillis() - startTime > timeout) {
                Log.d(TAG, "BT wait timeout!");
                break;
            }
        }
        Log.d(TAG, "BT purposeState=" + purposeState + " State=" + bluetoothAdapter.isEnabled());
        return bluetoothAdapter.isEnabled() == purposeState;
    }

    /**
     * On Lollipop MR1 and earlier the snoop file is copied from its sdcard path with FileUtils,
     * and an IOException is only printed. Later versions have the adapter write the copy to
     * destination.
     */
    public void copySnoopLog(String destination) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try (FileInputStream in = new FileInputStream(new File(BLUETOOTH_LOG_FILE_PATH_L));
                 FileOutputStream out = new FileOutputStream(new File(destination))) {
                FileUtils.copy(in, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothAdapter.copySnoopLogFile(destination);
    }

    /**
     * Catching Throwable rather than Exception means errors thrown by the adapter call, not only
     * exceptions, come back as false.
     */
    public boolean setBluetoothLogLevel(int callerLevel, String file) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        boolean result = false;

        try {
            result = bluetoothAdapter.setBluetoothLogLevel(callerLevel, file);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    /**
     * A null or empty config does nothing. With the service, each command is mapped to its numeric
     * type and passed to startLogger. Without it, the commands are joined with commas, so [main,
     * kernel] becomes "main,kernel", and written to the command property between forcing the state
     * off and then on.
     */
    public void startLogcat(List<String> config) {
        int startResult;
        if (config == null || config.isEmpty()) {
            return;
        }

        if (loggerManager != null) {
            startResult = loggerManager.startLogger(commandToLogTypes(config));
            Log.d(TAG, "startResult = " + startResult);
        } else {
            // Forcing the state off first means the later switch to on is always a change from
            // off, even when logging was already running.
            if (SystemProperties.get(PROPERTY_LOG_STATE, LOG_STATE_OFF).equals(LOG_STATE_ON)) {
                SystemProperties.set(PROPERTY_LOG_STATE, LOG_STATE_OFF);
            }

            StringBuffer sb = new StringBuffer();

            int size = config.size();
            for (int i = 0; i < size; i++) {
                sb.append(config.get(i));

                if (i != size - 1) {
                    sb.append(",");
                }
            }

            SystemProperties.set(PROPERTY_LOG_COMMAND, sb.toString());

            if (!SystemProperties.get(PROPERTY_LOG_STATE, LOG_STATE_OFF).equals(LOG_STATE_ON)) {
                SystemProperties.set(PROPERTY_LOG_STATE, LOG_STATE_ON);
            }
        }
    }

    /**
     * Keeps the list's order and length; a command with no mapping leaves -1 in its slot.
     */
    private int[] commandToLogTypes(List<String> commandList) {
        int returnValue[] = new int[commandList.size()];
        int i = 0;
        for (String command : commandList) {
            returnValue[i++] = commandToLogType(command);
        }

        return returnValue;
    }

    // Log type ids as used by LoggerManager
    private int commandToLogType(String command) {

        // Unknown strings fall through to -1. getLogCommandFromType is the inverse, so the two
        // switches must change together; for example radio maps to 3 and 3 maps back to radio.
        switch (command) {
            case CMD_LOG_MAIN:
                return 1;
            case CMD_LOG_RADIO:
                return 3;
            case CMD_LOG_EVENT:
                return 2;
            case CMD_LOG_KERNEL:
                return 4;
            case CMD_LOG_MODEM:
                return 5;
            case CMD_LOG_TCPDUMP:
                return 6;
        }

        return -1;
    }

    /**
     * With the service it asks the service directly. Otherwise any state property value other than
     * "0" counts as running, and an unset property reads as "0".
     */
    public boolean isLogRunning() {
        if (loggerManager != null) {
            return loggerManager.isLoggerStarted();
        }
        return !SystemProperties.get(PROPERTY_LOG_STATE, LOG_STATE_OFF).equals(LOG_STATE_OFF);
    }

    /**
     * Without the service, stopping only sets the state property to "0" and leaves the command
     * property as it was.
     */
    public void stopLogcat() {
        if (loggerManager != null) {
            loggerManager.stopLogger();
        } else {
            SystemProperties.set(PROPERTY_LOG_STATE, LOG_STATE_OFF);
        }
    }

    /**
     * Returns false and does nothing when no service is present, so callers can tell the request
     * was not applied.
     */
    public boolean enableKernelStreaming(boolean enabled) {
        if (loggerManager != null) {
            loggerManager.enableKernelStreaming(enabled);
            return true;
        }

        return false;
    }

    public boolean getKernelStreamingMode() {
        if (loggerManager != null) {
            return loggerManager.getKernelStreaming();
        }
        return false;
    }

    /**
     * True exactly when the constructor obtained the logger service.
     */
    public boolean isLoggerSupportV2() {
        return loggerManager != null;
    }

    /**
     * With the service, each reported type is turned back into its command, and unknown types
     * become empty strings. Without it, the command property is searched by substring, so each
     * known command appears at most once and in the order main, kernel, radio, tcpdump, event,
     * modem, whatever order was stored.
     */
    public List<String> getLogCommand() {
        List<String> list = new ArrayList<>();

        if (loggerManager != null) {
            int[] logTypes = loggerManager.getLogTypes();

            for (int type : logTypes) {
                list.add(getLogCommandFromType(type));
            }

        } else {
            String dataString = SystemProperties.get(PROPERTY_LOG_COMMAND);

            if (dataString.contains(CMD_LOG_MAIN)) {
                list.add(CMD_LOG_MAIN);
            }
            if (dataString.contains(CMD_LOG_KERNEL)) {
                list.add(CMD_LOG_KERNEL);
            }
            if (dataString.contains(CMD_LOG_RADIO)) {
                list.add(CMD_LOG_RADIO);
            }
            if (dataString.contains(CMD_LOG_TCPDUMP)) {
                list.add(CMD_LOG_TCPDUMP);
            }
            if (dataString.contains(CMD_LOG_EVENT)) {
                list.add(CMD_LOG_EVENT);
            }
            if (dataString.contains(CMD_LOG_MODEM)) {
                list.add(CMD_LOG_MODEM);
            }
        }

        return list;
    }

    /**
     * Support is judged only by whether the tcpdump binary exists at its system path.
     */
    public boolean isSupportTcpDump() {
        File tcpdumpFile = new File(TCPDUMP_BINARY_PATH);
        return tcpdumpFile.exists();
    }

    /**
     * Failures from LoggerUtils.move are printed and swallowed, so the caller gets no signal.
     */
    public void moveLogFiles(String destination) {
        try {
            LoggerUtils.move(new File(LOG_DIRECTORY), new File(destination));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes the lowest-numbered rotated main log and returns its size in bytes, or 0 when no
     * file qualifies. The number is the text after the last dot: with main.3 and main.10 present,
     * 3 < 10, so main.3 is removed. Names without a number that parses, such as plain main, are
     * skipped by the empty catch.
     */
    public long deleteOldLog() {
        File directory = new File(LOG_DIRECTORY);
        int minVersion = Integer.MAX_VALUE;
        File targetFile = null;
        int version;
        long returnValue = 0;
        File[] logFiles = directory.listFiles();
        if (logFiles == null) {
            return returnValue;
        }

        for (File files : logFiles) {
            String logName = files.getName();

            if (logName.startsWith("main")) {
                try {
                    version = Integer.parseInt(logName.substring(logName.lastIndexOf(".") + 1));
                    if (minVersion > version) {
                        minVersion = version;
                        targetFile = files;
                    }
                } catch (Exception e) {

                }
            }
        }

        if (targetFile != null) {
            // The size is read before the delete and returned whether or not the delete succeeds.
            returnValue = targetFile.length();
            targetFile.delete();
        }

        return returnValue;
    }

    /**
     * Streams the standard output of the bugreport command into destination in 4 KB chunks and
     * blocks until the command closes that output. Errors are only printed.
     */
    public void generateBugReport(String destination) {
        try (OutputStream outputStream = new FileOutputStream(new File(destination))) {
            Process process = Runtime.getRuntime().exec("bugreport");
            try (InputStream inputStream = process.getInputStream()) {
                byte[] buffer = new byte[BUGREPORT_BUFFER_SIZE];
                int readSize;

                while ((readSize = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, readSize);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zips each top-level entry of directory and of the WLAN log folder into DeviceLog.zip inside
     * directory. The archive is shared only when zipping succeeds, through a content URI from the
     * app's FileProvider, with read permission granted to the receiver.
     */
    public void sendLogFile(Context context, String directory) {
        String zipFilePath = directory + File.separator + ZIP_FILE_NAME;
        List<File> sourceFiles = new ArrayList<File>();

        File f = new File(directory);
        if (f.exists()) {
            for (File file : f.listFiles()) {
                sourceFiles.add(file);
            }
        }

        File[] wlanLogFiles = new File(WLAN_LOG_FILE_DIR).listFiles();
        if (wlanLogFiles != null) {
            for (File file : wlanLogFiles) {
                sourceFiles.add(file);
            }
        }

        if (zipUtils.zipFiles(sourceFiles, zipFilePath)) {
            // getUriForFile accepts only an authority registered for a FileProvider and a file
            // inside that provider's configured paths; otherwise it throws
            // IllegalArgumentException.
            Uri zipUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", new File(zipFilePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("vnd.android.cursor.dir/email");
            intent.putExtra(Intent.EXTRA_EMAIL, BLUEBIRD_EMAIL);
            intent.putExtra(Intent.EXTRA_STREAM, zipUri);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Log");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
            // activity.
            context.startActivity(Intent.createChooser(intent, "Send log").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    /**
     * Posts an ongoing notification, which the user cannot swipe away, that opens MainActivity
     * when tapped. On O and later it is bound to the channel created in LoggerApplication.
     */
    public void notifyLoggingNotification(Context context) {
        Notification.Builder notificationBuilder = new Notification.Builder(context.getApplicationContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        notificationBuilder.setContentTitle("Device Logger");
        notificationBuilder.setContentText("Logging is started");
        notificationBuilder.setSmallIcon(R.drawable.settings);
        notificationBuilder.setOngoing(true);

        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    public void dismissLoggingNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Returns the preferred directory and creates it if missing. If it cannot be read or written,
     * or any step throws, including for a null preference path, the default sdcard folder is
     * returned without being checked or created.
     */
    public String getLogDirectory() {
        PreferenceAccess preferenceAccess = new PreferenceAccess(LoggerApplication.getGlobalContext());
        String returnValue = preferenceAccess.getLogDirectory();

        try {
            File f = new File(returnValue);
            if (!f.exists()) {
                f.mkdirs();
            }

            if (!f.canRead() || !f.canWrite()) {
                returnValue = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            returnValue = null;
        }

        if (returnValue == null) {
            returnValue = DIR_LOG_DEFAULT;
        }

        return returnValue;
    }

    // Log type ids as used by LoggerManager
    private String getLogCommandFromType(int logType) {
        // Unknown ids give an empty string, which getLogCommand adds to its list unchanged.
        switch (logType) {
            case 1:
                return CMD_LOG_MAIN;
            case 3:
                return CMD_LOG_RADIO;
            case 2:
                return CMD_LOG_EVENT;
            case 5:
                return CMD_LOG_MODEM;
            case 4:
                return CMD_LOG_KERNEL;
            case 6:
                return CMD_LOG_TCPDUMP;
            default:
                return "";
        }
    }
}
