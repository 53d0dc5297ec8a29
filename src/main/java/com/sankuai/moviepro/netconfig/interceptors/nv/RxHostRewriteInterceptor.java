/*
 * Sends every NV network request on with its URL replaced by the result of
 * HostMappingManager.rewriteHosts. The resolver is given once to the constructor and kept in a
 * public field, and intercept reads it for each request with no null check, so it must be set
 * before any request passes.
 */
package com.sankuai.moviepro.netconfig.interceptors.nv;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.test.host.HostMappingManager;

import rx.Observable;

/**
 * 域名重定向拦截器
 */
public class RxHostRewriteInterceptor implements RxInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HostMappingManager hostResolver;

    public RxHostRewriteInterceptor(HostMappingManager resolver) {
        if (PatchProxy.isSupport(new Object[]{resolver}, this, changeQuickRedirect, 10590960)) {
            PatchProxy.accessDispatch(new Object[]{resolver}, this, changeQuickRedirect, 10590960);
            return;
        }

        this.hostResolver = resolver;

    }

    @Override
    public Observable<Response> intercept(RxInterceptor.a_2 chain) {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, 8832531)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, 8832531);
        }

        Request request = chain.request();
        String rewritedUrl = hostResolver.rewriteHosts(request.url());
        // The rewritten URL is applied even when rewriteHosts returns the input unchanged, so each
        // request is rebuilt.
        Request newRequest = request.newBuilder().url(rewritedUrl).build();
        return chain.a(newRequest);
    }
}
