/*
 * Stand-in for the handheld's native hardware layer behind HardwareControl's JNI methods. The
 * device's library drives the touch panel, GPS, hot-swap battery, charger and USB switch; this
 * Robolectric shadow (named in robolectric.properties) keeps that device state in memory. Battery
 * readings come from properties, as the PowerManager stand-in reads the hot-swap capacity.
 */
package com.veldazo.device;

import android.os.SystemProperties;

import com.veldazo.system.hardware.HardwareControl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Arrays;
import java.util.List;

@Implements(HardwareControl.class)
public class NativeHardwareLayer {
    private static final List<Integer> TOUCH_COMMANDS = Arrays.asList(501, 502, 503, 506, 507, 508);
    /** The switch's status for each routing mode 0..3, as the device reports it back. */
    private static final int[] USB_STATUS = {0, 4, 3, 7};

    private static int touchCommand;
    private static boolean gpsOn;
    private static boolean hotSwapEnabled;
    private static boolean warmSwapEnabled;
    private static int chargingMode;
    private static int usbStatus;

    static {
        reset();
    }

    @Resetter
    public static void reset() {
        touchCommand = 501;
        gpsOn = false;
        hotSwapEnabled = false;
        warmSwapEnabled = false;
        chargingMode = 0;
        usbStatus = -1;
    }

    /** The touch panel's current command, for the host to see what setTouchMode sent. */
    public static int touchCommand() { return touchCommand; }
    public static boolean gpsOn() { return gpsOn; }
    public static boolean warmSwapEnabled() { return warmSwapEnabled; }
    public static int chargingMode() { return chargingMode; }

    private static int capacity() {
        return SystemProperties.getInt("vendor.hotswap.capacity", HardwareControl.HOTSWAP_CAPACITY_INVALID);
    }

    /** Hot-swap is on and a swap battery is in. */
    private static int hotSwapBatteryActive() {
        return hotSwapEnabled && capacity() != HardwareControl.HOTSWAP_CAPACITY_INVALID ? 1 : 0;
    }

    @Implementation
    protected static int native_ctrl_touch(int command) {
        if (!TOUCH_COMMANDS.contains(command)) return -1;
        touchCommand = command;
        return 0;
    }

    @Implementation
    protected static int native_ctrl_gps(int command) {
        if (command != 601 && command != 602) return -1;
        gpsOn = command == 601;
        return 0;
    }

    @Implementation
    protected static int native_hotswap_hotswap_enable() { hotSwapEnabled = true; return 0; }
    @Implementation
    protected static int native_hotswap_hotswap_disable() { hotSwapEnabled = false; return 0; }
    @Implementation
    protected static int native_hotswap_hotswap_bat_chg_status() { return hotSwapBatteryActive(); }
    @Implementation
    protected static int native_hotswap_hotswap_bat_voltage() { return SystemProperties.getInt("vendor.hotswap.voltage", 0); }
    @Implementation
    protected static int native_get_hotswap_status() { return hotSwapEnabled ? 1 : 0; }
    @Implementation
    protected static int native_get_hotswap_bat_capacity() { return capacity(); }
    @Implementation
    protected static int native_warmswap_enable() { warmSwapEnabled = true; return 0; }
    @Implementation
    protected static int native_warmswap_disable() { warmSwapEnabled = false; return 0; }
    @Implementation
    protected static int native_get_hotswap_mode() { return native_get_hotswap_status(); }
    @Implementation
    protected static int native_is_hotswap_running() { return hotSwapBatteryActive(); }
    @Implementation
    protected static int native_get_batt_cap() { return SystemProperties.getInt("vendor.battery.chemical_capacity", 0); }
    @Implementation
    protected static int native_restricted_charging(int mode) { chargingMode = mode; return 0; }

    @Implementation
    protected static int native_usb_path_control(int mode) {
        if (mode < 0 || mode >= USB_STATUS.length) return -1;
        usbStatus = USB_STATUS[mode];
        return 0;
    }

    @Implementation
    protected static int native_get_upc_mode() { return usbStatus; }
}
