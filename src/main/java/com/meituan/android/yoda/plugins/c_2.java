package com.meituan.android.yoda.plugins;

/** The host's network environment for the verify server: 1 production, 2 test. */
public abstract class c_2 {
    public abstract int getNetEnv();
}
