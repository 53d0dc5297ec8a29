package com.meituan.android.mrn.config;

// Stand-in for the MRN engine's app description (the React Native runtime is absent here): the
// values the host app reports to bundle updates and pages.
public interface AppEnvironment {
    String getAppName();

    int getVersionCode();

    String getVersionName();

    String getChannel();

    String getUuid();
}
