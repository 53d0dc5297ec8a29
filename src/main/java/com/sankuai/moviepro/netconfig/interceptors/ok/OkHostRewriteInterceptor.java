/*
 * Passes the URL of each OkHttp request through rewriteHosts of the HostMappingManager given to
 * the constructor, then proceeds with the rebuilt request. The resolver is read on every call, so
 * it must be non-null before the interceptor is used.
 */
package com.sankuai.moviepro.netconfig.interceptors.ok;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.test.host.HostMappingManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 域名重定向拦截器
 */
public class OkHostRewriteInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HostMappingManager hostResolver;

    public OkHostRewriteInterceptor(HostMappingManager hostResolver) {
        if (PatchProxy.isSupport(new Object[]{hostResolver}, this, changeQuickRedirect, 14550454)) {
            PatchProxy.accessDispatch(new Object[]{hostResolver}, this, changeQuickRedirect, 14550454);
            return;
        }

        this.hostResolver = hostResolver;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, 11999441)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, 11999441);
        }

        Request request = chain.request();
        // The HttpUrl is turned into a string for rewriteHosts, and Request.Builder.url(String)
        // rejects the result with IllegalArgumentException unless it parses as an http or https
        // URL.
        String rewritedUrl = hostResolver.rewriteHosts(request.url().toString());
        Request newRequest = request.newBuilder().url(rewritedUrl).build();
        return chain.proceed(newRequest);
    }
}
