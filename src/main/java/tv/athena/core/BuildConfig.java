package tv.athena.core;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "tv.athena.core";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 914;
    public static final String VERSION_NAME = "2.1.21";
    public static final String FLAVOR = "";
}
