package com.meituan.android.mrn.debug;

/** Debug switches of the MRN SDK: disableAutoTest stops reporting loaded bundles to the auto-test server. */
public class DebugConfig {
    public static volatile boolean disableAutoTest;
}
