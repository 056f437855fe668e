package app.config;

public final class BuildConfig {
    public static final String PACKAGE_NAME = "com.gyf.immersionbar.ktx";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
