/*
 * Takes the request from chain.a(), passes it to chain.a(request), hands both request and response
 * to NVUtils.handleNV, and returns that same response.
 */
package com.meituan.android.common.holmes.network;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.d;
import com.dianping.nvnetwork.o;

public class NVHolmesInterceptor implements d {

    @Override
    public o intercept(a chain) {
        Request request = chain.a();
        o response = chain.a(request);
        NVUtils.handleNV(request, response);
        return response;
    }
}
