package edu.garvenex.android.meeplesell;

public final class BuildConfig {
    public static final String APPLICATION_ID = "edu.garvenex.android.meeplesell";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "MeepleSell_v1";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
