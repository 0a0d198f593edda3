package com.veldazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.IDevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallback;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;

import com.android.internal.os.BackgroundThread;
import com.veldazo.admin.BlueExtendedPolicyManager;
import com.veldazo.device.DevicePolicyService;
import com.veldazo.device.NativeHardwareLayer;
import com.veldazo.sled.ISledManagerService;
import com.veldazo.system.hardware.DeviceInfo;
import com.veldazo.system.hardware.HardwareControl;
import com.veldazo.system.utils.IsdcardRemoteCallback;
import com.veldazo.system.utils.IsdcardRemoteService;
import com.veldazo.system.utils.RedBirdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The SDK's jobs, called as an app on the handheld calls them, on the stand-ins in stubs/host. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /**
     * The admin component passed to every policy call in these tests.
     */
    private static final ComponentName ADMIN = new ComponentName("com.example.admin", "com.example.admin.Receiver");

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The service must be registered first, because create returns null when no device policy
     * service exists.
     */
    private BlueExtendedPolicyManager managerOn(DevicePolicyService service) {
        service.register();
        return BlueExtendedPolicyManager.create(app);
    }

    @Test
    public void createNeedsTheDevicePolicyService() {
        // Removes the service so create returns null, then restores it for the next manager.
        ShadowServiceManager.setServiceAvailability(Context.DEVICE_POLICY_SERVICE, false);
        assertNull(BlueExtendedPolicyManager.create(app));
        ShadowServiceManager.setServiceAvailability(Context.DEVICE_POLICY_SERVICE, true);
        assertNotNull(managerOn(new DevicePolicyService()));
    }

    @Test
    public void policySetsAreReadBack() {
        BlueExtendedPolicyManager manager = managerOn(new DevicePolicyService());
        manager.setVolumeMedia(ADMIN, 7);
        manager.setUSBDisabled(ADMIN, true);
        manager.setBBLockTaskPackages(ADMIN, new String[] {"com.example.kiosk"});
        manager.AddWhiteListWifiSSID(ADMIN, Arrays.asList("depot", "office"));
        // The whitelist starts as depot and office, and removing office leaves only depot.
        manager.RemoveWifiSSID(ADMIN, "office");
        assertEquals(7, manager.getVolumeMedia(ADMIN));
        assertTrue(manager.getUSBDisabled(ADMIN));
        assertArrayEquals(new String[] {"com.example.kiosk"}, manager.getBBLockTaskPackages(ADMIN));
        assertEquals(Arrays.asList("depot"), manager.GetWhiteListedWifiSSID(ADMIN));
        assertTrue(manager.setDeviceOwnerForce(ADMIN));
    }

    @Test
    public void remoteFailuresGiveTheFallbacks() {
        // A dynamic proxy that throws RemoteException from every method, registered so create
        // still finds a service.
        IDevicePolicyManager failing = (IDevicePolicyManager) Proxy.newProxyInstance(
                IDevicePolicyManager.class.getClassLoader(), new Class<?>[] {IDevicePolicyManager.class},
                (proxy, method, args) -> { throw new RemoteException("device policy service died"); });
        ShadowServiceManager.addBinderService(Context.DEVICE_POLICY_SERVICE, IDevicePolicyManager.class, failing);
        BlueExtendedPolicyManager manager = BlueExtendedPolicyManager.create(app);

        manager.setVolumeMedia(ADMIN, 7);
        // Each call swallows the failure and returns its fallback, and the earlier set leaves no
        // trace.
        assertEquals(-1, manager.getVolumeMedia(ADMIN));
        assertFalse(manager.getUSBDisabled(ADMIN));
        assertNull(manager.GetWhiteListedWifiSSID(ADMIN));
        assertEquals(BlueExtendedPolicyManager.LOCK_TYPE_NONE, manager.getCurrentScreenLock());
        assertEquals(0, manager.getBBPermissionGrantState(ADMIN, "com.example.app", "android.permission.CAMERA"));
        assertFalse(manager.setBBPermissionGrantState(ADMIN, "com.example.app", "android.permission.CAMERA", 1));
        assertFalse(manager.setDeviceOwnerForce(ADMIN));
    }

    @Test
    public void permissionGrantWaitsForTheServiceOrTheTimeout() throws Exception {
        BlueExtendedPolicyManager answered = managerOn(new DevicePolicyService());
        // Runs on another thread because the grant call blocks until the service answers. The test
        // waits at most 10 seconds.
        assertTrue(CompletableFuture.supplyAsync(() -> answered.setBBPermissionGrantState(
                ADMIN, "com.example.app", "android.permission.CAMERA", 1)).get(10, TimeUnit.SECONDS));
        assertEquals(1, answered.getBBPermissionGrantState(ADMIN, "com.example.app", "android.permission.CAMERA"));

        // This override never invokes the callback, so the grant call can end only by timing out.
        BlueExtendedPolicyManager silent = managerOn(new DevicePolicyService() {
            @Override
            public void setBBPermissionGrantState(ComponentName who, String caller, String packageName,
                                                  String permission, int grantState, RemoteCallback callback) {
            }
        });
        CompletableFuture<Boolean> call = CompletableFuture.supplyAsync(() ->
                silent.setBBPermissionGrantState(ADMIN, "com.example.app", "android.permission.CAMERA", 1));
        // The timeout runs on the background thread's looper and the fake clock. Each round moves
        // the clock 20 s and runs due messages, for up to 100 rounds, until the call returns
        // false.
        Looper background = BackgroundThread.getHandler().getLooper();
        for (int i = 0; i < 100 && !call.isDone(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
            shadowOf(background).idle();
            Thread.sleep(50);
        }
        assertFalse(call.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void deviceInfoReadsTheDeviceProperties() {
        // Model VF550, board 3 and hot swap capacity 2 together make a warm swap device.
        SystemProperties.set(DeviceInfo.MODEL_PROPERTY, DeviceInfo.ModelInfo.MODEL_VF550);
        SystemProperties.set(DeviceInfo.BOARD_PROPERTY, "3");
        SystemProperties.set("vendor.hotswap.capacity", "2");
        assertEquals(DeviceInfo.ModelInfo.VF550, DeviceInfo.ModelInfo.getModel());
        assertEquals("3", DeviceInfo.ModelInfo.getBoard());
        assertTrue(DeviceInfo.isWarmSwapDevice(app));

        SystemProperties.set("vendor.hotswap.capacity", String.valueOf(HardwareControl.HOTSWAP_CAPACITY_INVALID));
        assertFalse(DeviceInfo.isWarmSwapDevice(app));
        SystemProperties.set("vendor.hotswap.capacity", "2");
        // Board 6 rules out warm swap but still counts as hot swap hardware. An unknown model
        // reads as ERROR.
        SystemProperties.set(DeviceInfo.BOARD_PROPERTY, "6");
        assertFalse(DeviceInfo.isWarmSwapDevice(app));
        assertTrue(DeviceInfo.isHotSwapHardwareDevice());
        SystemProperties.set(DeviceInfo.MODEL_PROPERTY, "z");
        assertEquals(DeviceInfo.ModelInfo.ERROR, DeviceInfo.ModelInfo.getModel());
    }

    @Test
    public void hardwareControlDrivesTheNativeLayer() {
        // Finger mode reaches the native layer as command 508. The mode name "Wet" is accepted as
        // text and gives 501.
        assertEquals(0, HardwareControl.setTouchMode(HardwareControl.TYPE_FINGER));
        assertEquals(508, NativeHardwareLayer.touchCommand());
        HardwareControl.setTouchMode("Wet");
        assertEquals(501, NativeHardwareLayer.touchCommand());
        HardwareControl.setGPSConfig(true);
        assertTrue(NativeHardwareLayer.gpsOn());
        HardwareControl.enableWarmSwap(true);
        assertTrue(NativeHardwareLayer.warmSwapEnabled());

        assertFalse(HardwareControl.isHotSwapEnable());
        HardwareControl.enableHotSwap(true);
        assertTrue(HardwareControl.isHotSwapEnable());
        assertEquals(HardwareControl.HOTSWAP_NORMAL_MODE, HardwareControl.getHotSwapMode());

        // Turning the restriction off returns 1 and sets native charging mode 0. Turning it on
        // passes the level 3 through.
        assertEquals(1, HardwareControl.RestrictedCharging(false, 3));
        assertEquals(0, NativeHardwareLayer.chargingMode());
        HardwareControl.RestrictedCharging(true, 3);
        assertEquals(3, NativeHardwareLayer.chargingMode());

        // No status yet: the out-of-range native status gives -1, not a routing value.
        assertEquals(-1, HardwareControl.getUsbPathControl());
        // Each of the four routing modes is set with result 0 and then read back unchanged.
        for (int mode : new int[] {HardwareControl.USB_TYPEC_ONLY, HardwareControl.USB_CRADLE_ONLY,
                HardwareControl.USB_TYPEC_VIA_HUB, HardwareControl.USB_CRADLE_VIA_HUB}) {
            assertEquals(0, HardwareControl.setUsbPathControl(mode));
            assertEquals(mode, HardwareControl.getUsbPathControl());
        }
    }

    @Test
    public void hotSwapStateIsWrittenToTheNodeAndTheDataFile() throws Exception {
        File node = new File("/dev/hotswap");
        File dataDir = new File("/data/hotswap");
        // Records what already existed, so the finally block removes only what this test created.
        boolean nodeWasThere = node.exists();
        boolean dataDirWasThere = dataDir.exists();
        // The handheld always has /data; HardwareControl makes only /data/hotswap.
        boolean dataWasThere = dataDir.getParentFile().exists();
        try {
            if (!dataWasThere) assertTrue(dataDir.getParentFile().mkdir());
            SystemProperties.set(DeviceInfo.MODEL_PROPERTY, DeviceInfo.ModelInfo.MODEL_VF550);
            // Value 1 is written to both the node and the data file. Value 2 reaches the node as 2
            // but the data file as 0.
            HardwareControl.setHotSwapEnabled(1);
            assertEquals("1", read(node));
            assertEquals("1", read(new File(dataDir, "data")));
            HardwareControl.setHotSwapEnabled(2);
            assertEquals("2", read(node));
            assertEquals("0", read(new File(dataDir, "data")));
        } finally {
            if (!nodeWasThere) node.delete();
            if (!dataDirWasThere) {
                new File(dataDir, "data").delete();
                dataDir.delete();
            }
            if (!dataWasThere) dataDir.getParentFile().delete();
        }
    }

    /**
     * Reads the whole file as text in the platform's default charset.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void redBirdUtilsMatchesTheCarrierAndSendsTheAuditBroadcast() {
        // The SIM operator is set to KT, so only the KT match holds.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(RedBirdUtils.OPERATOR_KT);
        assertTrue(RedBirdUtils.isCarrierMatch(app, RedBirdUtils.OPERATOR_KT));
        assertFalse(RedBirdUtils.isCarrierMatch(app, RedBirdUtils.OPERATOR_SKT));

        // The audit broadcast is addressed to one package and carries the subject and description
        // as extras.
        RedBirdUtils.sendDisallowBroadcast(app, RedBirdUtils.SUBJECT_WIFI, RedBirdUtils.DESC_WIFI);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent audit = sent.get(sent.size() - 1);
        assertEquals(RedBirdUtils.DISALLOW_LOG_ACTION, audit.getAction());
        assertEquals("com.dkitec.android.argos.mdm", audit.getPackage());
        assertEquals(RedBirdUtils.SUBJECT_WIFI, audit.getStringExtra(RedBirdUtils.DISALLOW_LOG_KEY_SUBJECT));
        assertEquals(RedBirdUtils.DESC_WIFI, audit.getStringExtra(RedBirdUtils.DISALLOW_LOG_KEY_DESCRIPTION));
    }

    /** A binder of another process: it hides the local interface, so asInterface hands back a Proxy. */
    private static IBinder remote(Binder service) {
        // queryLocalInterface returns null, so asInterface cannot hand back the stub itself.
        return new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwards every transaction to the real stub, so arguments and replies go through
                // Parcel both ways.
                return service.transact(code, data, reply, flags);
            }
        };
    }

    /** A sled service that echoes what it is given. */
    private static class Sled extends ISledManagerService.Stub {
        /**
         * Holds the last written bytes so BBSledRead echoes them, null included.
         */
        byte[] written;
        public int BBSledWakeup() { return 1; }
        public int BBSledOpen() { return 2; }
        public int BBSledOpenWithBaud(int baud) { return baud; }
        public int BBBarcodeOpen() { return 4; }
        public int BBSledWrite(byte[] bytes) { written = bytes; return bytes == null ? -1 : bytes.length; }
        public byte[] BBSledRead() { return written; }
        public int BBSledClose() { return 7; }
        public int BBBarcodeClose() { return 8; }
        public int BBSledGetversion() { return 9; }
        public int BBSetFngrPower(int power) { return power * 10; }
    }

    @Test
    public void sledServiceAnswersLocallyAndThroughTheProxy() throws RemoteException {
        Sled sled = new Sled();
        // A local binder comes back as the same object, with no proxy in between.
        assertTrue(ISledManagerService.Stub.asInterface(sled) == sled);

        ISledManagerService client = ISledManagerService.Stub.asInterface(remote(sled));
        assertFalse(client == sled);
        assertEquals(1, client.BBSledWakeup());
        assertEquals(2, client.BBSledOpen());
        assertEquals(115200, client.BBSledOpenWithBaud(115200));
        assertEquals(4, client.BBBarcodeOpen());
        assertEquals(3, client.BBSledWrite(new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[] {1, 2, 3}, client.BBSledRead());
        // Writing null returns -1 and stores null, which the proxy then reads back as null.
        assertEquals(-1, client.BBSledWrite(null));
        assertNull(client.BBSledRead());
        assertEquals(7, client.BBSledClose());
        assertEquals(8, client.BBBarcodeClose());
        assertEquals(9, client.BBSledGetversion());
        // The stub returns power times 10, so 2 gives 20.
        assertEquals(20, client.BBSetFngrPower(2));
    }

    @Test
    public void sdcardServiceCopiesAndCallsBackThroughTheProxy() throws RemoteException {
        List<String> calls = new ArrayList<>();
        IsdcardRemoteService.Stub service = new IsdcardRemoteService.Stub() {
            IsdcardRemoteCallback callback;
            // Calls back with progress and completion before returning, so the callbacks are
            // recorded ahead of the delete.
            public int copyfile(String source, String destination) throws RemoteException {
                calls.add(source + ">" + destination);
                callback.onDoing(50L);
                callback.onFinished(true);
                return 0;
            }
            public int deletefile(String path) { calls.add("-" + path); return 1; }
            public void setCallback(IsdcardRemoteCallback callback) { this.callback = callback; }
        };
        IsdcardRemoteCallback.Stub callback = new IsdcardRemoteCallback.Stub() {
            public void onDoing(long progress) { calls.add("doing " + progress); }
            public void onFinished(boolean success) { calls.add("finished " + success); }
        };
        IsdcardRemoteService client = IsdcardRemoteService.Stub.asInterface(remote(service));
        // The callback is wrapped as remote too, so the service's calls to it also cross a proxy.
        client.setCallback(IsdcardRemoteCallback.Stub.asInterface(remote(callback)));
        assertEquals(0, client.copyfile("/sdcard/a.log", "/data/a.log"));
        assertEquals(1, client.deletefile("/sdcard/a.log"));
        // The list proves both the order and the content of every call across both proxies.
        assertEquals(Arrays.asList("/sdcard/a.log>/data/a.log", "doing 50", "finished true", "-/sdcard/a.log"), calls);
    }
}
