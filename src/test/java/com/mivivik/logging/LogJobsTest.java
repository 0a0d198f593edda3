package com.mivivik.logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemProperties;
import android.preference.PreferenceManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;

import com.veldazo.logger.LoggerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app's jobs, driven from MainActivity with the logger service stand-in registered as the host's part. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class LogJobsTest {
    /**
     * Gives each test a fresh folder that is removed afterwards, so sessions and zips never leak
     * between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Capture writes here: tests drop "main" into it and expect it inside the session folder after
     * a stop. It is not under tmp, which is why tearDown clears it.
     */
    private final File deviceLogs = new File(LogManager.LOG_DIRECTORY);
    private Application app;
    private File logDir;
    private LoggerManager logger;
    private ServiceController<LoggingService> service;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        logDir = tmp.newFolder("deviceLog");
        // commit writes synchronously, so the folder is already set when LogManager and the
        // fragments read KEY_DIR_PATH.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(SettingFragment.KEY_DIR_PATH, logDir.getPath()).commit();
        // 1 << 20 blocks of 4096 bytes is 4 GiB total, free and available, so the space check
        // passes. startRefusesOnLowSpace lowers it to 10 blocks.
        ShadowStatFs.registerStats(logDir, 1 << 20, 1 << 20, 1 << 20);
        // The fixed folder may not exist on the host; capture, tearDown and deleteOldLog all need
        // it present.
        deviceLogs.mkdirs();
    }

    @After
    public void tearDown() throws Exception {
        // Deletes each entry one level deep. listFiles would be null without the folder, so
        // deleteOldLogRemovesTheLowestNumberedMainLog makes it again in its finally block.
        for (File f : deviceLogs.listFiles()) {
            f.delete();
        }
    }

    /**
     * Without the logger service, logger stays null and no "logger_service" exists, so the app
     * falls back to writing system properties.
     */
    private void open(boolean withLoggerService) {
        if (withLoggerService) {
            logger = new LoggerManager();
            ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("logger_service", logger);
        }
        // The service is built here rather than by the system so tests can deliver start commands
        // to this same instance.
        service = Robolectric.buildService(LoggingService.class).create();
        // Makes the activity's bindService connect to this controller's binder, so the activity
        // and start() talk to one LoggingService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LoggingService.class), service.get().onBind(null));
        activity = Robolectric.setupActivity(MainActivity.class);
        // Drops whatever was started while the activity was being set up, so getNextStartedService
        // in start() returns only the intent from the Start click.
        shadowOf(app).clearStartedServices();
    }

    /**
     * Valid only while the log screen is shown: after opening settings, content_main holds a
     * SettingFragment instead.
     */
    private LogFragment logFragment() {
        return (LogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private Button button(int id) {
        return activity.findViewById(id);
    }

    /**
     * Checks the switches by key, as a user tap would, so the fragment sees the same types it
     * reads on Start.
     */
    private void tick(String... keys) {
        for (String key : keys) {
            ((SwitchPreference) logFragment().findPreference(key)).setChecked(true);
        }
    }

    /**
     * Tries up to 500 times, sleeping 10 ms each, for about 5 s. Idling the main looper between
     * tries runs results posted by background work. The final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks Start and hands the started intent to the service, as the system would. */
    private void start() throws InterruptedException {
        button(R.id.buttonStart).performClick();
        // Robolectric only records startService, so the intent is taken from the record and
        // delivered by hand with start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        service.withIntent(started).startCommand(0, 1);
        // Start turns disabled once the UI has synced to the running state, which marks the start
        // as finished.
        waitFor(() -> !button(R.id.buttonStart).isEnabled());
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void startRunsCaptureThroughTheLoggerService() throws Exception {
        open(true);
        tick("log.main", "log.radio");
        start();
        assertTrue(logger.isLoggerStarted());
        // main and radio map to logger types 1 and 3, in tick order, matching the mapping checked
        // in loggerTypesMapBackToTheirCommands.
        assertArrayEquals(new int[] {1, 3}, logger.getLogTypes());
        assertTrue(button(R.id.buttonStop).isEnabled());
        assertNotNull(shadowOf(notifications()).getNotification(LogManager.NOTIFICATION_ID));
        // The property_ dump is written in the background, so the test waits for exactly one such
        // file.
        waitFor(() -> logDir.list((d, n) -> n.startsWith("property_")).length == 1);
    }

    @Test
    public void startWithoutTheLoggerServiceWritesTheProperties() throws Exception {
        open(false);
        tick("log.main", "log.kernel");
        start();
        // Without the logger service, the start is recorded in properties. The command property
        // lists kernel before main, yet getLogCommand reads them back as main then kernel.
        assertEquals("1", SystemProperties.get(LogManager.PROPERTY_LOG_STATE));
        assertEquals("kernel,main", SystemProperties.get(LogManager.PROPERTY_LOG_COMMAND));
        assertEquals(Arrays.asList("main", "kernel"), new LogManager().getLogCommand());
    }

    @Test
    public void startRefusesWithNothingTickedOrBluetoothWithoutMain() {
        open(true);
        // First refusal: nothing ticked. Second: bluetooth ticked without main. In both cases no
        // service start is recorded and the logger stays stopped.
        button(R.id.buttonStart).performClick();
        assertEquals("Please select the log type and try again", ShadowToast.getTextOfLatestToast());
        tick("log.bluetooth");
        button(R.id.buttonStart).performClick();
        assertEquals("Please check the Main to verify bluetooth and try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(logger.isLoggerStarted());
    }

    @Test
    public void startRefusesOnLowSpace() {
        open(true);
        // 100 blocks with 10 free is 40 KiB of space, which is too little. The command is sent
        // straight to the service, with no button click.
        ShadowStatFs.registerStats(logDir, 100, 10, 10);
        service.withIntent(new Intent()).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No free space on storage...", ShadowToast.getTextOfLatestToast());
        assertFalse(logger.isLoggerStarted());
    }

    @Test
    public void stopMovesTheLogsAndTheSnoopLog() throws Exception {
        File snoop = tmp.newFile("btsnoop_hci.log");
        Files.write(snoop.toPath(), "hci".getBytes());
        // The snoop file is found through this property. After stop its bytes must appear under
        // the session's bluetooth folder.
        SystemProperties.set("persist.bluetooth.btsnooppath", snoop.getPath());
        open(true);
        tick("log.main", "log.bluetooth");
        start();
        // Ticking bluetooth switched the snoop mode to full as part of the start.
        assertEquals("full", DeviceUtil.getSnoopMode());
        Files.write(new File(deviceLogs, "main").toPath(), "log".getBytes());

        button(R.id.buttonStop).performClick();
        // The click's own syncUI may enable Start before the stop task ends; its spinner closes after.
        waitFor(() -> button(R.id.buttonStart).isEnabled() && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(logger.isLoggerStarted());
        assertFalse(button(R.id.buttonStop).isEnabled());
        assertNull(shadowOf(notifications()).getNotification(LogManager.NOTIFICATION_ID));
        // Stop makes exactly one session folder under logDir, holding the capture moved from
        // deviceLogs.
        File[] sessions = logDir.listFiles(File::isDirectory);
        assertEquals(1, sessions.length);
        assertTrue(new File(sessions[0], "main").exists());
        assertEquals("hci", new String(Files.readAllBytes(new File(sessions[0], "bluetooth/btsnoop_hci.log").toPath())));
        // Moved files are passed to the media scanner, which Robolectric records as saved paths.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(sessions[0], "main").getAbsolutePath()));
    }

    @Test
    public void clearDeletesTheLogDirectory() throws Exception {
        new File(logDir, "old.log").createNewFile();
        open(true);
        button(R.id.buttonClear).performClick();
        // Clear only deletes after the confirm dialog's positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(logDir, "old.log").exists());
    }

    @Test
    public void sendZipsAndSharesThroughTheFileProvider() throws Exception {
        Files.write(new File(logDir, "main").toPath(), "log".getBytes());
        open(true);
        button(R.id.buttonSendLog).performClick();
        // Zipping runs in the background, so the chooser activity appears later.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, and its stream Uri must come from the app's
        // FileProvider authority.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mivivik.logging.fileprovider", uri.getAuthority());
        assertTrue(new File(logDir, LogManager.ZIP_FILE_NAME).length() > 0);
    }

    @Test
    public void bugReportWritesTheCommandOutput() throws Exception {
        open(true);
        button(R.id.buttonBugreport).performClick();
        waitFor(() -> "Generating Bugreport complete".equals(ShadowToast.getTextOfLatestToast()));
        // The report name is bugreport_ followed by exactly 14 digits and .log, and only one may
        // exist.
        File[] reports = logDir.listFiles((d, n) -> n.matches("bugreport_\\d{14}\\.log"));
        assertEquals(1, reports.length);
        assertTrue(reports[0].length() > 0);
    }

    @Test
    public void bugReportAndSendFinishWhenTheServiceIsGone() throws Exception {
        open(true);
        // Simulates losing the LoggingService by calling the first recorded connection's
        // disconnect callback directly.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        button(R.id.buttonBugreport).performClick();
        waitFor(() -> "Generating Bugreport complete".equals(ShadowToast.getTextOfLatestToast()));
        button(R.id.buttonSendLog).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With the service gone, both jobs end with their dialogs closed and nothing written to
        // logDir, neither a report nor a zip.
        assertEquals(0, logDir.list().length);
    }

    @Test
    public void settingsOpenFromTheMenuAndBackReturns() {
        open(true);
        // The menu item swaps content_main to SettingFragment, and idling runs that transaction.
        shadowOf(activity).clickMenuItem(R.id.settingItem);
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        SwitchPreference streaming = settings.findPreference(SettingFragment.KEY_KERNEL_STREAMING);
        assertTrue(streaming.callChangeListener(true));
        assertTrue(logger.getKernelStreaming());
        assertEquals("1.2.4", settings.findPreference(SettingFragment.KEY_VERSION).getSummary());

        ListPreference all = settings.findPreference("bt.level.all");
        // Setting "bt.level.all" to 5 copies the level to the stack entry and to its persist
        // property.
        assertTrue(all.callChangeListener("5"));
        assertEquals("5", ((ListPreference) settings.findPreference("bt.level.stack")).getValue());
        assertEquals("5", SystemProperties.get("persist.vendor.bluetooth.log.level.stack"));

        // Back must bring the LogFragment back into content_main.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logFragment() != null);
    }

    @Test
    public void kernelStreamingIsHiddenWithoutTheLoggerService() {
        // With no logger service, the kernel streaming switch is removed from the screen entirely.
        open(false);
        shadowOf(activity).clickMenuItem(R.id.settingItem);
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertNull(settings.findPreference(SettingFragment.KEY_KERNEL_STREAMING));
    }

    @Test
    public void receiverRestartsTheNotificationAndStorageObserver() {
        // State "1" is what a running capture leaves. After boot, the receiver must restore the
        // notification and start StorageObserverService.
        SystemProperties.set(LogManager.PROPERTY_LOG_STATE, "1");
        shadowOf(app).clearStartedServices(); // the application's own start of the observer
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications()).getNotification(LogManager.NOTIFICATION_ID));
        assertEquals(StorageObserverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A replaced package that is not this app starts nothing. Only this app's own package
        // restarts the observer.
        new IntentReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.other.app")));
        assertNull(shadowOf(app).getNextStartedService());
        new IntentReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    /** Runs one pass of the observer's poll with the data partition holding availableBytes. */
    private void observeStorage(long availableBytes) throws Exception {
        // For example, 200 MiB divided by 4096 gives 51200 blocks.
        int blocks = (int) (availableBytes / 4096); // ShadowStatFs counts 4096-byte blocks
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, blocks, blocks);
        // Reflection installs a LogManager and calls the private handleStorage once, so one poll
        // runs without the observer's thread.
        StorageObserverService observer = Robolectric.buildService(StorageObserverService.class).create().get();
        Field field = StorageObserverService.class.getDeclaredField("logManager");
        field.setAccessible(true);
        field.set(observer, new LogManager());
        Method handle = StorageObserverService.class.getDeclaredMethod("handleStorage", int.class);
        handle.setAccessible(true);
        handle.invoke(observer, 0);
    }

    @Test
    public void storageObserverDeletesOldLogsThenStopsWhenCritical() throws Exception {
        open(true);
        tick("log.main");
        start();
        for (String name : new String[] {"main", "main.1", "main.2"}) {
            new File(deviceLogs, name).createNewFile();
        }
        // At 200 MiB free, only the rotated main.1 and main.2 are deleted and capture keeps
        // running.
        observeStorage(200L << 20);
        assertArrayEquals(new String[] {"main"}, deviceLogs.list());
        assertTrue(logger.isLoggerStarted());

        // At 50 MiB free, the observer stops the capture, clears the notification and moves the
        // logs into one session folder.
        observeStorage(50L << 20);
        assertFalse(logger.isLoggerStarted());
        assertNull(shadowOf(notifications()).getNotification(LogManager.NOTIFICATION_ID));
        File[] sessions = logDir.listFiles(File::isDirectory);
        assertEquals(1, sessions.length);
        assertTrue(new File(sessions[0], "main").exists());
    }

    @Test
    public void deleteOldLogRemovesTheLowestNumberedMainLog() throws Exception {
        // Each file's content is its own name, so a file's size equals its name's length.
        for (String name : new String[] {"main", "main.10", "main.3", "radio.1"}) {
            Files.write(new File(deviceLogs, name).toPath(), name.getBytes());
        }
        // Rotations are compared by number, so main.3 goes before main.10, and radio.1 is not a
        // main log. The 6 returned equals the size of main.3.
        assertEquals(6, new LogManager().deleteOldLog());
        assertFalse(new File(deviceLogs, "main.3").exists());
        assertTrue(new File(deviceLogs, "main.10").exists());

        tearDown();
        // With the folder removed, deleteOldLog returns 0. The finally block makes the folder
        // again for tearDown.
        assertTrue(deviceLogs.delete());
        try {
            assertEquals(0, new LogManager().deleteOldLog());
        } finally {
            deviceLogs.mkdirs();
        }
    }

    private static List<Thread> pollingThreads() {
        List<Thread> threads = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Keeps live threads whose class is nested in StorageObserverService, as recognised by
            // the "$" after its name.
            if (t.isAlive() && t.getClass().getName().startsWith(StorageObserverService.class.getName() + "$")) {
                threads.add(t);
            }
        }
        return threads;
    }

    @Test
    public void storageObserverPollsOnOneThreadUntilDestroyed() throws Exception {
        // Threads left by earlier tests are listed first and subtracted, so only this observer's
        // thread is counted.
        List<Thread> before = pollingThreads();
        ServiceController<StorageObserverService> observer = Robolectric.buildService(StorageObserverService.class).create();
        // Two start commands must still leave only one new polling thread.
        observer.startCommand(0, 1);
        observer.startCommand(0, 2);
        List<Thread> started = pollingThreads();
        started.removeAll(before);
        assertEquals(1, started.size());
        observer.destroy();
        // destroy must end the thread, which is given up to 5 s to finish.
        started.get(0).join(5000);
        assertFalse(started.get(0).isAlive());
    }

    @Test
    public void logDirectoryFallsBackToTheDefaultWhenUnusable() throws Exception {
        // A path under a plain file can never be made into a folder, so LogManager falls back to
        // DIR_LOG_DEFAULT.
        String unusable = tmp.newFile("plain").getPath() + "/logs";
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(SettingFragment.KEY_DIR_PATH, unusable).commit();
        assertEquals(LogManager.DIR_LOG_DEFAULT, new LogManager().getLogDirectory());
    }

    @Test
    public void loggerTypesMapBackToTheirCommands() {
        open(true);
        List<String> commands = Arrays.asList("main", "radio", "event", "kernel", "modem", "tcpdump");
        new LogManager().startLogcat(commands);
        // The types are main 1, radio 3, event 2, kernel 4, modem 5 and tcpdump 6, and
        // getLogCommand maps them back in the same order.
        assertArrayEquals(new int[] {1, 3, 2, 4, 5, 6}, logger.getLogTypes());
        assertEquals(commands, new LogManager().getLogCommand());
    }
}
