package com.meituan.android.mrn.config;

// Stand-in for the MRN engine's holder of the host app's description, set when the engine is built.
public final class EnvironmentProvider {
    private static volatile AppEnvironment environment;

    private EnvironmentProvider() {
    }

    public static AppEnvironment getEnvironment() {
        return environment;
    }

    public static void setEnvironment(AppEnvironment env) {
        environment = env;
    }
}
