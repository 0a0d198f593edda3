/*
 * One short example of the device SDK as an app on the handheld calls it, here on the stand-ins in
 * stubs/host under Robolectric. Run it with the README's example command.
 */
package com.veldazo;

import android.app.Application;
import android.content.ComponentName;

import com.veldazo.admin.BlueExtendedPolicyManager;
import com.veldazo.device.DevicePolicyService;
import com.veldazo.system.hardware.DeviceInfo;
import com.veldazo.system.hardware.HardwareControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part on the handheld: its device policy service, here the stand-in.
        new DevicePolicyService().register();
        BlueExtendedPolicyManager policy = BlueExtendedPolicyManager.create(app);
        ComponentName admin = new ComponentName(app, SdkExample.class);
        policy.setVolumeMedia(admin, 9);
        policy.setUSBDisabled(admin, true);
        System.out.println("media volume: " + policy.getVolumeMedia(admin));
        System.out.println("USB disabled: " + policy.getUSBDisabled(admin));
        System.out.println("camera grant answered: "
                + policy.setBBPermissionGrantState(admin, app.getPackageName(), "android.permission.CAMERA", 1));

        System.out.println("model: " + DeviceInfo.ModelInfo.getModel() + ", warm swap: " + DeviceInfo.isWarmSwapDevice(app));
        System.out.println("touch mode glove: " + HardwareControl.setTouchMode(HardwareControl.TYPE_GLOVE));
        HardwareControl.setUsbPathControl(HardwareControl.USB_CRADLE_ONLY);
        System.out.println("USB path: " + HardwareControl.getUsbPathControl());
    }
}
