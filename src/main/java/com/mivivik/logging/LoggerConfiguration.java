/*
 * Holds seven on/off flags, one per log source, and converts them to and from a Parcel and a set
 * of source names. A parcel carries one int per flag, 1 or 0, in a fixed order that readFromParcel
 * and writeToParcel both follow. convertToConfig and convertToSet map names to flags and back, so
 * a set of known names comes back unchanged after a round trip.
 */
package com.mivivik.logging;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class LoggerConfiguration implements Parcelable {

    private static final String STR_LOGCAT_MAIN = "main";
    private static final String STR_LOGCAT_RADIO = "radio";
    private static final String STR_LOGCAT_EVENT = "event";
    private static final String STR_KERNEL = "kernel";
    private static final String STR_BT = "bluetooth";
    private static final String STR_LOGCAT_TCPDUMP = "tcpdump";
    private static final String STR_MODEM = "modem";

    private boolean isKernelOn;
    private boolean isLogcatMainOn;
    private boolean isLogcatEventOn;
    private boolean isLogcatRadioOn;
    private boolean islogcatTcpDumpOn;
    private boolean isBluetoothOn;
    private boolean isModemOn;

    /**
     * Creator required by Parcelable; it rebuilds through the Parcel constructor, so the read
     * order below decides the field values.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public LoggerConfiguration createFromParcel(Parcel parcel) {
            return new LoggerConfiguration(parcel);
        }

        @Override
        public LoggerConfiguration[] newArray(int i) {
            return new LoggerConfiguration[i];
        }
    };

    /**
     * All seven sources start off.
     */
    public LoggerConfiguration() {
        this(false, false, false, false, false, false, false);
    }

    /**
     * The argument order differs from the parcel order: bluetooth and modem come before tcpdump
     * here, so positional calls must follow this signature.
     */
    public LoggerConfiguration(boolean isKernelOn,
                               boolean isLogcatMainOn,
                               boolean isLogcatEventOn,
                               boolean isLogcatRadioOn,
                               boolean isBluetoothOn,
                               boolean isModemOn,
                               boolean islogcatTcpDumpOn) {
        this.isKernelOn = isKernelOn;
        this.isLogcatMainOn = isLogcatMainOn;
        this.isLogcatEventOn = isLogcatEventOn;
        this.isLogcatRadioOn = isLogcatRadioOn;
        this.islogcatTcpDumpOn = islogcatTcpDumpOn;
        this.isBluetoothOn = isBluetoothOn;
        this.isModemOn = isModemOn;
    }

    public LoggerConfiguration(Parcel parcel) {
        readFromParcel(parcel);
    }


    /**
     * The order must stay kernel, main, event, radio, tcpdump, bluetooth, modem to match
     * writeToParcel; any swap would quietly move values between flags.
     */
    private void readFromParcel(Parcel parcel) {
        isKernelOn = toBoolean(parcel.readInt());
        isLogcatMainOn = toBoolean(parcel.readInt());
        isLogcatEventOn = toBoolean(parcel.readInt());
        isLogcatRadioOn = toBoolean(parcel.readInt());
        islogcatTcpDumpOn = toBoolean(parcel.readInt());
        isBluetoothOn = toBoolean(parcel.readInt());
        isModemOn = toBoolean(parcel.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(toInt(isKernelOn));
        parcel.writeInt(toInt(isLogcatMainOn));
        parcel.writeInt(toInt(isLogcatEventOn));
        parcel.writeInt(toInt(isLogcatRadioOn));
        parcel.writeInt(toInt(islogcatTcpDumpOn));
        parcel.writeInt(toInt(isBluetoothOn));
        parcel.writeInt(toInt(isModemOn));
    }

    /**
     * Any nonzero int reads as true, so values other than 1 from a parcel still mean on.
     */
    private boolean toBoolean(int i) {
        if (i != 0) {
            return true;
        }
        return false;
    }

    private int toInt(boolean b) {
        if (b) {
            return 1;
        }
        return 0;
    }

    /**
     * Starts from all off and turns on one flag for each recognised name, ignoring names it does
     * not know. For example, {"main", "bluetooth"} gives a configuration with only main and
     * bluetooth on. A null set throws NullPointerException in the loop.
     */
    public static LoggerConfiguration convertToConfig(Set<String> values) {
        LoggerConfiguration configuration = new LoggerConfiguration();

        for (String value : values) {


            switch (value) {
                case STR_LOGCAT_MAIN:
                    configuration.setLogcatMainOn(true);
                    break;
                case STR_LOGCAT_EVENT:
                    configuration.setLogcatEventOn(true);
                    break;
                case STR_KERNEL:
                    configuration.setKernelOn(true);
                    break;
                case STR_BT:
                    configuration.setBluetoothOn(true);
                    break;
                case STR_LOGCAT_RADIO:
                    configuration.setLogcatRadioOn(true);
                    break;
                case STR_LOGCAT_TCPDUMP:
                    configuration.setLogcatTcpDumpOn(true);
                    break;
                case STR_MODEM:
                    configuration.setModemOn(true);
                    break;
            }
        }

        return configuration;
    }

    /**
     * Adds the name of each flag that is on; with all flags off the set is empty.
     */
    public Set<String> convertToSet() {
        Set<String> set = new HashSet<>();

        if (isKernelOn) {
            set.add(STR_KERNEL);
        }
        if (isLogcatMainOn) {
            set.add(STR_LOGCAT_MAIN);
        }
        if (isLogcatEventOn) {
            set.add(STR_LOGCAT_EVENT);
        }
        if (isLogcatRadioOn) {
            set.add(STR_LOGCAT_RADIO);
        }
        if (islogcatTcpDumpOn) {
            set.add(STR_LOGCAT_TCPDUMP);
        }
        if (isBluetoothOn) {
            set.add(STR_BT);
        }
        if (isModemOn) {
            set.add(STR_MODEM);
        }

        return set;
    }

    public void setKernelOn(boolean kernelOn) {
        isKernelOn = kernelOn;
    }

    public void setLogcatMainOn(boolean logcatMainOn) {
        isLogcatMainOn = logcatMainOn;
    }

    public void setLogcatEventOn(boolean logcatEventOn) {
        isLogcatEventOn = logcatEventOn;
    }

    public void setLogcatRadioOn(boolean logcatRadioOn) {
        isLogcatRadioOn = logcatRadioOn;
    }

    public void setLogcatTcpDumpOn(boolean islogcatTcpDumpOn) {
        this.islogcatTcpDumpOn = islogcatTcpDumpOn;
    }

    public void setBluetoothOn(boolean bluetoothOn) {
        isBluetoothOn = bluetoothOn;
    }

    public void setModemOn(boolean modemOn) {
        isModemOn = modemOn;
    }

    public boolean isKernelOn() {
        return isKernelOn;
    }

    public boolean isLogcatMainOn() {
        return isLogcatMainOn;
    }

    public boolean isLogcatEventOn() {
        return isLogcatEventOn;
    }

    public boolean isLogcatRadioOn() {
        return isLogcatRadioOn;
    }

    public boolean isLogcatTcpDumpOn() {
        return islogcatTcpDumpOn;
    }

    public boolean isBluetoothOn() {
        return isBluetoothOn;
    }

    public boolean isModemOn() {
        return isModemOn;
    }
}
