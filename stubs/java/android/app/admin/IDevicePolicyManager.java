/*
 * Stand-in, at compile time and inside the host's framework copy, for the handheld's
 * android.app.admin.IDevicePolicyManager: only the maker's vendor methods that
 * BlueExtendedPolicyManager calls, and a Stub that turns a binder into the interface.
 * The handheld's own interface and device policy service are not rebuilt.
 */
package android.app.admin;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteCallback;
import android.os.RemoteException;

import java.util.List;

/**
 * Lets BlueExtendedPolicyManager run against a service in the same process. DevicePolicyService
 * extends Stub, the Stub constructor attaches the object under DESCRIPTOR, and asInterface later
 * gets it back through queryLocalInterface on the binder that was registered. Every method
 * declares RemoteException, and the parameters are named only by position.
 */
public interface IDevicePolicyManager extends IInterface {
    boolean setDeviceOwnerForce(ComponentName arg0, String arg1, int arg2) throws RemoteException;
    void setVolumeMedia(ComponentName arg0, int arg1) throws RemoteException;
    int getVolumeMedia(ComponentName arg0) throws RemoteException;
    void setVolumeRing(ComponentName arg0, int arg1) throws RemoteException;
    int getVolumeRing(ComponentName arg0) throws RemoteException;
    void setVolumeNotification(ComponentName arg0, int arg1) throws RemoteException;
    int getVolumeNotification(ComponentName arg0) throws RemoteException;
    void setVolumeRingAndNotification(ComponentName arg0, int arg1) throws RemoteException;
    void setVolumeVoiceCalls(ComponentName arg0, int arg1) throws RemoteException;
    int getVolumeVoiceCalls(ComponentName arg0) throws RemoteException;
    void setDefaultNotification(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean getDefaultNotification(ComponentName arg0) throws RemoteException;
    void setDialPadTouchTones(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean getDialPadTouchTones(ComponentName arg0) throws RemoteException;
    void setTouchTones(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean getTouchTones(ComponentName arg0) throws RemoteException;
    void setScreenLockSounds(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean getScreenLockSounds(ComponentName arg0) throws RemoteException;
    void setVibrationOnTouch(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean getVibrationOnTouch(ComponentName arg0) throws RemoteException;
    void setDisplayBrightness(ComponentName arg0, int arg1) throws RemoteException;
    int getDisplayBrightness(ComponentName arg0) throws RemoteException;
    void setDateFormat(ComponentName arg0, String arg1) throws RemoteException;
    boolean setDate(ComponentName arg0, int arg1, int arg2, int arg3) throws RemoteException;
    void setTimeFormat(ComponentName arg0, String arg1) throws RemoteException;
    boolean setTimeBBLegacy(ComponentName arg0, int arg1, int arg2) throws RemoteException;
    void setBBTimeZone(ComponentName arg0, String arg1) throws RemoteException;
    boolean setBBTime(ComponentName arg0, long arg1) throws RemoteException;
    void setBluetoothDisabled(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean getBluetoothDisabled(ComponentName arg0) throws RemoteException;
    void setBluetoothEnabled(ComponentName arg0, boolean arg1) throws RemoteException;
    void setAutoRotationScreen(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean getAutoRotationScreen(ComponentName arg0) throws RemoteException;
    void setUSBDisabled(ComponentName arg0, boolean arg1, int arg2) throws RemoteException;
    boolean getUSBDisabled(ComponentName arg0) throws RemoteException;
    void setWiFiDisabled(ComponentName arg0, boolean arg1, int arg2) throws RemoteException;
    boolean getWiFiDisabled(ComponentName arg0) throws RemoteException;
    void setExternalCardDisabled(ComponentName arg0, boolean arg1, int arg2) throws RemoteException;
    boolean getExternalCardDisabled(ComponentName arg0) throws RemoteException;
    void setOTGDisabled(ComponentName arg0, boolean arg1, int arg2) throws RemoteException;
    boolean getOTGDisabled(ComponentName arg0) throws RemoteException;
    void blockSettingsCall(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean isBlockedSettingsCall(ComponentName arg0) throws RemoteException;
    boolean getADBDisabled(ComponentName arg0) throws RemoteException;
    boolean getOtaUpgradeDisabled(ComponentName arg0) throws RemoteException;
    boolean setStatusBarPartialDisabled(ComponentName arg0, boolean arg1, boolean arg2) throws RemoteException;
    void setRecoveryModeDisabled(ComponentName arg0, boolean arg1) throws RemoteException;
    void setFastbootModeDisabled(ComponentName arg0, boolean arg1) throws RemoteException;
    void reset(ComponentName arg0, int arg1) throws RemoteException;
    int installApplicationSilently(ComponentName arg0, String arg1, int arg2) throws RemoteException;
    void uninstallApplication(ComponentName arg0, String arg1, int arg2) throws RemoteException;
    void setCustomKioskLauncherWithBundle(ComponentName arg0, String arg1, List<String> arg2, List<String> arg3, String arg4, String arg5, Bundle arg6, int arg7) throws RemoteException;
    int setAPNAdded(ComponentName arg0, Bundle arg1) throws RemoteException;
    int setAPNAddedAndSetPreferred(ComponentName arg0, Bundle arg1, boolean arg2) throws RemoteException;
    void deleteAPN(ComponentName arg0, String arg1, int arg2) throws RemoteException;
    boolean isApnExists(ComponentName arg0, String arg1) throws RemoteException;
    boolean isApnPreferred(ComponentName arg0, String arg1) throws RemoteException;
    List<Bundle> getApn(ComponentName arg0, String arg1) throws RemoteException;
    void disableMicAndWhitelist(ComponentName arg0, boolean arg1, boolean arg2, List<String> arg3) throws RemoteException;
    List<String> getMicWhitelist(ComponentName arg0) throws RemoteException;
    void disableCameraAndWhitelist(ComponentName arg0, boolean arg1, List<String> arg2) throws RemoteException;
    List<String> getCameraWhitelist(ComponentName arg0) throws RemoteException;
    void setDefaultLauncher(ComponentName arg0, String arg1) throws RemoteException;
    void setDefaultLauncherBBLegacy(ComponentName arg0, String arg1, List<String> arg2) throws RemoteException;
    void setSystemUpdatePolicyForce(SystemUpdatePolicy arg0) throws RemoteException;
    SystemUpdatePolicy getSystemUpdatePolicyForce() throws RemoteException;
    void startSystemUpdateNetwork(ComponentName arg0) throws RemoteException;
    void startSystemUpdateExternalNetwork(ComponentName arg0, String arg1) throws RemoteException;
    void stopSystemUpdateNetwork(ComponentName arg0) throws RemoteException;
    void startSystemUpdateInternal(ComponentName arg0, String arg1) throws RemoteException;
    void AddWhiteListWifiSSID(ComponentName arg0, List<String> arg1) throws RemoteException;
    void AddBlackListWifiSSID(ComponentName arg0, List<String> arg1) throws RemoteException;
    void RemoveWifiSSID(ComponentName arg0, String arg1) throws RemoteException;
    void ClearWhiteListedSSID(ComponentName arg0) throws RemoteException;
    void ClearBlackListedSSID(ComponentName arg0) throws RemoteException;
    List<String> GetWhiteListedWifiSSID(ComponentName arg0) throws RemoteException;
    List<String> GetBlackListedWifiSSID(ComponentName arg0) throws RemoteException;
    void setBBPermissionGrantState(ComponentName arg0, String arg1, String arg2, String arg3, int arg4, RemoteCallback arg5) throws RemoteException;
    int getBBPermissionGrantState(ComponentName arg0, String arg1, String arg2, String arg3) throws RemoteException;
    void setBBScreenCaptureDisabled(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean isScreenCaptureDisabled(ComponentName arg0) throws RemoteException;
    void setBBAutoTimeRequired(ComponentName arg0, boolean arg1) throws RemoteException;
    boolean getBBAutoTimeRequired() throws RemoteException;
    boolean setBBApplicationHidden(ComponentName arg0, String arg1, boolean arg2) throws RemoteException;
    boolean isBBApplicationHidden(ComponentName arg0, String arg1) throws RemoteException;
    void setBBLockTaskPackages(ComponentName arg0, String[] arg1) throws RemoteException;
    String[] getBBLockTaskPackages(ComponentName arg0) throws RemoteException;
    boolean isBBLockTaskPermitted(String arg0) throws RemoteException;
    boolean resetBBPassword(String arg0, int arg1) throws RemoteException;
    void setBBGlobalSetting(ComponentName arg0, String arg1, String arg2) throws RemoteException;
    void setBBSecureSetting(ComponentName arg0, String arg1, String arg2) throws RemoteException;
    void setBBUserRestriction(ComponentName arg0, String arg1, boolean arg2) throws RemoteException;
    ComponentName getBluebirdOwnerComponent() throws RemoteException;
    void forcePasswordChange(ComponentName arg0) throws RemoteException;
    boolean forceResetPassword(ComponentName arg0, String arg1) throws RemoteException;
    int getCurrentScreenLock() throws RemoteException;
    int getMaximumFailedPasswordsForPermanentLock(ComponentName arg0, int arg1) throws RemoteException;
    void setMaximumFailedPasswordsForPermanentLock(ComponentName arg0, int arg1) throws RemoteException;

    /**
     * Unlike the AIDL-generated Stub, this one has no onTransact and no Proxy. A call that arrives
     * as a binder transaction is never unmarshalled into these methods, so only direct calls on
     * the local object reach the implementation.
     */
    abstract class Stub extends Binder implements IDevicePolicyManager {
        public static final String DESCRIPTOR = "android.app.admin.IDevicePolicyManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Only a binder of this process is handed on; the device's remote proxy is not rebuilt. */
        public static IDevicePolicyManager asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDevicePolicyManager ? (IDevicePolicyManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
