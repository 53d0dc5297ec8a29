/*
 * Chooses a default cache type for each NV network request from its refresh and cache_type
 * headers, sends it on through the chain, and reports failures through RequestErrorReport.
 * intercept first rewrites the request, then builds a text description of it with describeRequest,
 * and finally maps each Response, reporting its error when one is set. An error raised while
 * setting the cache type is reported too, and the request still goes on.
 */
package com.sankuai.moviepro.netconfig.interceptors.nv;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.dianping.nvnetwork.cache.CacheType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.restapi.api.RequestErrorReport;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 缓存机制
 * 根据上层传入的 refresh 与 cache_type 请求头设置缓存类型，默认为 FORCE，
 * 并上报请求出错的信息
 */
public class RxCacheInterceptor implements RxInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String describeRequest(Request request) {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // its result is returned instead of running the body; each method in this class opens with
        // the same guard.
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, 8285318)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, 8285318);
        }
        if (request == null) {
            return null;
        }

        StringBuilder describe = new StringBuilder();
        // Method, headers and URL are joined by " *** ", and each header is written as key=value
        // followed by two spaces; the key is matched to "token" ignoring case, so "Token" is
        // masked as well.
        describe.append(request.method() == null ? " Method is null " : " Method is : " + request.method());
        describe.append(" *** ");
        if (request.headers().isEmpty()) {
            describe.append("Header is null ");
        } else {
            describe.append("Header is : ");
            for (Map.Entry<String, String> obj : request.headers().entrySet()) {
                // 不上报登录凭证
                describe.append(obj.getKey()).append('=')
                        .append("token".equalsIgnoreCase(obj.getKey()) ? "***" : obj.getValue()).append("  ");
            }
        }
        describe.append(" *** ");
        describe.append(request.url() == null ? " Url is null " : "Url is : " + request.url());
        return describe.toString();
    }

    @Override
    public Observable<Response> intercept(RxInterceptor.a_2 chain) {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, 14224989)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, 14224989);
        }

        Request request = chain.request();
        String sharkType = request.headers().get("cache_type");
        String refresh = request.headers().get("refresh");
        try {
            // Boolean.parseBoolean gives true only for "true" in any case, so refresh="false" or
            // any other non-empty text takes this branch and may use cache_type, while
            // refresh="true" or no refresh header falls to FORCE below.
            if (!TextUtils.isEmpty(refresh) && !Boolean.parseBoolean(refresh)) {
                if (!TextUtils.isEmpty(sharkType)) {
                    // cache_type must exactly match a CacheType constant name; any other value throws
                    // here.
                    request = request.newBuilder().defaultCacheType(CacheType.valueOf(sharkType)).build();
                } else {
                    request = request.newBuilder().defaultCacheType(CacheType.FORCE).build();
                }
            } else {
                request = request.newBuilder().defaultCacheType(CacheType.FORCE).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            RequestErrorReport.doExceptionReport(e, describeRequest(request), "shark unknown exception");
        }
        // Built once, after the cache type is set, and captured by the map function so every error
        // report describes the request as it was sent.
        final String exceptionRequest = describeRequest(request);
        return chain.a(request)
                .map(new Func1<Response, Response>() {
                    @Override
                    public Response call(Response response) {
                        if (response != null && response.error() != null) {
                            if (response.error() instanceof Throwable) {
                                Throwable cause = (Throwable) response.error();
                                // Errors whose message is "Canceled" or "thread interrupted",
                                // ignoring case, are not reported; String errors have no such
                                // filter, and the response passes through unchanged either way.
                                if (!"Canceled".equalsIgnoreCase(cause.getMessage()) &&
                                        !"thread interrupted".equalsIgnoreCase(cause.getMessage())) {
                                    RequestErrorReport.doExceptionReport((Throwable) response.error(), exceptionRequest, "shark err code : " + response.statusCode());
                                }
                            } else if (response.error() instanceof String) {
                                RequestErrorReport.doExceptionReport((String) response.error(), exceptionRequest, "shark err code : " + response.statusCode());
                            }
                        }
                        return response;
                    }
                });
    }
}
