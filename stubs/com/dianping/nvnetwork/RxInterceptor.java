// Stand-in for the maker's NV network SDK (com.dianping.nvnetwork): interceptor of the NV service (a_2 = chain; a(request) = proceed).
package com.dianping.nvnetwork;

import rx.Observable;

public interface RxInterceptor {
    Observable<Response> intercept(a_2 chain);

    interface a_2 {
        Request request();

        Observable<Response> a(Request request);
    }
}
