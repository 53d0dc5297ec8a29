/*
 * Supplies a preferences name, a timestamp, and default or named SharedPreferences instances.
 */
package com.meituan.msi.provider;

import android.content.SharedPreferences;

/**
 * desc： PreferenceProvider for MSI SDK
 */
public interface PreferenceProvider {

    String getPrefsName();

    long getTimestamp();

    SharedPreferences getDefaultPreferences();

    SharedPreferences getPreferences(String name);
}
