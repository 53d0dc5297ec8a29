package com.sankuai.moviepro.modules.mrn;

import com.meituan.android.mrn.config.AppEnvironment;
import com.sankuai.moviepro.config.AppConfig;

/**
 * Describes this app to the MRN engine: its name, version and channel from AppConfig, and the
 * device uuid. Each getter reads AppConfig on every call, so values set later at start-up show.
 */
public class MrnAppConfig implements AppEnvironment {

    @Override
    public String getAppName() {
        return "moviepro";
    }

    @Override
    public int getVersionCode() {
        return AppConfig.versionCode;
    }

    @Override
    public String getVersionName() {
        return AppConfig.versionName;
    }

    @Override
    public String getChannel() {
        return AppConfig.channel;
    }

    @Override
    public String getUuid() {
        return AppConfig.loadUuid();
    }
}
