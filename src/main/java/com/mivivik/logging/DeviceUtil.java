/*
 * Reads and writes Android system properties for device identity and Bluetooth snoop logging, and
 * decides from the model code whether modem logging is offered. Each identity getter picks the
 * vendor-prefixed key on API level 26 and above and the older key below it, returning an empty
 * string when the property is unset.
 */
package com.mivivik.logging;

import android.os.Build;
import android.os.SystemProperties;

public class DeviceUtil {
    public static final int ERROR = -1;
    /**
     * Model codes are single characters compared as strings against the value of the model
     * property.
     */
    public static final String MODEL_EF401 = "3";
    public static final String MODEL_EF401_APQ = "7";
    public static final String MODEL_EF501 = "1";
    public static final String MODEL_EF501_APQ = "4";
    public static final String MODEL_EF501_MIMO = "5";
    public static final String MODEL_EF550 = "a";
    public static final String MODEL_EK430 = "c";
    public static final String MODEL_HF450 = "9";
    public static final String MODEL_HF550 = "8";
    public static final String MODEL_RP350 = "2";
    public static final String MODEL_RT080 = "0";
    public static final String MODEL_VF550 = "6";
    public static final String MODEL_VX500 = "b";
    public static final String PROP_A10_SNOOP_MODE = "persist.bluetooth.btsnooplogmode";
    public static final String PROP_A9_BOARD = "ro.vendor.bluebird.hardware.board";
    public static final String PROP_A9_MODEL = "ro.vendor.bluebird.hardware.model";
    public static final String PROP_A9_SNOOP_ENABLE = "persist.bluetooth.btsnoopenable";
    public static final String PROP_A9_TYPE = "ro.vendor.bluebird.hardware.type";
    public static final String PROP_BOARD = "ro.bluebird.hardware.board";
    public static final String PROP_MODEL = "ro.bluebird.hardware.model";
    public static final String PROP_TYPE = "ro.bluebird.hardware.type";

    public static String getModel() {
        return SystemProperties.get(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PROP_A9_MODEL : PROP_MODEL, "");
    }

    public static String getBoard() {
        return SystemProperties.get(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PROP_A9_BOARD : PROP_BOARD, "");
    }

    public static String getType() {
        return SystemProperties.get(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PROP_A9_TYPE : PROP_TYPE, "");
    }

    /**
     * Falls back to the text false when unset; values are stored as the strings true or false by
     * setSnoopEnable.
     */
    public static String getSnoopEnable() {
        return SystemProperties.get(PROP_A9_SNOOP_ENABLE, Boolean.toString(false));
    }

    public static void setSnoopEnable(boolean isOn) {
        SystemProperties.set(PROP_A9_SNOOP_ENABLE, Boolean.toString(isOn));
    }

    /**
     * An unset property reads as an empty string, which LogFragment checks for.
     */
    public static String getSnoopMode() {
        return SystemProperties.get(PROP_A10_SNOOP_MODE, "");
    }

    /**
     * The input is stored as given, with no check on its value.
     */
    public static void setSnoopMode(String input) {
        SystemProperties.set(PROP_A10_SNOOP_MODE, input);
    }

    /**
     * Returns true only for codes 4, 6, 7, 8, 9 and a, which are EF501_APQ, VF550, EF401_APQ,
     * HF550, HF450 and EF550; an unset model reads as an empty string and gives false.
     */
    public static boolean isSupportModemLog() {
        String model = getModel();
        switch (model) {
            case MODEL_EF501_APQ:
            case MODEL_VF550:
            case MODEL_EF401_APQ:
            case MODEL_HF550:
            case MODEL_HF450:
            case MODEL_EF550:
                return true;
            default:
                return false;
        }
    }
}
