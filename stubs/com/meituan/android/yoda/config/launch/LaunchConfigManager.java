// Stand-in for the maker's Yoda launch config holder: keeps the host's LaunchConfig until recycled.
package com.meituan.android.yoda.config.launch;

public final class LaunchConfigManager {
    private static final LaunchConfigManager INSTANCE = new LaunchConfigManager();

    private LaunchConfig config;

    public static LaunchConfigManager getInstance() {
        return INSTANCE;
    }

    public LaunchConfig getConfig() {
        return config;
    }

    public static void setLaunchConfig(LaunchConfig launchConfig) {
        INSTANCE.config = launchConfig;
    }

    public static void recycle() {
        INSTANCE.config = null;
    }
}
