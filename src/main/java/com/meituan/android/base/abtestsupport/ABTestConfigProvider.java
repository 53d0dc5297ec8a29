package com.meituan.android.base.abtestsupport;

/** Answers the value a client AB test currently takes. */
public interface ABTestConfigProvider {
    String getValue(String key);
}
