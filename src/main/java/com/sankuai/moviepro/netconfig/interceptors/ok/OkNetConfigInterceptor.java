/*
 * Runs InterceptorHooks.onRequest once for each OkHttp request that reaches this interceptor and
 * then proceeds with the request unchanged; the hook runs before the request is sent, and any
 * exception it throws stops that request.
 */
package com.sankuai.moviepro.netconfig.interceptors.ok;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.netconfig.interceptors.InterceptorHooks;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络层逻辑配置拦截器
 */
public class OkNetConfigInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, 7560915)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, 7560915);
        }

        Request request = chain.request();
        InterceptorHooks.onRequest();
        return chain.proceed(request);
    }
}
