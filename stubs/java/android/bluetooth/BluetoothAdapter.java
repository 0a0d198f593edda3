/*
 * Stand-in for the handheld's android.bluetooth.BluetoothAdapter. At compile time it holds the
 * members the app calls; inside the host's framework copy only the three vendor methods below
 * are added to the real adapter, which keeps everything else.
 */
package android.bluetooth;

import android.os.SystemProperties;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class BluetoothAdapter {
    public static final String ACTION_STATE_CHANGED = "android.bluetooth.adapter.action.STATE_CHANGED";
    public static final String EXTRA_STATE = "android.bluetooth.adapter.extra.STATE";
    public static final int ERROR = Integer.MIN_VALUE;

    public static BluetoothAdapter getDefaultAdapter() {
        throw new UnsupportedOperationException("compile-time stand-in");
    }

    public boolean enable() {
        throw new UnsupportedOperationException("compile-time stand-in");
    }

    public boolean disable() {
        throw new UnsupportedOperationException("compile-time stand-in");
    }

    public boolean isEnabled() {
        throw new UnsupportedOperationException("compile-time stand-in");
    }

    /** Vendor: turns the HCI snoop log on or off. */
    public boolean configHciSnoopLog(boolean enable) {
        SystemProperties.set("persist.bluetooth.btsnoopenable", Boolean.toString(enable));
        return true;
    }

    /** Vendor: copies the current HCI snoop log to destination, a .log file or else a folder. */
    public boolean copySnoopLogFile(String destination) {
        File snoop = new File(SystemProperties.get("persist.bluetooth.btsnooppath", "/data/misc/bluetooth/logs/btsnoop_hci.log"));
        File target = new File(destination);
        if (!destination.endsWith(".log")) {
            target.mkdirs();
            target = new File(target, snoop.getName());
        }
        try {
            Files.copy(snoop.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Vendor: sets the log level (0 none .. 6 verbose) of one Bluetooth log category. */
    public boolean setBluetoothLogLevel(int level, String category) {
        if (level < 0 || level > 6 || category == null || category.isEmpty()) {
            return false;
        }
        SystemProperties.set("persist.vendor.bluetooth.log.level." + category, Integer.toString(level));
        return true;
    }
}
