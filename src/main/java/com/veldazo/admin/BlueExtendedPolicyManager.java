/*
 * Forwards extended device-policy requests from an app to the system device policy service through
 * one Binder proxy. The proxy is looked up once when the object is built, and every method reads
 * it without changing it. Most methods follow one pattern: write a log line, check the proxy for
 * null, call the matching remote method, and on RemoteException log a warning and return a
 * fallback value (-1, false, null, an empty array or LOCK_TYPE_NONE). The one exception is the
 * permission-grant setter. It blocks the caller on a future that either a remote callback or a
 * delayed timeout message completes.
 */
package com.veldazo.admin;

import android.app.admin.IDevicePolicyManager;
import android.app.admin.SystemUpdatePolicy;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallback;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;
import android.util.Log;

import com.android.internal.os.BackgroundThread;
import com.android.internal.util.function.pooled.PooledLambda;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * Instances come only from the static factory, because the constructor is private. As a result,
 * every object that reaches a caller holds a non-null service proxy.
 */
public class BlueExtendedPolicyManager {

    public static final String VERSION = "29.0.4";

    /**
     * Log tag used by every Log call in this class.
     */
    private static String TAG = "BlueExtendedPolicyManager";

    public static final int USES_POLICY_BLUEBIRD = 10;

    /**
     * These lock-type codes run from 1 to 5. getCurrentScreenLock falls back to LOCK_TYPE_NONE (1)
     * when the remote call fails, so a failed query reads the same as "no lock".
     */
    public static final int LOCK_TYPE_NONE = 1;
    public static final int LOCK_TYPE_SWIPE = 2;
    public static final int LOCK_TYPE_PATTERN = 3;
    public static final int LOCK_TYPE_PIN = 4;
    public static final int LOCK_TYPE_PASSWORD = 5;

    /**
     * Key of a system property with the persist. prefix, which Android keeps across reboots.
     */
    public static final String PROP_BLOCK_RECOVERY = "persist.vendor.bluebird.block.recovery";

    /**
     * Used only to supply this app's package name to the two permission-grant calls.
     */
    private final Context mContext;
    /**
     * Binder proxy to the device policy service, set once in the constructor. Nearly every method
     * routes through it.
     */
    private final IDevicePolicyManager mService;


    /**
     * ServiceManager.getService returns null when no service is registered under that name, and
     * the generated asInterface turns a null binder into a null proxy. That null is what create
     * checks for.
     */
    private BlueExtendedPolicyManager(Context context) {
        mContext = context;
        mService = IDevicePolicyManager.Stub.asInterface(ServiceManager.getService(Context.DEVICE_POLICY_SERVICE));
    }

    /**
     * Factory that hides a missing service from callers: it returns null instead of an object
     * whose every call would fall through to a fallback value.
     */
    public static BlueExtendedPolicyManager create(Context context) {
        BlueExtendedPolicyManager manager = new BlueExtendedPolicyManager(context);
        // Rejecting a null proxy here means the mService != null checks in the methods below never
        // fail for objects handed out by this factory.
        if (manager.mService == null) {
            return null;
        }
        return manager;
    }

    /**
     * Unlike the other methods, this catches every Exception, not only RemoteException, and prints
     * the stack trace instead of logging under TAG. Any failure, or a missing service, yields
     * false. The extra null and 0 arguments are passed through as given.
     */
    public boolean setDeviceOwnerForce(ComponentName who) {
        if (mService != null) {
            try {
                return mService.setDeviceOwnerForce(who, null, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }



    /**
     * The volume is logged and forwarded without a range check, so the remote service decides how
     * out-of-range values are handled.
     */
    public void setVolumeMedia(ComponentName who, int volume) {
        Log.w(TAG , "setVolumeMedia() is called : " + volume);
        if (mService != null) {
            try {
                mService.setVolumeMedia(who, volume);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setVolumeMedia", e);
            }
        }
    }

    /**
     * Returns -1 on failure. Because a real volume index is never negative, a caller can tell -1
     * apart from a valid level such as 0.
     */
    public int getVolumeMedia(ComponentName who) {
        Log.w(TAG, "getVolumeMedia()");
        if (mService != null) {
            try {
                return mService.getVolumeMedia(who);
            }
            catch (RemoteException e) {
                Log.w(TAG, "Error calling getVolumeMedia", e);
            }
        }
        return -1;
    }

    /**
     * Forwards the ring volume unchanged. As with the other void setters, a remote failure only
     * produces a warning, and the caller gets no signal.
     */
    public void setVolumeRing(ComponentName who, int volume) {
        Log.w(TAG , "setVolumeRing() is called : " + volume);
        if (mService != null) {
            try {
                mService.setVolumeRing(who, volume);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setVolumeRing", e);
            }
        }
    }

    /**
     * Returns -1 when the remote call throws, matching the other volume getters.
     */
    public int getVolumeRing(ComponentName who) {
        Log.w(TAG , "getVolumeRing()");
        if (mService != null) {
            try {
                return mService.getVolumeRing(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getVolumeRing", e);
            }
        }
        return -1;
    }

    /**
     * Forwards the notification volume unchanged. Read it back with getVolumeNotification.
     */
    public void setVolumeNotification(ComponentName who, int volume) {
        Log.w(TAG , "setVolumeNotification() is called : " + volume);
        if (mService != null) {
            try {
                mService.setVolumeNotification(who, volume);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setVolumeNotification", e);
            }
        }
    }

    /**
     * Returns -1 on failure, like the other volume getters.
     */
    public int getVolumeNotification(ComponentName who) {
        Log.w(TAG , "getVolumeNotification()");
        if (mService != null) {
            try {
                return mService.getVolumeNotification(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getVolumeNotification", e);
            }
        }
        return -1;
    }

    /**
     * Sets ring and notification volume in a single remote call. There is no combined getter here,
     * so read each value back with getVolumeRing and getVolumeNotification.
     */
    public void setVolumeRingandNotification(ComponentName who, int volume) {
        Log.w(TAG , "setVolumeRingandNotification() is called : " + volume);
        if (mService != null) {
            try {
                mService.setVolumeRingAndNotification(who, volume);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setVolumeRingandNotification", e);
            }
        }
    }

    /**
     * Forwards the voice-call volume unchanged. The service applies any clamping.
     */
    public void setVolumeVoiceCalls(ComponentName who, int volume) {
        Log.w(TAG , "setVolumeVoiceCalls() is called : " + volume);
        if (mService != null) {
            try {
                mService.setVolumeVoiceCalls(who, volume);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setVolumeVoiceCalls", e);
            }
        }
    }

    /**
     * Returns -1 on failure, so a result of 0 is a real reading and not an error.
     */
    public int getVolumeVoiceCalls(ComponentName who) {
        Log.w(TAG , "getVolumeVoiceCalls()");
        if (mService != null) {
            try {
                return mService.getVolumeVoiceCalls(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getVolumeVoiceCalls", e);
            }
        }
        return -1;
    }

    /**
     * Deprecated. The flag goes straight through, and remote failures are only logged.
     */
    @Deprecated
    public void setDefaultNotification(ComponentName who, boolean defaultnoti) {
        Log.w(TAG , "setDefaultNotification() is called : " + defaultnoti);
        if (mService != null) {
            try {
                mService.setDefaultNotification(who, defaultnoti);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setDefaultNotification", e);
            }
        }
    }

    /**
     * Deprecated. A false result can mean either "off" or "call failed", because both paths return
     * false.
     */
    @Deprecated
    public boolean getDefaultNotification(ComponentName who) {
        Log.w(TAG , "getDefaultNotification()");
        if (mService != null) {
            try {
                return mService.getDefaultNotification(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getDefaultNotification", e);
            }
        }
        return false;
    }

    /**
     * Forwards the dial-pad tone flag. Read it back with getDialPadTouchTones.
     */
    public void setDialPadTouchTones(ComponentName who, boolean enable) {
        Log.w(TAG , "setDialPadTouchTones() is called : " + enable);
        if (mService != null) {
            try {
                mService.setDialPadTouchTones(who, enable);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setDialPadTouchTones", e);
            }
        }
    }

    /**
     * Returns false on failure, which looks the same as a disabled setting.
     */
    public boolean getDialPadTouchTones(ComponentName who) {
        Log.w(TAG , "getDialPadTouchTones()");
        if (mService != null) {
            try {
                return mService.getDialPadTouchTones(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getDialPadTouchTones", e);
            }
        }
        return false;
    }

    /**
     * Forwards the touch-tone flag unchanged.
     */
    public void setTouchTones(ComponentName who, boolean enable) {
        Log.w(TAG , "setTouchTones() is called : " + enable);
        if (mService != null) {
            try {
                mService.setTouchTones(who, enable);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setTouchTones", e);
            }
        }
    }

    /**
     * Returns false when the remote call fails or the setting is off; a caller cannot tell the two
     * apart.
     */
    public boolean getTouchTones(ComponentName who) {
        Log.w(TAG , "getTouchTones()");
        if (mService != null) {
            try {
                return mService.getTouchTones(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getTouchTones", e);
            }
        }
        return false;
    }

    /**
     * Forwards the screen-lock sound flag unchanged.
     */
    public void setScreenLockSounds(ComponentName who, boolean enable) {
        Log.w(TAG , "setScreenLockSounds() is called : " + enable);
        if (mService != null) {
            try {
                mService.setScreenLockSounds(who, enable);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setScreenLockSounds", e);
            }
        }
    }

    /**
     * Returns false both for "off" and for a failed call.
     */
    public boolean getScreenLockSounds(ComponentName who) {
        Log.w(TAG , "getScreenLockSounds()");
        if (mService != null) {
            try {
                return mService.getScreenLockSounds(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getScreenLockSounds", e);
            }
        }
        return false;
    }

    /**
     * Forwards the vibrate-on-touch flag unchanged.
     */
    public void setVibrationOnTouch(ComponentName who, boolean enable) {
        Log.w(TAG , "setVibrationOnTouch() is called : " + enable);
        if (mService != null) {
            try {
                mService.setVibrationOnTouch(who, enable);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setVibrationOnTouch", e);
            }
        }
    }

    /**
     * Returns false on failure, matching the other boolean getters.
     */
    public boolean getVibrationOnTouch(ComponentName who) {
        Log.w(TAG , "getVibrationOnTouch()");
        if (mService != null) {
            try {
                return mService.getVibrationOnTouch(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getVibrationOnTouch", e);
            }
        }
        return false;
    }

    /**
     * The brightness value is logged and sent as-is. This class applies no range check.
     */
    public void setDisplayBrightness(ComponentName who, int brightness) {
        Log.w(TAG , "setDisplayBrightness() is called : " + brightness);
        if (mService != null) {
            try {
                mService.setDisplayBrightness(who, brightness);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setDisplayBrightness", e);
            }
        }
    }

    /**
     * Returns -1 on failure, which lies outside any valid brightness level.
     */
    public int getDisplayBrightness(ComponentName who) {
        Log.w(TAG , "getDisplayBrightness()");
        if (mService != null) {
            try {
                return mService.getDisplayBrightness(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getDisplayBrightness", e);
            }
        }
        return -1;
    }

    /**
     * The format string is forwarded without validation, so a malformed pattern is left for the
     * service to accept or reject.
     */
    public void setDateFormat(ComponentName who, String date_format) {
        Log.w(TAG , "setDateFormat() is called : " + date_format);
        if (mService != null) {
            try {
                mService.setDateFormat(who, date_format);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setDateFormat", e);
            }
        }
    }

    /**
     * Deprecated. Year, month and day are passed without conversion, so whether months count from
     * 0 or 1 is decided by the service. Returns false on failure or a missing service.
     */
    @Deprecated
    public boolean setDate(ComponentName who, int year, int month, int day) {
        Log.w(TAG , "setDate() is called : " + year + " : " + month + " : " + day);
        if (mService != null) {
            try {
                return mService.setDate(who, year, month, day);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setDate", e);
            }
        }
        return false;
    }

    /**
     * Forwards the time format string unchanged.
     */
    public void setTimeFormat(ComponentName who, String time_format) {
        Log.w(TAG , "setTimeFormat() is called : " + time_format);
        if (mService != null) {
            try {
                mService.setTimeFormat(who, time_format);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setTimeFormat", e);
            }
        }
    }

    /**
     * Deprecated. It maps to the service's legacy time setter, passing only hour and minute, so
     * seconds cannot be set through this path.
     */
    @Deprecated
    public boolean setTime(ComponentName who, int hour, int minute) {
        Log.w(TAG , "setTime() is called : " + hour + " : " + minute);
        if (mService != null) {
            try {
                return mService.setTimeBBLegacy(who, hour, minute);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setTime", e);
            }
        }
        return false;
    }

    /**
     * Deprecated. It calls the same remote method as setBBTimeZone below, and the two differ only
     * in the warning text logged on failure.
     */
    @Deprecated
    public void setTimeZone(ComponentName who, String timezone) {
        Log.w(TAG , "setTimeZone() is called : " + timezone);
        if (mService != null) {
            try {
                mService.setBBTimeZone(who, timezone);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setTimeZone", e);
            }
        }
    }

    /**
     * Sends an absolute time in milliseconds unchanged and returns the service's result. Unlike
     * most setters, it writes no log line before the call.
     */
    public boolean setBBTime(ComponentName who, long millis) {
        if (mService != null) {
            try {
                return mService.setBBTime(who, millis);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setBBTime", e);
            }
        }
        return false;
    }

    /**
     * This is the current time-zone setter. It writes the same log line as the deprecated
     * setTimeZone.
     */
    public void setBBTimeZone(ComponentName who, String timezone) {
        Log.w(TAG , "setTimeZone() is called : " + timezone);
        if (mService != null) {
            try {
                mService.setBBTimeZone(who, timezone);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setBBTimeZone", e);
            }
        }
    }

    /**
     * Deprecated. The disable flag is forwarded as given.
     */
    @Deprecated
    public void setBluetoothDisabled(ComponentName who, boolean disable) {
        Log.w(TAG , "setBluetoothDisabled() is called : " + disable);
        if (mService != null) {
            try {
                mService.setBluetoothDisabled(who, disable);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setBluetoothDisabled", e);
            }
        }
    }

    /**
     * Deprecated. Returns false on failure, which reads as "not disabled".
     */
    @Deprecated
    public boolean getBluetoothDisabled(ComponentName who) {
        Log.w(TAG , "getBluetoothDisabled()");
        if (mService != null) {
            try {
                return mService.getBluetoothDisabled(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getBluetoothDisabled", e);
            }
        }
        return false;
    }

    /**
     * Deprecated. This is a separate remote method from setBluetoothDisabled, so the two flags are
     * independent calls.
     */
    @Deprecated
    public void setBluetoothEnabled(ComponentName who, boolean enable) {
        Log.w(TAG , "setBluetoothEnabled() is called : " + enable);
        if (mService != null) {
            try {
                mService.setBluetoothEnabled(who, enable);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setBluetoothEnabled", e);
            }
        }
    }

    /**
     * Forwards the auto-rotation flag unchanged.
     */
    public void setAutoRotationScreen(ComponentName who, boolean enable) {
        Log.w(TAG , "setAutoRotationScreen() is called : " + enable);
        if (mService != null) {
            try {
                mService.setAutoRotationScreen(who, enable);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setAutoRotationScreen", e);
            }
        }
    }

    /**
     * Returns false when the call fails, the same value as "rotation off".
     */
    public boolean getAutoRotationScreen(ComponentName who) {
        Log.w(TAG , "getAutoRotationScreen()");
        if (mService != null) {
            try {
                return mService.getAutoRotationScreen(who);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling getAutoRotationScreen", e);
            }
        }
        return false;
    }

    /**
     * Deprecated. The setter sends the calling process's user id from UserHandle.myUserId(), while
     * the matching getter sends no user id.
     */
    @Deprecated
    public void setUSBDisabled(ComponentName who, boolean disable) {
        Log.w(TAG , "setUSBDisabled() is called :" + disable);
        if (mService != null) {
            try {
                mService.setUSBDisabled(who, disable, UserHandle.myUserId());
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling setUSBDisabled", re);
            }
        }
    }

    /**
     * Deprecated. Returns false on failure or a missing service.
     */
    @Deprecated
    public boolean getUSBDisabled(ComponentName who) {
        Log.w(TAG , "getUSBDisabled()");
        if (mService != null) {
            try {
                return mService.getUSBDisabled(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling getUSBDisabled", re);
            }
        }
        return false;
    }

    /**
     * Passes the user id of the calling process, so the restriction is requested for that user.
     */
    public void setWiFiDisabled(ComponentName who, boolean disable) {
        Log.w(TAG , "setWiFiDisabled() is called :" + disable);
        if (mService != null) {
            try {
                mService.setWiFiDisabled(who, disable, UserHandle.myUserId());
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling setWiFiDisabled", re);
            }
        }
    }

    /**
     * Returns false on failure, which looks the same as "Wi-Fi allowed".
     */
    public boolean getWiFiDisabled(ComponentName who) {
        Log.w(TAG , "getWiFiDisabled()");
        if (mService != null) {
            try {
                return mService.getWiFiDisabled(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling getWiFiDisabled", re);
            }
        }
        return false;
    }

    /**
     * Deprecated. Like the other disable setters, it passes the calling process's user id.
     */
    @Deprecated
    public void setExternalCardDisabled(ComponentName who, boolean disable) {
        Log.w(TAG , "setExternalCardDisabled() is called :" + disable);
        if (mService != null) {
            try {
                mService.setExternalCardDisabled(who, disable, UserHandle.myUserId());
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling setExternalCardDisabled", re);
            }
        }
    }

    /**
     * Deprecated. Returns false when the remote call fails.
     */
    @Deprecated
    public boolean getExternalCardDisabled(ComponentName who) {
        Log.w(TAG , "getExternalCardDisabled()");
        if (mService != null) {
            try {
                return mService.getExternalCardDisabled(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling getExternalCardDisabled", re);
            }
        }
        return false;
    }

    /**
     * Forwards the OTG flag with the calling process's user id.
     */
    public void setOTGDisabled(ComponentName who, boolean disable) {
        Log.w(TAG , "setOTGDisabled() is called :" + disable);
        if (mService != null) {
            try {
                mService.setOTGDisabled(who, disable, UserHandle.myUserId());
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling setOTGDisabled", re);
            }
        }
    }

    /**
     * Returns false on failure.
     */
    public boolean getOTGDisabled(ComponentName who) {
        Log.w(TAG , "getOTGDisabled()");
        if (mService != null) {
            try {
                return mService.getOTGDisabled(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling getOTGDisabled", re);
            }
        }
        return false;
    }

    /**
     * Maps to the service's blockSettingsCall. The flag itself is not included in the log line.
     */
    public void blockSettingsQuery(ComponentName who, boolean enable) {
        Log.w(TAG , "blockSettingsQuery is called :");
        if (mService != null) {
            try {
                mService.blockSettingsCall(who, enable);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling blockSettingsQuery", re);
            }
        }
    }

    /**
     * Returns false when the call fails, which reads as "not blocked".
     */
    public boolean isBlockedSettingsQuery(ComponentName who) {
        Log.w(TAG , "isBlockedSettingsQuery is called :");
        if (mService != null) {
            try {
                return mService.isBlockedSettingsCall(who);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling isBlockedSettingsQuery", re);
            }
        }
        return false;
    }

    /**
     * Read-only in this class; no matching setter is offered here. Returns false on failure.
     */
    public boolean getADBDisabled(ComponentName who) {
        Log.w(TAG , "getWiFiDisabled()");
        if (mService != null) {
            try {
                return mService.getADBDisabled(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling getADBDisabled", re);
            }
        }
        return false;
    }

    /**
     * Read-only in this class as well. Returns false on failure.
     */
    public boolean getOtaUpgradeDisabled(ComponentName who) {
        Log.w(TAG , "getWiFiDisabled()");
        if (mService != null) {
            try {
                return mService.getOtaUpgradeDisabled(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling getOtaUpgradeDisabled", re);
            }
        }
        return false;
    }

    /**
     * The two flags travel together in one call, and the service's boolean result is returned.
     * Returns false on a remote failure.
     */
    public boolean setStatusBarPartialDisabled(ComponentName who, boolean disable, boolean expanded) {
        if (mService != null) {
            try {
                return mService.setStatusBarPartialDisabled(who, disable, expanded);
            }
            catch (RemoteException e) {
                Log.w(TAG , "Error calling setStatusBarPartialDisabled", e);
            }
        }
        return false;
    }

    /**
     * Writes no log line before the call. A failure is reported only through the warning in the
     * catch block.
     */
    public void setRecoveryModeDisabled(ComponentName who, boolean disable){
        if (mService != null){
            try{
                mService.setRecoveryModeDisabled(who, disable);
            }catch (RemoteException e){
                Log.w(TAG, "Error calling setRecoveryModeDisabled", e);
            }
        }
    }

    /**
     * Follows the same pattern as setRecoveryModeDisabled: silent on success, one warning on
     * failure.
     */
    public void setFastbootModeDisabled(ComponentName who, boolean disable){
        if (mService != null){
            try{
                mService.setFastbootModeDisabled(who, disable);
            }catch (RemoteException e){
                Log.w(TAG, "Error calling setFastbootModeDisabled", e);
            }
        }
    }

    /**
     * Forwards a reset request for the calling process's user. Nothing here waits for the reset or
     * reports its outcome.
     */
    public void resetDevice(ComponentName who) {
        Log.w(TAG, "resetDevice is called :");
        if (mService != null) {
            try {
                mService.reset(who, UserHandle.myUserId());
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling resetDevice", re);
            }
        }
    }

    /**
     * Returns the service's integer result, or -1 if the call throws. The path string is passed
     * without checking that the file exists.
     */
    public int installApplicationSilently(ComponentName who, String path) {
        Log.w(TAG, "installApplicationSilently is called :");
        if (mService != null) {
            try {
                return mService.installApplicationSilently(who, path, UserHandle.myUserId());
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling installApplicationSilently", re);
            }
        }
        return -1;
    }

    /**
     * The package name goes through unchecked with the caller's user id. Errors surface only in
     * the log.
     */
    public void uninstallApplication(ComponentName who, String packageName) {
        Log.w(TAG, "uninstallApplication is called :");
        if (mService != null) {
            try {
                mService.uninstallApplication(who, packageName, UserHandle.myUserId());
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling uninstallApplication", re);
            }
        }
    }

    /**
     * Deprecated. It delegates to the bundle variant with a null bundle, so both entry points end
     * in the same remote call.
     */
    @Deprecated
    public void setBluebirdKioskLauncher(ComponentName who, String kioskLauncherImplement, List<String> blacklistPkgList,
                                                List<String> excludeList, String noticeTitle, String noticeMessage) {
        Log.w(TAG, "setBluebirdKioskLauncher is called :");
        setBluebirdKioskLauncherWithBundle(who, kioskLauncherImplement, blacklistPkgList, excludeList,
        noticeTitle, noticeMessage, null);
    }

    /**
     * All arguments, including a possibly null bundle, are sent in one remote call together with
     * the calling process's user id.
     */
    public void setBluebirdKioskLauncherWithBundle(ComponentName who, String kioskLauncherImplement, List<String> blacklistPkgList,
                                                   List<String> excludeList, String noticeTitle, String noticeMessage, Bundle bundle) {
        Log.w(TAG, "setBluebirdKioskLauncherWithBundle is called :");
        if (mService != null) {
            try {
                mService.setCustomKioskLauncherWithBundle(who, kioskLauncherImplement, blacklistPkgList,
                        excludeList, noticeTitle, noticeMessage, bundle, UserHandle.myUserId());
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling setBluebirdKioskLauncherWithBundle", re);
            }
        }
    }

    /**
     * Returns the service's integer result, or -1 on failure. What keys the bundle needs is set by
     * the service.
     */
    public int setAPNAdded(ComponentName who, Bundle args) {
        Log.w(TAG , "setAPNAdded()");
        if (mService != null) {
            try {
                return mService.setAPNAdded(who, args);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling setAPNAdded", re);
            }
        }
        return -1;
    }

    /**
     * Same as setAPNAdded, but also asks the service to make the new entry preferred when
     * isPreferred is true. Returns -1 on failure.
     */
    public int setAPNAddedAndSetPreferred(ComponentName who, Bundle args, boolean isPreferred) {
        Log.w(TAG , "setAPNAddedAndSetPreferred() is called : " + isPreferred);
        if (mService != null) {
            try {
                return mService.setAPNAddedAndSetPreferred(who, args, isPreferred);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling setAPNAddedAndSetPreferred", re);
            }
        }
        return -1;
    }

    /**
     * Deletes by name, passing the caller's user id. A missing name is left for the service to
     * handle.
     */
    public void deleteAPN(ComponentName who, String apnName) {
        Log.w(TAG, "deleteAPN is called :");
        if (mService != null) {
            try {
                mService.deleteAPN(who, apnName, UserHandle.myUserId());
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling deleteAPN", re);
            }
        }
    }

    /**
     * Returns false on failure, which looks the same as "no such APN".
     */
    public boolean isApnExists(ComponentName who, String apnName) {
        Log.w(TAG , "isApnExists called :" + apnName);
        if (mService != null) {
            try {
                return mService.isApnExists(who, apnName);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling isApnExists", re);
            }
        }
        return false;
    }

    /**
     * The log text uses the label isPreferredAPN, so search for that string when tracing this
     * method. Returns false on failure.
     */
    public boolean isApnPreferred(ComponentName who, String apnName) {
        Log.w(TAG , "isPreferredAPN called :" + apnName);
        if (mService != null) {
            try {
                return mService.isApnPreferred(who, apnName);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling isPreferredAPN", re);
            }
        }
        return false;
    }

    /**
     * Returns null on failure. Callers must check for null before iterating, because an empty
     * result from the service and a failed call are different values.
     */
    public List<Bundle> getApn(ComponentName who, String apnName) {
        Log.w(TAG , "getApn called :" + apnName);
        if (mService != null) {
            try {
                return mService.getApn(who, apnName);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling getApn", re);
            }
        }
        return null;
    }

    /**
     * The useWhiteList flag is sent separately from the list itself, so whether the list applies
     * is controlled by the flag and not by the list being empty.
     */
    public void disableMicAndWhitelist(ComponentName who, boolean disable, boolean useWhiteList, List<String> whiteList) {
        Log.w(TAG, "disableMicAndWhitelist is called :");
        if (mService != null) {
            try {
                mService.disableMicAndWhitelist(who, disable, useWhiteList, whiteList);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling disableMicAndWhitelist", re);
            }
        }
    }

    /**
     * Maps to the service's getMicWhitelist. Returns null on failure.
     */
    public List<String> getMicAvailableWhitelist(ComponentName who){
        Log.w(TAG, "getMicAvailableWhitelist is called :");
        if (mService != null) {
            try {
                return mService.getMicWhitelist(who);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling getMicAvailableWhitelist", re);
            }
        }
        return null;
    }

    /**
     * Unlike the microphone variant, there is no separate flag to switch the list on, only the
     * disable flag and the list.
     */
    public void disableCameraAndWhitelist(ComponentName who, boolean disable,List<String> whiteList) {
        Log.w(TAG, "disableCameraAndWhitelist is called :");
        if (mService != null) {
            try {
                mService.disableCameraAndWhitelist(who, disable, whiteList);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling disableCameraAndWhitelist", re);
            }
        }
    }

    /**
     * Maps to the service's getCameraWhitelist. Returns null on failure.
     */
    public List<String> getCameraAvailableWhitelist(ComponentName who){
        Log.w(TAG, "getCameraAvailableWhitelist is called :");
        if (mService != null) {
            try {
                return mService.getCameraWhitelist(who);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling getCameraAvailableWhitelist", re);
            }
        }
        return null;
    }

    /**
     * The single-argument overload sends only the package name.
     */
    public void setDefaultLauncher(ComponentName who, String pkgName){
        Log.w(TAG, "setDefaultLauncher is called :");
        if (mService != null) {
            try {
                mService.setDefaultLauncher(who, pkgName);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling setDefaultLauncher", re);
            }
        }
    }

    /**
     * Deprecated overload. Adding an activity list routes the call to the service's legacy
     * launcher method instead of setDefaultLauncher.
     */
    @Deprecated
    public void setDefaultLauncher(ComponentName who, String pkgName, List<String> activityNameList){
        Log.w(TAG, "setDefaultLauncher is called :");
        if (mService != null) {
            try {
                mService.setDefaultLauncherBBLegacy(who, pkgName, activityNameList);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling setDefaultLauncher", re);
            }
        }
    }


     /**
     * Set the system update policy.
     * @param policy The new policy object to use
     *
     * @see SystemUpdatePolicy
     */
    public void setSystemUpdatePolicyForce(SystemUpdatePolicy policy) {
        // Unlike most methods here, this takes no admin component; only the policy object is sent.
        // The log text names setSystemUpdatePolicy, not the Force variant.
        Log.w(TAG, "setSystemUpdatePolicy is called :");
        if (mService != null) {
            try {
                mService.setSystemUpdatePolicyForce(policy);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling setSystemUpdatePolicyForce", re);
            }
        }
    }

    /**
     * Logs at debug level rather than warning. Returns null on failure, which cannot be told apart
     * from "no policy set".
     */
    public SystemUpdatePolicy getSystemUpdatePolicyForce() {
        Log.d(TAG, "getSystemUpdatePolicyForce is called :");
        if (mService != null) {
            try {
                return mService.getSystemUpdatePolicyForce();
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling getSystemUpdatePolicyForce", re);
            }
        }
        return null;
    }


    /**
     * Deprecated. The one-argument form starts the network update.
     */
    @Deprecated
    public void startSystemUpdateNetwork(ComponentName who) {
        Log.w(TAG, "startSystemUpdateNetwork()");
        if (mService != null) {
            try {
                mService.startSystemUpdateNetwork(who);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed talking with device policy service", re);
            }
        }
    }

    /**
     * Deprecated. Adding a package name switches the call to the service's external-network
     * variant.
     */
    @Deprecated
    public void startSystemUpdateNetwork(ComponentName who, String pkg) {
        Log.w(TAG, "startSystemUpdateNetwork() is called :" + pkg);
        if (mService != null) {
            try {
                mService.startSystemUpdateExternalNetwork(who, pkg);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed talking with device policy service", re);
            }
        }
    }

    /**
     * Deprecated. Stops what the network start calls began; failures are only logged.
     */
    @Deprecated
    public void stopSystemUpdateNetwork(ComponentName who) {
        Log.w(TAG, "stopSystemUpdateNetwork()");
        if (mService != null) {
            try {
                mService.stopSystemUpdateNetwork(who);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed talking with device policy service", re);
            }
        }
    }

    /**
     * Deprecated. Forwards the package name to the internal-update call.
     */
    @Deprecated
    public void startSystemUpdateInternal(ComponentName who, String pkg) {
        Log.w(TAG, "startSystemUpdateInternal() is called :" + pkg);
        if (mService != null) {
            try {
                mService.startSystemUpdateInternal(who, pkg);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed talking with device policy service", re);
            }
        }
    }


    /**
     * ssid.size() runs in the log line before the service check, so a null list throws
     * NullPointerException here before any remote call.
     */
    public void AddWhiteListWifiSSID(ComponentName who, List<String> ssid) {
        Log.w(TAG , "AddWhiteListWifiSSID called :" + ssid.size());
        if (mService != null) {
            try {
                mService.AddWhiteListWifiSSID(who, ssid);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling AddWhiteListWifiSSID", re);
            }
        }
    }

    /**
     * Evaluates ssid.size() up front in the same way, so a null list throws before the service is
     * reached.
     */
    public void AddBlackListWifiSSID(ComponentName who, List<String> ssid) {
        Log.w(TAG , "AddBlackListWifiSSID called :" + ssid.size());
        if (mService != null) {
            try {
                mService.AddBlackListWifiSSID(who, ssid);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling AddBlackListWifiSSID", re);
            }
        }
    }

    /**
     * Removes one SSID by string. Whether that removes it from both lists is decided by the
     * service.
     */
    public void RemoveWifiSSID(ComponentName who, String ssid) {
        Log.w(TAG , "RemoveWifiSSID called :" + ssid);
        if (mService != null) {
            try {
                mService.RemoveWifiSSID(who, ssid);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling RemoveWifiSSID", re);
            }
        }
    }

    /**
     * Clears only the allow list. The block list has its own clear call below.
     */
    public void ClearWhiteListedSSID(ComponentName who) {
        Log.w(TAG , "ClearWhiteListedSSID called :");
        if (mService != null) {
            try {
                mService.ClearWhiteListedSSID(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling ClearWhiteListedSSID", re);
            }
        }
    }

    /**
     * Clears only the block list.
     */
    public void ClearBlackListedSSID(ComponentName who) {
        Log.w(TAG , "ClearBlackListedSSID called :");
        if (mService != null) {
            try {
                mService.ClearBlackListedSSID(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling ClearBlackListedSSID", re);
            }
        }
    }

    /**
     * Returns null on failure. The log text spells the name with an extra I.
     */
    public List<String> GetWhiteListedWifiSSID(ComponentName who) {
        Log.w(TAG , "GetWhiteListedWifiSSIID called :");
        if (mService != null) {
            try {
                return mService.GetWhiteListedWifiSSID(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling GetWhiteListedWifiSSIID", re);
            }
        }
        return null;
    }

    /**
     * Returns null on failure, so check for null before reading the list.
     */
    public List<String> GetBlackListedWifiSSID(ComponentName who) {
        Log.w(TAG , "GetBlackListedWifiSSID called :");
        if (mService != null) {
            try {
                return mService.GetBlackListedWifiSSID(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling GetBlackListedWifiSSID", re);
            }
        }
        return null;
    }



    /**
     * Turns the service's callback-based grant into a blocking call that returns a boolean. There
     * is no null check on mService here, unlike most methods. Any non-null bundle delivered to the
     * callback counts as success.
     */
    public boolean setBBPermissionGrantState(ComponentName who, String packageName,
                                             String permission, int grantState) {
        try {
            // Shared by two completers, the remote callback and the delayed timeout message.
            // Whichever completes it first fixes the result, and the later complete call has no
            // effect.
            final CompletableFuture<Boolean> result = new CompletableFuture<>();
            // The caller's own package name comes from mContext. The lambda maps the callback's
            // bundle to true when it is non-null and to false when it is null.
            mService.setBBPermissionGrantState(who, mContext.getPackageName(), packageName,
                    permission, grantState, new RemoteCallback((b) -> result.complete(b != null)));
            // Completes with false if no callback arrives within 20 seconds
            BackgroundThread.getHandler().sendMessageDelayed(
                    PooledLambda.obtainMessage(CompletableFuture::complete, result, false),
                    20_000L);
            // Blocks the calling thread until the callback or the timeout completes the future.
            // The timeout is posted to the shared background thread, so a caller blocked on that
            // same thread would not see it fire.
            return result.get();
        } catch (RemoteException re) {
            // A remote failure here returns false immediately, without waiting for the timeout.
            Log.w(TAG, "Failed calling setBBPermissionGrantState", re);
            return false;
        } catch (InterruptedException | ExecutionException e) {
            // An interrupted or failed wait also returns false. The delayed timeout message stays
            // queued and completes an already-finished future.
            Log.w(TAG, "Failed calling setBBPermissionGrantState", e);
            return false;
        }
    }

    /**
     * Sends the caller's package name from mContext and has no mService null check. Returns 0 when
     * the remote call throws.
     */
    public int getBBPermissionGrantState(ComponentName admin, String packageName,
                                         String permission) {
        try {
            return mService.getBBPermissionGrantState(admin, mContext.getPackageName(),
                    packageName, permission);
        } catch (RemoteException re) {
            Log.w(TAG, "Failed calling getBBPermissionGrantState", re);
            return 0;
        }
    }



    /**
     * Forwards the screen-capture flag for the given admin.
     */
    public void setBBScreenCaptureDisabled(ComponentName admin, boolean disabled) {
        if (mService != null) {
            try {
                mService.setBBScreenCaptureDisabled(admin, disabled);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling setBBScreenCaptureDisabled", re);
            }
        }
    }

    /**
     * Returns false on failure, which looks the same as "capture allowed".
     */
    public boolean isScreenCaptureDisabled(ComponentName admin) {
        if (mService != null) {
            try {
                return mService.isScreenCaptureDisabled(admin);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling isScreenCaptureDisabled", re);
            }
        }
        return false;
    }

    /**
     * Forwards the auto-time requirement for the admin.
     */
    public void setBBAutoTimeRequired(ComponentName admin, boolean required){
        if (mService != null) {
            try {
                mService.setBBAutoTimeRequired(admin, required);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling setBBAutoTimeRequired", re);
            }
        }
    }

    /**
     * Takes no admin component. Returns false when the service is missing or the call fails.
     */
    public boolean getBBAutoTimeRequired(){
        if (mService != null) {
            try {
                return mService.getBBAutoTimeRequired();
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling getBBAutoTimeRequired", re);
            }
        }
        return false;
    }

    /**
     * Returns the service's result for the hide or unhide request, or false on failure.
     */
    public boolean setBBApplicationHidden(ComponentName who, String packageName,
                                          boolean hidden) {
        if (mService != null) {
            try {
                return mService.setBBApplicationHidden(who, packageName, hidden);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling setBBApplicationHidden", re);
            }
        }
        return false;
    }

    /**
     * Returns false on failure, which reads as "not hidden".
     */
    public boolean isBBApplicationHidden(ComponentName who, String packageName) {
        if (mService != null) {
            try {
                return mService.isBBApplicationHidden(who, packageName);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling isBBApplicationHidden", re);
            }
        }
        return false;
    }

    /**
     * The array is sent as-is. Setting an empty array or null is left to the service.
     */
    public void setBBLockTaskPackages(ComponentName who, String[] packages) {
        if (mService != null) {
            try {
                mService.setBBLockTaskPackages(who, packages);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling setBBLockTaskPackages", re);
            }
        }
    }

    /**
     * Returns an empty array rather than null on failure, so callers can loop over the result
     * without a null check.
     */
    public String[] getBBLockTaskPackages(ComponentName who) {
        if (mService != null) {
            try {
                return mService.getBBLockTaskPackages(who);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling getBBLockTaskPackages", re);
            }
        }
        return new String[0];
    }

    /**
     * Checks one package without an admin component. Returns false on failure.
     */
    public boolean isBBLockTaskPermitted(String pkg) {
        if (mService != null) {
            try {
                return mService.isBBLockTaskPermitted(pkg);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling isBBLockTaskPermitted", re);
            }
        }
        return false;
    }

    /**
     * Deprecated. Sends the password and flags with no admin component and returns false on
     * failure.
     */
    @Deprecated
    public boolean resetBBPassword(String password, int flags) {
        if (mService != null) {
            try {
                return mService.resetBBPassword(password, flags);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling resetBBPassword", re);
            }
        }
        return false;
    }

    /**
     * The setting name and value are forwarded as strings with no validation here.
     */
    public void setBBGlobalSetting(ComponentName who, String setting, String value) {
        if (mService != null) {
            try {
                mService.setBBGlobalSetting(who, setting, value);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling setBBGlobalSetting", re);
            }
        }
    }

    /**
     * Works like the global-setting call but targets the secure settings table.
     */
    public void setBBSecureSetting(ComponentName who, String setting, String value) {
        if (mService != null) {
            try {
                mService.setBBSecureSetting(who, setting, value);
            } catch (RemoteException re) {
                Log.w(TAG, "Failed calling setBBSecureSetting", re);
            }
        }
    }

    /**
     * Forwards a user-restriction key and its on or off state.
     */
    public void setBBUserRestriction(ComponentName who, String key, boolean enabled) {
        if (mService != null) {
            try {
                mService.setBBUserRestriction(who, key, enabled);
            } catch (RemoteException re) {
                Log.w(TAG , "Error calling setBBUserRestriction", re);
            }
        }
    }


    /**
     * Returns null on failure, which cannot be told apart from "no owner".
     */
    public ComponentName getBluebirdOwnerComponent() {
        if (mService != null) {
            try {
                return mService.getBluebirdOwnerComponent();
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling getBluebirdOwnerComponent", re);
            }
        }
        return null;
    }

    /**
     * Only requests the change; nothing here waits for the user to act.
     */
    public void forcePasswordChange(ComponentName who) {
        if (mService != null) {
            try {
                mService.forcePasswordChange(who);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling forcePasswordChange", re);
            }
        }
    }

    /**
     * Returns the service's boolean result, or false if the call throws.
     */
    public boolean forceResetPassword(ComponentName who, String password) {
        if (mService != null) {
            try {
                return mService.forceResetPassword(who, password);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling forceResetPassword", re);
            }
        }
        return false;
    }

    /**
     * The count is forwarded unchanged. The failure log text names forceResetPassword.
     */
    public void setMaximumFailedPasswordsForPermanentLock(ComponentName who, int num) {
        if (mService != null) {
            try {
                mService.setMaximumFailedPasswordsForPermanentLock(who, num);
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling forceResetPassword", re);
            }
        }
    }


    /**
     * Passes the calling user id from UserHandle.getCallingUserId(), unlike the setter. Returns 0
     * on failure.
     */
    public int getMaximumFailedPasswordsForPermanentLock(ComponentName who) {
        if (mService != null) {
            try {
                return mService.getMaximumFailedPasswordsForPermanentLock(who, UserHandle.getCallingUserId());
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling forceResetPassword", re);
            }
        }
        return 0;
    }


    /**
     * Returns one of the LOCK_TYPE codes from the service. On failure it returns LOCK_TYPE_NONE
     * (1), which matches a device with no lock.
     */
    public int getCurrentScreenLock() {
        if(mService != null) {
            try {
                return mService.getCurrentScreenLock();
            } catch (RemoteException re) {
                Log.w(TAG , "Failed calling getCurrentScreenLock", re);
            }
        }
        return LOCK_TYPE_NONE;
    }
}
