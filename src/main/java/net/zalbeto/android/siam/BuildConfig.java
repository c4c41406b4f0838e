package net.zalbeto.android.siam;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "net.zalbeto.android.siam";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "siam";
  public static final int VERSION_CODE = 157;
  public static final String VERSION_NAME = "2.6.0";
}
