/*
 * Stand-in for the handheld's device policy service: the vendor methods that
 * BlueExtendedPolicyManager calls, keeping the device's policy state in memory. The device's
 * service applies each policy to the system; this one only records it, so that each get answers
 * what its set stored. The host's part (the example, the tests) registers it with register().
 */
package com.veldazo.device;

import android.app.admin.IDevicePolicyManager;
import android.app.admin.SystemUpdatePolicy;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallback;

import com.veldazo.admin.BlueExtendedPolicyManager;

import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps most policies in one map under string keys, such as "volumeMedia", "grant:" plus package
 * and permission, or "hidden:" plus package, with separate collections for installed package
 * paths, APN bundles, the two SSID lists, the preferred APN name and the owner. An unset integer
 * reads as the default each getter passes, and an unset flag reads as false. The admin component
 * and user id arguments are not used to pick or check anything. reset clears the map, the
 * collections and the preferred APN, but keeps the owner set by setDeviceOwnerForce. The lock-task
 * package array is cloned when it is stored and again when it is read, and the SSID getters return
 * copies of their lists.
 */
public class DevicePolicyService extends IDevicePolicyManager.Stub {
    private final Map<String, Object> state = new HashMap<>();
    private final Set<String> installed = new HashSet<>();
    private final List<Bundle> apns = new ArrayList<>();
    private final List<String> whiteSsids = new ArrayList<>();
    private final List<String> blackSsids = new ArrayList<>();
    private String preferredApn;
    private ComponentName owner;

    /** Registers this service under Context.DEVICE_POLICY_SERVICE, where the SDK looks it up through ServiceManager. */
    public DevicePolicyService register() {
        ShadowServiceManager.addBinderService(Context.DEVICE_POLICY_SERVICE, IDevicePolicyManager.class, this);
        return this;
    }

    private void put(String key, Object value) {
        state.put(key, value);
    }

    private int getInt(String key, int unset) {
        Object value = state.get(key);
        return value == null ? unset : (Integer) value;
    }

    private boolean getBoolean(String key) {
        return Boolean.TRUE.equals(state.get(key));
    }

    private boolean setPassword(String password) {
        put("password", password);
        put("screenLock", password == null || password.isEmpty() ? BlueExtendedPolicyManager.LOCK_TYPE_NONE : BlueExtendedPolicyManager.LOCK_TYPE_PASSWORD);
        return true;
    }

    public boolean setDeviceOwnerForce(ComponentName who, String name, int userId) { owner = who; return who != null; }
    public void setVolumeMedia(ComponentName who, int volume) { put("volumeMedia", volume); }
    public int getVolumeMedia(ComponentName who) { return getInt("volumeMedia", 0); }
    public void setVolumeRing(ComponentName who, int volume) { put("volumeRing", volume); }
    public int getVolumeRing(ComponentName who) { return getInt("volumeRing", 0); }
    public void setVolumeNotification(ComponentName who, int volume) { put("volumeNotification", volume); }
    public int getVolumeNotification(ComponentName who) { return getInt("volumeNotification", 0); }
    public void setVolumeRingAndNotification(ComponentName who, int volume) { setVolumeRing(who, volume); setVolumeNotification(who, volume); }
    public void setVolumeVoiceCalls(ComponentName who, int volume) { put("volumeVoiceCalls", volume); }
    public int getVolumeVoiceCalls(ComponentName who) { return getInt("volumeVoiceCalls", 0); }
    public void setDefaultNotification(ComponentName who, boolean on) { put("defaultNotification", on); }
    public boolean getDefaultNotification(ComponentName who) { return getBoolean("defaultNotification"); }
    public void setDialPadTouchTones(ComponentName who, boolean on) { put("dialPadTouchTones", on); }
    public boolean getDialPadTouchTones(ComponentName who) { return getBoolean("dialPadTouchTones"); }
    public void setTouchTones(ComponentName who, boolean on) { put("touchTones", on); }
    public boolean getTouchTones(ComponentName who) { return getBoolean("touchTones"); }
    public void setScreenLockSounds(ComponentName who, boolean on) { put("screenLockSounds", on); }
    public boolean getScreenLockSounds(ComponentName who) { return getBoolean("screenLockSounds"); }
    public void setVibrationOnTouch(ComponentName who, boolean on) { put("vibrationOnTouch", on); }
    public boolean getVibrationOnTouch(ComponentName who) { return getBoolean("vibrationOnTouch"); }
    public void setDisplayBrightness(ComponentName who, int brightness) { put("brightness", brightness); }
    public int getDisplayBrightness(ComponentName who) { return getInt("brightness", 0); }
    public void setDateFormat(ComponentName who, String format) { put("dateFormat", format); }
    public boolean setDate(ComponentName who, int year, int month, int day) { put("date", Arrays.asList(year, month, day)); return true; }
    public void setTimeFormat(ComponentName who, String format) { put("timeFormat", format); }
    public boolean setTimeBBLegacy(ComponentName who, int hour, int minute) { put("time", Arrays.asList(hour, minute)); return true; }
    public void setBBTimeZone(ComponentName who, String timeZone) { put("timeZone", timeZone); }
    public boolean setBBTime(ComponentName who, long millis) { put("time", millis); return true; }
    public void setBluetoothDisabled(ComponentName who, boolean disabled) { put("bluetoothDisabled", disabled); }
    public boolean getBluetoothDisabled(ComponentName who) { return getBoolean("bluetoothDisabled"); }
    public void setBluetoothEnabled(ComponentName who, boolean enabled) { put("bluetoothEnabled", enabled); }
    public void setAutoRotationScreen(ComponentName who, boolean on) { put("autoRotation", on); }
    public boolean getAutoRotationScreen(ComponentName who) { return getBoolean("autoRotation"); }
    public void setUSBDisabled(ComponentName who, boolean disabled, int userId) { put("usbDisabled", disabled); }
    public boolean getUSBDisabled(ComponentName who) { return getBoolean("usbDisabled"); }
    public void setWiFiDisabled(ComponentName who, boolean disabled, int userId) { put("wifiDisabled", disabled); }
    public boolean getWiFiDisabled(ComponentName who) { return getBoolean("wifiDisabled"); }
    public void setExternalCardDisabled(ComponentName who, boolean disabled, int userId) { put("externalCardDisabled", disabled); }
    public boolean getExternalCardDisabled(ComponentName who) { return getBoolean("externalCardDisabled"); }
    public void setOTGDisabled(ComponentName who, boolean disabled, int userId) { put("otgDisabled", disabled); }
    public boolean getOTGDisabled(ComponentName who) { return getBoolean("otgDisabled"); }
    public void blockSettingsCall(ComponentName who, boolean blocked) { put("settingsCallBlocked", blocked); }
    public boolean isBlockedSettingsCall(ComponentName who) { return getBoolean("settingsCallBlocked"); }
    public boolean getADBDisabled(ComponentName who) { return getBoolean("adbDisabled"); }
    public boolean getOtaUpgradeDisabled(ComponentName who) { return getBoolean("otaUpgradeDisabled"); }
    public boolean setStatusBarPartialDisabled(ComponentName who, boolean disabled, boolean expand) { put("statusBarPartialDisabled", disabled); return true; }
    public void setRecoveryModeDisabled(ComponentName who, boolean disabled) { put("recoveryModeDisabled", disabled); }
    public void setFastbootModeDisabled(ComponentName who, boolean disabled) { put("fastbootModeDisabled", disabled); }
    /** A factory reset: every policy, app and list goes back to its unset state. */
    public void reset(ComponentName who, int userId) { state.clear(); installed.clear(); apns.clear(); whiteSsids.clear(); blackSsids.clear(); preferredApn = null; }
    /** 0 when the package file is there and is recorded as installed, -1 otherwise. */
    public int installApplicationSilently(ComponentName who, String path, int userId) {
        if (!new File(path).isFile()) return -1;
        installed.add(path);
        return 0;
    }
    public void uninstallApplication(ComponentName who, String packageName, int userId) { installed.removeIf(path -> path.contains(packageName)); }
    public void setCustomKioskLauncherWithBundle(ComponentName who, String launcher, List<String> blacklist, List<String> exclude, String title, String message, Bundle bundle, int userId) { put("kioskLauncher", launcher); }
    /** Adds the APN, whose name is under "name", and returns its 1-based id. */
    public int setAPNAdded(ComponentName who, Bundle apn) { apns.add(apn); return apns.size(); }
    public int setAPNAddedAndSetPreferred(ComponentName who, Bundle apn, boolean preferred) { if (preferred) preferredApn = apn.getString("name"); return setAPNAdded(who, apn); }
    public void deleteAPN(ComponentName who, String name, int userId) { apns.removeIf(apn -> name.equals(apn.getString("name"))); }
    public boolean isApnExists(ComponentName who, String name) { return !getApn(who, name).isEmpty(); }
    public boolean isApnPreferred(ComponentName who, String name) { return name.equals(preferredApn) && isApnExists(who, name); }
    public List<Bundle> getApn(ComponentName who, String name) { List<Bundle> found = new ArrayList<>(); for (Bundle apn : apns) if (name.equals(apn.getString("name"))) found.add(apn); return found; }
    public void disableMicAndWhitelist(ComponentName who, boolean disabled, boolean mute, List<String> whitelist) { put("micWhitelist", whitelist); }
    @SuppressWarnings("unchecked")
    public List<String> getMicWhitelist(ComponentName who) { return (List<String>) state.get("micWhitelist"); }
    public void disableCameraAndWhitelist(ComponentName who, boolean disabled, List<String> whitelist) { put("cameraWhitelist", whitelist); }
    @SuppressWarnings("unchecked")
    public List<String> getCameraWhitelist(ComponentName who) { return (List<String>) state.get("cameraWhitelist"); }
    public void setDefaultLauncher(ComponentName who, String packageName) { put("defaultLauncher", packageName); }
    public void setDefaultLauncherBBLegacy(ComponentName who, String packageName, List<String> activities) { put("defaultLauncher", packageName); }
    public void setSystemUpdatePolicyForce(SystemUpdatePolicy policy) { put("systemUpdatePolicy", policy); }
    public SystemUpdatePolicy getSystemUpdatePolicyForce() { return (SystemUpdatePolicy) state.get("systemUpdatePolicy"); }
    public void startSystemUpdateNetwork(ComponentName who) { put("systemUpdate", "network"); }
    public void startSystemUpdateExternalNetwork(ComponentName who, String url) { put("systemUpdate", url); }
    public void stopSystemUpdateNetwork(ComponentName who) { state.remove("systemUpdate"); }
    public void startSystemUpdateInternal(ComponentName who, String path) { put("systemUpdate", path); }
    public void AddWhiteListWifiSSID(ComponentName who, List<String> ssids) { whiteSsids.addAll(ssids); }
    public void AddBlackListWifiSSID(ComponentName who, List<String> ssids) { blackSsids.addAll(ssids); }
    public void RemoveWifiSSID(ComponentName who, String ssid) { whiteSsids.remove(ssid); blackSsids.remove(ssid); }
    public void ClearWhiteListedSSID(ComponentName who) { whiteSsids.clear(); }
    public void ClearBlackListedSSID(ComponentName who) { blackSsids.clear(); }
    public List<String> GetWhiteListedWifiSSID(ComponentName who) { return new ArrayList<>(whiteSsids); }
    public List<String> GetBlackListedWifiSSID(ComponentName who) { return new ArrayList<>(blackSsids); }
    /** Records the grant and answers the callback with a result bundle, as the device does once applied. */
    public void setBBPermissionGrantState(ComponentName who, String callerPackage, String packageName, String permission, int grantState, RemoteCallback callback) {
        put("grant:" + packageName + ":" + permission, grantState);
        callback.sendResult(new Bundle());
    }
    public int getBBPermissionGrantState(ComponentName who, String callerPackage, String packageName, String permission) { return getInt("grant:" + packageName + ":" + permission, 0); }
    public void setBBScreenCaptureDisabled(ComponentName who, boolean disabled) { put("screenCaptureDisabled", disabled); }
    public boolean isScreenCaptureDisabled(ComponentName who) { return getBoolean("screenCaptureDisabled"); }
    public void setBBAutoTimeRequired(ComponentName who, boolean required) { put("autoTimeRequired", required); }
    public boolean getBBAutoTimeRequired() { return getBoolean("autoTimeRequired"); }
    public boolean setBBApplicationHidden(ComponentName who, String packageName, boolean hidden) { put("hidden:" + packageName, hidden); return true; }
    public boolean isBBApplicationHidden(ComponentName who, String packageName) { return getBoolean("hidden:" + packageName); }
    public void setBBLockTaskPackages(ComponentName who, String[] packages) { put("lockTaskPackages", packages.clone()); }
    public String[] getBBLockTaskPackages(ComponentName who) { Object packages = state.get("lockTaskPackages"); return packages == null ? new String[0] : ((String[]) packages).clone(); }
    public boolean isBBLockTaskPermitted(String packageName) { return Arrays.asList(getBBLockTaskPackages(null)).contains(packageName); }
    public boolean resetBBPassword(String password, int flags) { return setPassword(password); }
    public void setBBGlobalSetting(ComponentName who, String setting, String value) { put("global:" + setting, value); }
    public void setBBSecureSetting(ComponentName who, String setting, String value) { put("secure:" + setting, value); }
    public void setBBUserRestriction(ComponentName who, String restriction, boolean enabled) { put("restriction:" + restriction, enabled); }
    public ComponentName getBluebirdOwnerComponent() { return owner; }
    public void forcePasswordChange(ComponentName who) { put("passwordChangeForced", true); }
    public boolean forceResetPassword(ComponentName who, String password) { return setPassword(password); }
    public int getCurrentScreenLock() { return getInt("screenLock", BlueExtendedPolicyManager.LOCK_TYPE_NONE); }
    public int getMaximumFailedPasswordsForPermanentLock(ComponentName who, int userId) { return getInt("maxFailedPasswords", 0); }
    public void setMaximumFailedPasswordsForPermanentLock(ComponentName who, int count) { put("maxFailedPasswords", count); }
}
