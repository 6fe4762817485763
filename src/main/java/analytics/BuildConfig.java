package analytics;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.reyun.solar.engine";
    /** @deprecated */
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.reyun.solar.engine";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "china";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.2.9.3";
}
