// Stand-in for the maker's Titans remote config: no config service here, so the settings are what the
// app sets locally (setConfig), else the caller's default.
package com.sankuai.titans.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigManager {
    private static final Map<String, Object> configs = new ConcurrentHashMap<>();
    private static volatile Config config = new Config();

    private ConfigManager() {
    }

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config c) {
        config = c == null ? new Config() : c;
    }

    public static <T> T getConfig(String key, Class<T> type, T defaultValue) {
        Object value = configs.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public static void setConfig(String key, Object value) {
        configs.put(key, value);
    }
}
