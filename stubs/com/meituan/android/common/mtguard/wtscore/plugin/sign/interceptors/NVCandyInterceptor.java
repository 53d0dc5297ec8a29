// Stand-in for the maker's MTGuard request-signing interceptor for NV network requests: no signing SDK runs here, so requests go on unsigned.
package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import android.content.Context;

import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;

import rx.Observable;

public class NVCandyInterceptor implements RxInterceptor {

    private final Context context;

    public NVCandyInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Response> intercept(RxInterceptor.a_2 chain) {
        return chain.a(chain.request());
    }
}
