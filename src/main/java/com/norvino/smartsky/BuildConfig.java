package com.norvino.smartsky;

import java.util.Date;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.mlsdev.android.smartsky";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 176;

  public static final String VERSION_NAME = "4.6.16";

  public static final Date buildTime = new Date(1649167138159L);

  public static final boolean useExternalStorage = false;
}
