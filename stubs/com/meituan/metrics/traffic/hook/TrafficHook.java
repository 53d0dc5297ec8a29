// Stand-in for the maker's metrics SDK traffic hook (counts an HTTP client's traffic for its reports): no metrics are reported here, so the client is left as it is.
package com.meituan.metrics.traffic.hook;

import com.squareup.okhttp.OkHttpClient;

public class TrafficHook {
    public static void hookClient(OkHttpClient client) {
    }
}
