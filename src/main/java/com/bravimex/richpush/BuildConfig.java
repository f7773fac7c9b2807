package com.bravimex.richpush;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.bravimex.richpush";

  public static final String BUILD_TYPE = "debug";

  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String FLAVOR = "";

  public static final String LIBRARY_PACKAGE_NAME = "com.bravimex.richpush";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
