/*
 * Rx counterpart of NVHolmesInterceptor. It passes a function to e on the result of
 * chain.a(request), and that function runs NVUtils.handleNV on each response it receives.
 */
package com.meituan.android.common.holmes.network;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.o;
import com.dianping.nvnetwork.p;

import rx.d;
import rx.functions.e;

public class NVHolmesRxInterceptor implements p {

    @Override
    public d<o> intercept(a chain) {
        // Declared final so the anonymous function can capture it.
        final Request request = chain.a();
        return chain.a(request).e(
                new e<o, o>() {
                    @Override
                    public o call(o response) {
                        return NVUtils.handleNV(request, response);
                    }
                }
        );
    }
}
