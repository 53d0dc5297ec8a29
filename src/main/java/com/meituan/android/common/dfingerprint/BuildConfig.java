package com.meituan.android.common.dfingerprint;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meituan.android.common.dfingerprint";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 14075;
  public static final String VERSION_NAME = "1.4.0.75";
  public static final String DFP_VN = "1.4.0.75";
  public static final boolean DFP_TEST = false;
}
