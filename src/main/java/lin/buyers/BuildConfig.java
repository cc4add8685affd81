package lin.buyers;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lin.buyers";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qqProxy";
  public static final int VERSION_CODE = 5402;
  public static final String VERSION_NAME = "0.5.18";
  // Fields from build type: release
  // Fields from product flavor: qqProxy
  public static final String FLAVOR_CHANNEL = "qq";
  public static final String FLAVOR_TYPE = "proxy";
}
