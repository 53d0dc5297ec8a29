package com.movie.passport.plugins;

import java.util.List;

/** The host's network setup for the passport requests: interceptors, environment, call factory. */
public abstract class AppConfig {
    public abstract List<com.sankuai.meituan.retrofit2.z> getInterceptors();

    /** 1 production, 2 staging, 3 test. */
    public abstract int getEnvironment();

    public int getEnv() {
        return getEnvironment();
    }

    public abstract com.sankuai.meituan.retrofit2.raw.c_2.a_2 getCallFactory();
}
