// Stand-in for the maker's metrics SDK traffic hook for OkHttp 3 clients: traffic is not measured here, so the builder is left as it is.
package com.meituan.metrics.traffic.reflection;

import okhttp3.OkHttpClient;

public final class TrafficHook {
    private TrafficHook() {
    }

    public static void install(OkHttpClient.Builder builder) {
    }
}
