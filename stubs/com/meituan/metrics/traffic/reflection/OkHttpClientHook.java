// Stand-in for the maker's metrics SDK traffic hook for OkHttp 2 clients: traffic is not measured here, so the client is left as it is.
package com.meituan.metrics.traffic.reflection;

import com.squareup.okhttp.OkHttpClient;

public final class OkHttpClientHook {
    private OkHttpClientHook() {
    }

    public static void hook(OkHttpClient client) {
    }
}
