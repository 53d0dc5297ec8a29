package com.meituan.android.mrn.config;

/** The bundle environment the host hands to MRNConfig (which bundle server set its pages load from). */
public class MRNBundleEnvironment {
}
