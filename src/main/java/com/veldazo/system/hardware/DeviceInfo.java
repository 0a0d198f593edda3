/*
 * Answers questions about the device's hardware, model and features by reading system properties
 * on every call, with nothing cached. ModelInfo.getModel maps a one-character model property to an
 * int code, and the model checks in both classes build on that code, sometimes together with the
 * type or carrier properties. Each feature check reads one property with its own default, so an
 * absent property reads as supported for some features (GPS, modem, Wi-Fi, Bluetooth, MIC) and
 * unsupported for others (NFC, SAM, barcode). Three of the model-list checks return false first
 * whenever the gsmcerti.test property is true.
 */
package com.veldazo.system.hardware;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemProperties;

public class DeviceInfo {
    /**
     * Model codes come in two parallel forms: the int constants 0 to 18 returned to callers, and
     * the one-character strings stored in the model property, digits for 0-9 and letters a-i for
     * 10-18, so "a" pairs with EF550 (10).
     */
    public static class ModelInfo {
        /**
         * Returned by getModel when the property is absent or holds a value outside the table; it
         * appears in none of the model lists below, so every model check is false for it.
         */
        public static final int ERROR = -1;
        public static final int RT080 = 0;
        public static final int EF501 = 1;
        public static final int RP350 = 2;
        public static final int EF401 = 3;
        public static final int EF501_APQ = 4;
        public static final int EF501_MIMO = 5;
        public static final int VF550 = 6;
        public static final int EF401_APQ = 7;
        public static final int HF550 = 8;
        public static final int HF450 = 9;
        public static final int EF550 = 10;
        public static final int VX500 = 11;
        public static final int EK430 = 12;
        public static final int EF550_SDM = 13;
        public static final int ST103_SDM = 14;
        public static final int ST103_SDA = 15;
        public static final int RT103_SDM = 16;
        public static final int RT103_SDA = 17;
        public static final int SF552 = 18;

        public static final String MODEL_RT080 = "0";
        public static final String MODEL_EF501 = "1";
        public static final String MODEL_RP350 = "2";
        public static final String MODEL_EF401 = "3";
        public static final String MODEL_EF501_APQ = "4";
        public static final String MODEL_EF501_MIMO = "5";
        public static final String MODEL_VF550 = "6";
        public static final String MODEL_EF401_APQ = "7";
        public static final String MODEL_HF550 = "8";
        public static final String MODEL_HF450 = "9";
        public static final String MODEL_EF550 = "a";
        public static final String MODEL_VX500 = "b";
        public static final String MODEL_EK430 = "c";
        public static final String MODEL_EF550_SDM = "d";
        public static final String MODEL_ST103_SDM = "e";
        public static final String MODEL_ST103_SDA = "f";
        public static final String MODEL_RT103_SDM = "g";
        public static final String MODEL_RT103_SDA = "h";
        public static final String MODEL_SF552 = "i";

        /**
         * Carrier codes as read from the network_carrier property by getCarrier; the only one
         * tested in this class is the value 4, in isKT.
         */
        public static final int CARRIER_PTCRB = 3;
        public static final int CARRIER_TMOBILE = 1;
        public static final int CARRIER_TELUS = 2;
        public static final int CARRIER_KT = 4;
        public static final int CARRIER_VERIZON = 5;

        /**
         * Reads the model property again on every call and compares it against each string
         * constant in turn; for example "d" returns EF550_SDM (13), while an absent or unknown
         * value falls through every branch to ERROR.
         */
        public static int getModel() {
            String m_str = SystemProperties.get(MODEL_PROPERTY, "");
            if (MODEL_RT080.equals(m_str)) {
                return RT080;
            } else if (MODEL_EF501.equals(m_str)) {
                return EF501;
            } else if (MODEL_RP350.equals(m_str)) {
                return RP350;
            } else if (MODEL_EF401.equals(m_str)) {
                return EF401;
            } else if (MODEL_EF501_APQ.equals(m_str)) {
                return EF501_APQ;
            } else if (MODEL_EF501_MIMO.equals(m_str)) {
                return EF501_MIMO;
            } else if (MODEL_VF550.equals(m_str)) {
                return VF550;
            } else if (MODEL_EF401_APQ.equals(m_str)) {
                return EF401_APQ;
            } else if (MODEL_HF550.equals(m_str)) {
                return HF550;
            } else if (MODEL_HF450.equals(m_str)) {
                return HF450;
            } else if (MODEL_EF550.equals(m_str)) {
                return EF550;
            } else if (MODEL_VX500.equals(m_str)) {
                return VX500;
            } else if (MODEL_EK430.equals(m_str)) {
                return EK430;
            } else if (MODEL_EF550_SDM.equals(m_str)) {
                return EF550_SDM;
            } else if (MODEL_RT103_SDM.equals(m_str)) {
                return RT103_SDM;
            } else if (MODEL_RT103_SDA.equals(m_str)) {
                return RT103_SDA;
            } else if (MODEL_ST103_SDM.equals(m_str)) {
                return ST103_SDM;
            } else if (MODEL_ST103_SDA.equals(m_str)) {
                return ST103_SDA;
            } else if (MODEL_SF552.equals(m_str)) {
                return SF552;
            }
            return ERROR;
        }

        public static String getBoard() {
            return SystemProperties.get(BOARD_PROPERTY, "");
        }

        public static String getType() {
            return SystemProperties.get(TYPE_PROPERTY, "");
        }

        /**
         * Gives -1 when the carrier property is absent or not a number, and -1 matches no carrier
         * constant.
         */
        public static int getCarrier() {
            return SystemProperties.getInt("ro.vendor.bluebird.network_carrier", -1);
        }

        public static String getExtend() {
            return SystemProperties.get("persist.vendor.bluebird.hardware.ext", "");
        }

        /**
         * EF550 is itself in the isAPQModel list, so this is true exactly when the model is EF550;
         * each call reads the model property twice.
         */
        public static boolean isAPQModelDoubleUSB() {
            if (isAPQModel() && getModel() == DeviceInfo.ModelInfo.EF550) {
                return true;
            }
            return false;
        }

        /**
         * True for the six listed codes only; ERROR and every other code give false.
         */
        public static boolean isAPQModel() {
            switch (getModel()) {
                case VF550:
                case EF501_APQ:
                case EF401_APQ:
                case HF550:
                case HF450:
                case EF550:
                    return true;
            }
            return false;
        }

        /**
         * True only for the four ST103 and RT103 codes, both SDM and SDA variants.
         */
        public static boolean isLandscapeDefaultTabletModel() {
            switch (getModel()) {
                case ST103_SDM:
                case ST103_SDA:
                case RT103_SDM:
                case RT103_SDA:
                    return true;
            }
            return false;
        }

        /**
         * Only EF501 and EF401 qualify, and then only when the type property is "a", compared
         * ignoring case.
         */
        public static boolean isSKT() {
            switch (getModel()) {
                case EF501:
                    return getType().equalsIgnoreCase("a");
                case EF401:
                    return getType().equalsIgnoreCase("a");
            }
            return false;
        }

        /**
         * Same model pair as isSKT but keyed on type "b", so one device cannot satisfy both
         * checks.
         */
        public static boolean isLGU() {
            switch (getModel()) {
                case EF501:
                    return getType().equalsIgnoreCase("b");
                case EF401:
                    return getType().equalsIgnoreCase("b");
            }
            return false;
        }

        /**
         * The meaning of the type property depends on the model: VX500 qualifies with carrier 4 or
         * type "1", VF550 with type "a", while type "a" on EF501 or EF401 makes isSKT true
         * instead.
         */
        public static boolean isKT() {
            switch (getModel()) {
                case VX500:
                    return getCarrier() == DeviceInfo.ModelInfo.CARRIER_KT || getType().equalsIgnoreCase("1");
                case VF550:
                    return getType().equalsIgnoreCase("a");
            }
            return false;
        }

        /**
         * True when any of the three checks holds; each of them reads the model property again.
         */
        public static boolean isKorea() {
            return isSKT() || isKT() || isLGU();
        }
    }


    /**
     * Property keys shared with ModelInfo; BOARD_PROPERTY is read as a string in getBoard and
     * parsed as an int in the hot-swap checks.
     */
    public static final String BOARD_PROPERTY = "ro.vendor.bluebird.hardware.board";
    public static final String TYPE_PROPERTY = "ro.vendor.bluebird.hardware.type";
    public static final String MODEL_PROPERTY = "ro.vendor.bluebird.hardware.model";
    /**
     * Any nonzero value counts as support here, whereas the SAM and NFC checks below require
     * exactly 1.
     */
    public static boolean isSupportBarcode() {
        return SystemProperties.getInt("ro.vendor.bluebird.barcode", 0) != 0 ? true : false;
    }

    public static boolean isSupportSam() {
        return SystemProperties.getInt("ro.vendor.bluebird.sam", 0) == 1 ? true : false;
    }

    public static boolean isSupportNfc() {
        return SystemProperties.getInt("ro.vendor.bluebird.nfc", 0) == 1 ? true : false;
    }

    /**
     * Defaults to 1, so GPS counts as present unless the property says otherwise; modem, Wi-Fi,
     * Bluetooth and MIC use the same default.
     */
    public static boolean isSupportGps() {
        return SystemProperties.getInt("ro.vendor.bluebird.gps", 1) == 1 ? true : false;
    }

    public static boolean isSupportModem() {
        return SystemProperties.getInt("ro.vendor.bluebird.modem", 1) == 1 ? true : false;
    }

    public static boolean isSupportRearCamera() {
        // The "/" default marks an absent camera; any other value counts as a fitted camera.
        String type = SystemProperties.get("ro.vendor.bluebird.rearcam.type", "/");
        return !type.equals("/") ? true : false;
    }

    public static boolean isSupportFrontCamera() {
        String type = SystemProperties.get("ro.vendor.bluebird.frontcam.type", "/");
        return !type.equals("/") ? true : false;
    }

    public static boolean isSupportCamera() {
        return isSupportRearCamera() || isSupportFrontCamera();
    }

    public static boolean isSupportWifi() {
        return SystemProperties.getInt("ro.vendor.bluebird.wifi", 1) == 1 ? true : false;
    }

    public static boolean isSupportBluetooth() {
        return SystemProperties.getInt("ro.vendor.bluebird.bluetooth", 1) == 1 ? true : false;
    }

    public static boolean isSupportNetwork() {
        return isSupportModem() || isSupportWifi();
    }

    /**
     * With the modem and Wi-Fi defaults of 1, a device with none of these properties set reports
     * true through isSupportNetwork alone.
     */
    public static boolean isSupportRF() {
        return isSupportNetwork() || isSupportGps() || isSupportNfc() || isSupportBluetooth();
    }

    public static boolean isSupportMIC() {
        return SystemProperties.getInt("ro.vendor.bluebird.mic", 1) == 1 ? true : false;
    }

    public static boolean isSupportBioFingerprint() {
        return SystemProperties.getInt("ro.vendor.bluebird.biofingerprint", 0) == 1 ? true : false;
    }

    /**
     * Fixed list of four models that does not consult the certification property, unlike
     * isOemWifi.
     */
    public static boolean isOemaWifi() {
        return (ModelInfo.getModel() == ModelInfo.VF550
                || ModelInfo.getModel() == ModelInfo.EF401_APQ || ModelInfo.getModel() == ModelInfo.HF550
                || ModelInfo.getModel() == ModelInfo.HF450) ? true : false;
    }

    /**
     * Each comparison calls getModel again until one matches, so a model outside the list reads
     * the property twelve times.
     */
    public static boolean isOemWifi() {
        if (isSupportGMSCerti()) return false;    //!!! Prevent use gCertification Model...

        return (ModelInfo.getModel() == ModelInfo.VF550 || ModelInfo.getModel() == ModelInfo.EF501
             || ModelInfo.getModel() == ModelInfo.EF501_APQ || ModelInfo.getModel() == ModelInfo.EF401_APQ
             || ModelInfo.getModel() == ModelInfo.HF550 || ModelInfo.getModel() == ModelInfo.HF450
             || ModelInfo.getModel() == ModelInfo.RT103_SDM
             || ModelInfo.getModel() == ModelInfo.ST103_SDM
             || ModelInfo.getModel() == ModelInfo.RT103_SDA
             || ModelInfo.getModel() == ModelInfo.ST103_SDA
             || ModelInfo.getModel() == ModelInfo.RT080
             || ModelInfo.getModel() == ModelInfo.RP350) ? true : false;
    }

    /**
     * Same pattern as isOemWifi with a different model set: it adds EF550, VX500, EK430 and SF552
     * and leaves out RT080 and RP350.
     */
    public static boolean isAvailConfigWifi() {
        if (isSupportGMSCerti()) return false;    //!!! Prevent use gCertification Model...

        return (ModelInfo.getModel() == ModelInfo.EF550
             || ModelInfo.getModel() == ModelInfo.VX500 || ModelInfo.getModel() == ModelInfo.VF550
             || ModelInfo.getModel() == ModelInfo.EK430 || ModelInfo.getModel() == ModelInfo.EF501
             || ModelInfo.getModel() == ModelInfo.EF501_APQ || ModelInfo.getModel() == ModelInfo.EF401_APQ
             || ModelInfo.getModel() == ModelInfo.HF550
             || ModelInfo.getModel() == ModelInfo.HF450
             || ModelInfo.getModel() == ModelInfo.RT103_SDM
             || ModelInfo.getModel() == ModelInfo.RT103_SDA
             || ModelInfo.getModel() == ModelInfo.ST103_SDM
             || ModelInfo.getModel() == ModelInfo.ST103_SDA
             || ModelInfo.getModel() == ModelInfo.SF552) ? true : false;
    }

    /**
     * On certification builds this returns false even for the three listed models, so the method
     * then reports no restriction for any model.
     */
    public static boolean isUnSupportHs20() {
        if (isSupportGMSCerti()) return false;    //!!! Prevent use gCertification Model...

        return (ModelInfo.getModel() == ModelInfo.EF550 || ModelInfo.getModel() == ModelInfo.VX500
             || ModelInfo.getModel() == ModelInfo.EK430) ? true : false;
    }

    /**
     * Voice and emergency calls count as available unless their property is set to false.
     */
    public static boolean isSupportVoiceCall() {
        return SystemProperties.getBoolean("ro.vendor.bluebird.voicecall", true);
    }

    public static boolean isSupportEmergencyCall() {
        return SystemProperties.getBoolean("ro.vendor.bluebird.emergencycall", true);
    }

    public static boolean isSupportMultiSim() {
        // Only the exact lowercase value "dsds" enables multi-SIM; any other value gives false.
        String propMultiSim = SystemProperties.get("ro.vendor.bluebird.multisim", "");
        return propMultiSim.equals("dsds") ? true : false;
    }

    public static boolean isSupportMultiSimSlot() {
        return SystemProperties.getBoolean("ro.vendor.bluebird.multisimslot", true);
    }

    public static boolean isSupportKoreaPost(){
        return SystemProperties.getBoolean("ro.vendor.bluebird.krpost", false);
    }

    /**
     * Reads the gsmcerti.test property; true here makes isOemWifi, isAvailConfigWifi and
     * isUnSupportHs20 all return false.
     */
    public static boolean isSupportGMSCerti(){
        return SystemProperties.getBoolean("ro.vendor.bluebird.gsmcerti.test", false);
    }

    /**
     * True only for VF550 and HF550.
     */
    public static boolean isSupportSensitiveTouchModel(){
        if (ModelInfo.getModel() == ModelInfo.VF550
         || ModelInfo.getModel() == ModelInfo.HF550) return true;
        else return false;
    }

    /**
     * All three conditions must hold: model VF550, board value 5 or less, and a hot-swap battery
     * capacity from the power service other than HardwareControl.HOTSWAP_CAPACITY_INVALID (4).
     * context must be non-null because the power service is fetched from it.
     */
    public static boolean isWarmSwapDevice(Context context){
        boolean isSupportVF550 = (ModelInfo.getModel() == ModelInfo.VF550);
        // The board property is parsed as an int with default 0, so an absent or non-numeric board
        // passes this test; board 6 or above belongs to isHotSwapHardwareDevice instead.
        boolean isHardwareHotSwap = (SystemProperties.getInt( BOARD_PROPERTY, 0) <= 5);
        boolean isExistBattery = (((PowerManager)context.getSystemService(Context.POWER_SERVICE)).getHotSwapBatteryCapacity() != HardwareControl.HOTSWAP_CAPACITY_INVALID);
        return isHardwareHotSwap && isExistBattery && isSupportVF550;
    }

    public static boolean isHotSwapHardwareDevice(){
        boolean isSupportVF550 = (ModelInfo.getModel() == ModelInfo.VF550);
        // Board 6 and up on VF550; with the <= 5 test in isWarmSwapDevice, any VF550 falls into
        // exactly one of the two board ranges.
        return (SystemProperties.getInt( BOARD_PROPERTY, 0) >= 6) && isSupportVF550;
    }

    /**
     * Looks the resource up by numeric id, and Resources.getBoolean throws
     * Resources.NotFoundException when that id does not resolve.
     */
    public static boolean useSavedRotationInLockMode(Context context){
        // framework boolean resource
        return (context.getResources().getBoolean(17891340) == true) ? true : false;
    }

    public static boolean isMCPTTModel() {
        // Needs the mcptt property to be exactly 1 and isSupportGMS to be false, so any build with
        // a gmsversion value is excluded.
        return (SystemProperties.getInt("ro.vendor.bluebird.mcptt", 0) == 1) && !isSupportGMS();
    }

    /**
     * Support is inferred only from the gmsversion property being non-empty; its content is not
     * inspected.
     */
    public static boolean isSupportGMS(){
        String gmsProp = SystemProperties.get("ro.com.google.gmsversion", "");
        return (!gmsProp.equals("") && gmsProp.length() != 0) ? true : false;
    }

    public static boolean isSupportDefaultQtiDialer(){
        // isMCPTTModel already requires isSupportGMS to be false, so this reduces to an MCPTT
        // device that is not an APQ model; isSupportDefaultQtiMMS uses the same test.
        return (!isSupportGMS() && !ModelInfo.isAPQModel() && isMCPTTModel()) ? true : false;
    }

    public static boolean isSupportDefaultQtiMMS(){
        return (!isSupportGMS() && !ModelInfo.isAPQModel() && isMCPTTModel()) ? true : false;
    }

    public static boolean isSupporteSIM(){
        return SystemProperties.getBoolean("ro.vendor.bluebird.esim", false);
    }

    public static boolean isSupportKoreaSMS() {
        // For VX500, isKT means carrier 4 or type "1", so this needs that condition plus the MCPTT
        // flag on a build without GMS.
        return ModelInfo.getModel() == ModelInfo.VX500 && ModelInfo.isKT() && isMCPTTModel();
    }

    /**
     * Fixed at false for every model; no property is read.
     */
    public static boolean changeNaturalRotationByFramework() {
        return false;
    }

    public static boolean isNaturalRotation270() {
        return false;
    }
}
