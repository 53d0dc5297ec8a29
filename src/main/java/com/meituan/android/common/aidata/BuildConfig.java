package com.meituan.android.common.aidata;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean NONDEBUG = false;
  public static final String APPLICATION_ID = "com.meituan.android.common.aidata";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "0.0.9.81.41";
  public static final String SDK_VERSION = "0.0.9.81.41";
  public static ChangeQuickRedirect changeQuickRedirect;
}
