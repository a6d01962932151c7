package com.app.telvovel;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.app.telvovel";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 372;
    public static final String VERSION_NAME = "2.4.9";
}
