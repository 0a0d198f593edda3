/*
 * Static helpers that check the SIM operator and device conditions, and send audit broadcasts to
 * the package in EMERGENCY_MDM_PACKAGE. isPsLteDevice requires model checks to pass and that
 * package to be installed, and sendDisallowBroadcast sends a subject and description to that
 * package.
 */
package com.veldazo.system.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.veldazo.system.hardware.DeviceInfo;

public class RedBirdUtils {
    private static final String TAG = "RedBirdUtils";
    private static final String EMERGENCY_MDM_PACKAGE = "com.dkitec.android.argos.mdm";

    public static final String DISALLOW_LOG_ACTION = "com.mivivik.android.action.AUDIT_EVENT";
    public static final String DISALLOW_LOG_KEY_SUBJECT = "subject";
    public static final String DISALLOW_LOG_KEY_DESCRIPTION = "desc";

    public static final String SUBJECT_FACTORY_RESET = "factoryReset";
    public static final String SUBJECT_SCREENSHOT = "screenshot";
    public static final String SUBJECT_LOCATION = "location";
    public static final String SUBJECT_BLUETOOTH = "bluetooth";
    public static final String SUBJECT_WIFI = "wifi";
    public static final String SUBJECT_DATA = "dataNetwork";
    public static final String SUBJECT_DATETIME = "dateTime";

    public static final String DESC_FACTORY_RESET = "Attempt to perform factory reset.";
    public static final String DESC_SCREENSHOT = "Attempt to take blocked screenshot";
    public static final String DESC_LOCATION = "Attempt to enable blocked location";
    public static final String DESC_BLUETOOTH = "Attempt to use blocked Bluetooth";
    public static final String DESC_WIFI = "Attempt to change blocked wifi";
    public static final String DESC_DATA = "Attempt to use blocked dataNetwork";
    public static final String DESC_DATETIME = "Attempt to change date&time but it is blocked.";

    public static final String OPERATOR_SKT = "45005";
    public static final String OPERATOR_KT = "45008";
    public static final String OPERATOR_LG = "45006";

    /**
     * Compares the SIM operator string exactly against MCCMNC: a SIM reporting "45008" matches
     * only the argument "45008". Any exception, such as a null operator string or a missing
     * TelephonyManager, is printed and yields false.
     */
    public static boolean isCarrierMatch(Context ctx, String MCCMNC) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String netMCCMNC = tm.getSimOperator();
            if (netMCCMNC.equals(MCCMNC)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true only when the carrier check, the model id and the package lookup all pass, and
     * it logs the first check that fails.
     */
    public static boolean isPsLteDevice(Context ctx) {
        if (!DeviceInfo.ModelInfo.isKT()) {
            Log.e(TAG, "Not KT device");
            return false;
        }

        if (DeviceInfo.ModelInfo.getModel() != DeviceInfo.ModelInfo.VX500) {
            Log.e(TAG, "Not VX500 device");
            return false;
        }

        PackageInfo pinfo = null;
        try {
            // getPackageInfo throws when the package is absent. The empty catch leaves pinfo null,
            // so the next check reports the missing package.
            pinfo = ctx.getPackageManager().getPackageInfo(EMERGENCY_MDM_PACKAGE, 0);
        }catch(Exception e) { }

        if(pinfo == null){
            Log.e(TAG, "Not Installed " + EMERGENCY_MDM_PACKAGE);
            return false;
        }

        return true;
    }

    public static void sendDisallowBroadcast(Context ctx, String subject, String description) {
        Log.d(TAG, String.format("Send subject=%s, desc=%s", subject, description));
        Intent i = new Intent();
        i.setAction(DISALLOW_LOG_ACTION);
        // setPackage restricts delivery to that package's receivers, and the added category means
        // a receiver's filter must also list it.
        i.addCategory(EMERGENCY_MDM_PACKAGE);
        i.setPackage(EMERGENCY_MDM_PACKAGE);
        i.putExtra(DISALLOW_LOG_KEY_SUBJECT, subject);
        i.putExtra(DISALLOW_LOG_KEY_DESCRIPTION, description);
        ctx.sendBroadcast(i);
    }
}
