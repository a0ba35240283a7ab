package com.wellemex.it;

/**
 * Automatically generated file. Do not modify!
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tankedazhan.it";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Star_C";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.2";
}
