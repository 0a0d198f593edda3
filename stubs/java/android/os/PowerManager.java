/*
 * Stand-in for the handheld's android.os.PowerManager. At compile time it holds the member the
 * SDK calls; inside the host's framework copy only getHotSwapBatteryCapacity is added to the
 * real PowerManager. The device reports the hot-swap battery's capacity level through a
 * property; 4 (HardwareControl.HOTSWAP_CAPACITY_INVALID) means no hot-swap battery.
 */
package android.os;

public final class PowerManager {
    public int getHotSwapBatteryCapacity() {
        return SystemProperties.getInt("vendor.hotswap.capacity", 4);
    }
}
