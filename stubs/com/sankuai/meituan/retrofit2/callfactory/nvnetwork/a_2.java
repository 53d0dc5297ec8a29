// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): the NV call factory under its obfuscated name (a = create).
package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.NVDefaultNetworkService;

public class a_2 extends NVCallFactory {
    private a_2(NVDefaultNetworkService service) {
        super(service);
    }

    public static a_2 a(NVDefaultNetworkService service) {
        return new a_2(service);
    }
}
