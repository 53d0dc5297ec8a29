// Stand-in for the maker's metrics SDK traffic hook for NV network clients (obfuscated name kept): traffic is not measured here, so the builder is left as it is.
package com.meituan.metrics.traffic.reflection;

import com.dianping.nvnetwork.NVDefaultNetworkService;

public final class d_2 {
    private d_2() {
    }

    public static void a(NVDefaultNetworkService.Builder builder) {
    }
}
