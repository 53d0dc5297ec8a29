package com.meituan.android.common.locate;

/** Settings of one location load, as string pairs ("locationTimeout" in ms, "business_id"...). */
public interface LoadConfig {

    void set(String key, String value);

    String get(String key);
}
