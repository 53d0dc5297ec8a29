/*
 * Hands out a new single-use FallbackCall for each request passed to get, so every call has its
 * own execute and cancel state.
 */
package com.drarevel.connectx;

import com.sankuai.meituan.retrofit2.Request;

public class FallbackCallProvider implements com.sankuai.meituan.retrofit2.raw.c_2.a_2 {
    public static FallbackCallProvider create() {
        return new FallbackCallProvider();
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.c_2 get(Request request) {
        return new FallbackCallFactory.FallbackCall(request);
    }

}
