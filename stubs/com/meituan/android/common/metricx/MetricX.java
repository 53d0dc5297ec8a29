// Stand-in for the maker's MetricX performance SDK: keeps the app environment it is given; reports nothing.
package com.meituan.android.common.metricx;

/**
 * A volatile field holds the last environment set, null until setAppEnvironment is called.
 */
public final class MetricX {
    private static final MetricX INSTANCE = new MetricX();
    private volatile AppEnvironment appEnvironment;

    public static MetricX getInstance() {
        return INSTANCE;
    }

    public void setAppEnvironment(AppEnvironment environment) {
        appEnvironment = environment;
    }

    public AppEnvironment getAppEnvironment() {
        return appEnvironment;
    }

    public abstract static class AppEnvironment {
        public abstract long getCityId();

        public abstract String getAppVersion();

        public abstract long getVersionCode();

        public abstract String getBuildVersion();

        public abstract String getChannel();

        public abstract String getAppName();

        public abstract String getToken();

        public abstract String getUserId();

        public abstract String getUuid();

        public abstract String getApkHash();
    }
}
