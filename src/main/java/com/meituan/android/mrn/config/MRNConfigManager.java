package com.meituan.android.mrn.config;

/** Reads the host's MRN settings; the app name comes from the host's AppEnvironment. */
public class MRNConfigManager {
    private static final MRNConfigManager INSTANCE = new MRNConfigManager();

    public static MRNConfigManager getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        AppEnvironment environment = EnvironmentProvider.getEnvironment();
        return environment == null ? "" : environment.getAppName();
    }
}
