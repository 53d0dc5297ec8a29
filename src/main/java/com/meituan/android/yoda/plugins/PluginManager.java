package com.meituan.android.yoda.plugins;

/**
 * Reads the host's plugins (registered in d_2) for the verification pages. The base URL follows the registered
 * network environment; recycle drops the cached one so the next verification reads the environment again.
 */
public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    private String baseUrl;

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        if (baseUrl == null) {
            baseUrl = d_2.g().netEnv() == 1 ? "https://verify.example/" : "https://verify.test.example/";
        }
        return baseUrl;
    }

    public void recycle() {
        baseUrl = null;
    }
}
