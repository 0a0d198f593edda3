/*
 * Drives hardware features through JNI calls and one file-writing helper: touch and GPS modes are
 * chosen by mapping public values to private native command codes, while the hot-swap, warm-swap,
 * charging and USB-path methods mostly return the native int result directly. The hot-swap state
 * is also written as text to a device node and kept in a file whose location depends on the model
 * from DeviceInfo.ModelInfo. The capacity constants are shared with DeviceInfo.isWarmSwapDevice,
 * which treats HOTSWAP_CAPACITY_INVALID as no swap battery present.
 */
package com.veldazo.system.hardware;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.SyncFailedException;

public class HardwareControl {
    public static final String TYPE_DEFAULT = "Default";
    public static final String TYPE_GLOVE = "Glove";
    public static final String TYPE_RAIN = "Rain";
    public static final String TYPE_FINGER = "Finger";
    public static final String TYPE_PROTECTOR_DEFAULT = "ProtectorDefault";
    public static final String TYPE_PROTECTOR_GLOVE = "ProtectorGlove";
    public static final int DEFAULT_DATA = 0;
    /**
     * Private command codes for native_ctrl_touch; setTouchMode maps each public TYPE_ string to
     * one of them.
     */
    private static final int DEFAULT_TOUCH_CONFIG = 501;
    private static final int GLOVE_TOUCH_CONFIG = 502;
    private static final int RAIN_TOUCH_CONFIG = 503;
    private static final int FINGER_TOUCH_CONFIG = 508;
    private static final int PROTECTOR_DEFAULT_TOUCH_CONFIG = 506;
    private static final int PROTECTOR_GLOVE_TOUCH_CONFIG = 507;
    /**
     * Commands for native_ctrl_gps, selected by setGPSConfig from its boolean.
     */
    private static final int GPS_POWER_ON_CONFIG = 601;
    private static final int GPS_POWER_OFF_CONFIG = 602;

    /**
     * Device node into which setHotSwapShutdown and setHotSwapEnabled write "0", "1" or "2".
     */
    private static final String HOTSWAP_CONFIG_PATH = "/dev/hotswap";
    /**
     * Stored copies of the on/off flag; setHotSwapEnabled uses the backup path for EF501 and
     * EF501_APQ and the data path for every other model.
     */
    private static final String HOTSWAP_FILE_IN_BACKUP = "/backup/hotswap";
    private static final String HOTSWAP_FILE_IN_DATA = "/data/hotswap/data";
    private static final String TAG = "HardwareControl";
    public static final int HOTSWAP_NOT_INSTALLED = 0;
    public static final int HOTSWAP_NORMAL_MODE = 1;
    public static final int HOTSWAP_DEVCHECK_MODE = 2;
    public static final int HOTSWAP_CAPACITY_CUTOFF  = 0;
    public static final int HOTSWAP_CAPACITY_LOW    = 1;
    public static final int HOTSWAP_CAPACITY_MIDDLE  = 2;
    public static final int HOTSWAP_CAPACITY_HIGH   = 3;
    /**
     * Compared against the power service's capacity in DeviceInfo.isWarmSwapDevice to decide
     * whether a swap battery is present.
     */
    public static final int HOTSWAP_CAPACITY_INVALID = 4;
    public static final int HOTSWAP_TIMEOUT_CAPACITY_2 = 60;
    public static final int HOTSWAP_TIMEOUT_CAPACITY_3 = 120;

    /**
     * Routing values produced by getUsbPathControl; setUsbPathControl passes its argument to the
     * native layer as is.
     */
    public static final int USB_TYPEC_ONLY           = 0;
    public static final int USB_CRADLE_ONLY          = 1;
    public static final int USB_TYPEC_VIA_HUB        = 2;
    public static final int USB_CRADLE_VIA_HUB       = 3;
    public static final int MODEM_TO_HUB             = 4;
    public static final int MODEM_TO_DEBUG           = 5;

    public static boolean isHotSwapEnable(){
        // Only mode 1 counts as enabled; the not-installed and device-check modes both give false.
        return (native_get_hotswap_status() == HOTSWAP_NORMAL_MODE) ? true : false;
    }

    public static int enableHotSwap(boolean enable){
        if (enable){
            return native_hotswap_hotswap_enable();
        }else{
            return native_hotswap_hotswap_disable();
        }
    }

    public static int getHotSwapBatteryCapacity(){
        return native_get_hotswap_bat_capacity();
    }

    public static int isHotSwapBatChgEnable(){
        return native_hotswap_hotswap_bat_chg_status();
    }

    public static int getHotSwapBatterymVoltage(){
        return native_hotswap_hotswap_bat_voltage();
    }

    public static int enableWarmSwap(boolean enable){
        if (enable){
            return native_warmswap_enable();
        }else{
            return native_warmswap_disable();
        }
    }

    /**
     * Sets the touch panel mode; unknown modes fall back to the default mode.
     * @param mode one of the TYPE_* values
     */
    public static int setTouchMode(String mode) {
        // mode must not be null, since equals is called on it; matching is case-sensitive, so
        // "glove" gets the default config.
        if (mode.equals(TYPE_DEFAULT)) {
            return native_ctrl_touch(DEFAULT_TOUCH_CONFIG);
        } else if (mode.equals(TYPE_GLOVE)) {
            return native_ctrl_touch(GLOVE_TOUCH_CONFIG);
        } else if (mode.equals(TYPE_RAIN)) {
            return native_ctrl_touch(RAIN_TOUCH_CONFIG);
        } else if (mode.equals(TYPE_FINGER)) {
            return native_ctrl_touch(FINGER_TOUCH_CONFIG);
        } else if (mode.equals(TYPE_PROTECTOR_DEFAULT)) {
            return native_ctrl_touch(PROTECTOR_DEFAULT_TOUCH_CONFIG);
        } else if (mode.equals(TYPE_PROTECTOR_GLOVE)) {
            return native_ctrl_touch(PROTECTOR_GLOVE_TOUCH_CONFIG);
        } else {
            return native_ctrl_touch(DEFAULT_TOUCH_CONFIG);
        }
    }

    /**
     * Switches the GPS power config.
     * @param enable True or false
     */
    public static int setGPSConfig(boolean enable) {
        return enable ? native_ctrl_gps(GPS_POWER_ON_CONFIG) : native_ctrl_gps(GPS_POWER_OFF_CONFIG);
    }

    public static int setHotSwapShutdown(int state){
        // States 1 and 2 are written as they are and any other value as "0", for example 5 writes
        // "0"; writeValue reports nothing back, so the method returns -1 in every case.
        writeValue(HOTSWAP_CONFIG_PATH, state == 1?"1":state == 2?"2":"0");
        return -1;
    }

    public static int setHotSwapEnabled(int state){
        // Same state mapping as setHotSwapShutdown for the device node.
        writeValue(HOTSWAP_CONFIG_PATH, state == 1?"1":state == 2?"2":"0");

        int modelType = DeviceInfo.ModelInfo.getModel();
        if (modelType == DeviceInfo.ModelInfo.EF501
         || modelType == DeviceInfo.ModelInfo.EF501_APQ){
            // The stored flag keeps only on or off: state 2 writes "2" to the node above but "0"
            // here.
            writeValue(HOTSWAP_FILE_IN_BACKUP, state == 1?"1":"0");
        }else{
            writeValue(HOTSWAP_FILE_IN_DATA, state == 1?"1":"0");
        }
        return -1;
    }

    public static int getHotSwapMode(){
        return native_get_hotswap_mode();
    }

    public static int getBatteryChemicalCapacity(){
        return native_get_batt_cap();
    }

    public static int isHotswapRunning(){
        return native_is_hotswap_running();
    }

    /**
     * charging restriction
     * @param enabled
     * @param mode restriction level passed to the native layer
     * @return native result, or 1 when not enabled
     */
    public static int RestrictedCharging(boolean enabled, int mode) {
        // Both branches overwrite the -1, and mode is not passed on at all when enabled is false.
        int ret=-1;
        if(enabled) {
            ret = native_restricted_charging(mode);
        }else {
            ret=1;
        }
        return ret;
    }

    public static int setUsbPathControl(int mode) {
        return native_usb_path_control(mode);
    }

    public static int getUsbPathControl() {
        // Indexed by the native status: status 3 yields USB_TYPEC_VIA_HUB (2), status 4
        // USB_CRADLE_ONLY (1), status 7 USB_CRADLE_VIA_HUB (3), and statuses 0-2, 5 and 6
        // USB_TYPEC_ONLY (0).
        int[] upcMode = {USB_TYPEC_ONLY, USB_TYPEC_ONLY,
                USB_TYPEC_ONLY, USB_TYPEC_VIA_HUB,
                USB_CRADLE_ONLY, USB_TYPEC_ONLY,
                USB_TYPEC_ONLY, USB_CRADLE_VIA_HUB};

        int runMode = -1;
        int status = native_get_upc_mode();

        // A negative native status leaves runMode at -1, which matches none of the USB constants.
        if(status >= 0) {
            runMode = upcMode[status];
        }

        return runMode;
    }

    /**
     * JNI entry points; most public wrappers above return their int results directly.
     */
    private native static int native_ctrl_touch(int command);
    private native static int native_ctrl_gps(int command);

    private native static int native_hotswap_hotswap_enable();
    private native static int native_hotswap_hotswap_disable();
    private native static int native_hotswap_hotswap_bat_chg_status();
    private native static int native_hotswap_hotswap_bat_voltage();
    private native static int native_get_hotswap_status();
    private native static int native_get_hotswap_bat_capacity();
    private native static int native_warmswap_enable();
    private native static int native_warmswap_disable();
    private native static int native_get_hotswap_mode();
    private native static int native_is_hotswap_running();
    private native static int native_get_batt_cap();
    private native static int native_restricted_charging(int mode);
    private native static int native_usb_path_control(int mode);
    private native static int native_get_upc_mode();


    /**
     * Overwrites fileName with value: creates one missing parent directory level and the file if
     * needed, then truncates it and writes the string's bytes in the platform default charset.
     * Failures are only logged, never thrown, so callers cannot tell whether the write took
     * effect.
     */
    private static void writeValue(String fileName,String value) {
        FileOutputStream fos = null;
        File file = new File(fileName);
        try {
            // mkdir creates only the immediate parent; if a higher directory is absent, the later
            // steps fail and the failure is logged.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file, false);
            fos.write(value.getBytes());
            fos.flush();
        } catch (FileNotFoundException e) {
            Log.w(TAG, "file " + fileName + " not found: " + e);
        } catch (SyncFailedException e) {
            Log.w(TAG, "file " + fileName + " sync failed: " + e);
        } catch (IOException e) {
            Log.w(TAG, "IOException trying to sync " + fileName + ": " + e);
        } catch (RuntimeException e) {
            Log.w(TAG, "exception while syncing file: ", e);
        } finally {
            if (fos != null) {
                try {
                    // Logged whenever the stream was opened, which by itself does not show that
                    // the write succeeded.
                    Log.w(TAG, "file " + fileName + ": " + value);
                    fos.close();
                } catch (IOException e) {
                    Log.w(TAG, "IOException while closing synced file: ", e);
                } catch (RuntimeException e) {
                    Log.w(TAG, "exception while closing file: ", e);
                }
            }
        }
    }
}
