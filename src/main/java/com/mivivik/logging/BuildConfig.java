package com.mivivik.logging;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.mivivik.logging";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "OldKey";
    public static final int VERSION_CODE = 124;
    public static final String VERSION_NAME = "1.2.4";
}
