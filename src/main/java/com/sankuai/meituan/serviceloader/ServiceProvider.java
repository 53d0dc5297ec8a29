package com.sankuai.meituan.serviceloader;

import java.util.Map;

/** The implementations registered for one service interface (key -> class name), and the class loader that loads them. */
public class ServiceProvider<T> {
    private final Map<String, String> implMap;
    private final String key;
    private final ClassLoader classLoader;

    public ServiceProvider(Map<String, String> implMap, String key, ClassLoader classLoader) {
        this.implMap = implMap;
        this.key = key;
        this.classLoader = classLoader;
    }
}
