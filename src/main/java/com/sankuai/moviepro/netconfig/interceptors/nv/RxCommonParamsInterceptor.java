/*
 * Adds shared tracking and device query parameters and default headers to each NV network request
 * before handing it to the chain. buildCommonUrl parses the URL once and calls appendParamIfAbsent
 * for each key, always testing the original Uri while appending to its builder. intercept skips
 * all of this when a RANGE header is present; otherwise it rewrites the URL, then adds token,
 * userid, clientType, Content-Type and user-agent headers one at a time, each only when the
 * request lacks it.
 */
package com.sankuai.moviepro.netconfig.interceptors.nv;

import android.net.Uri;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;

import rx.Observable;

/**
 * 增加公共参数拦截器（使用NVNetwork）
 */
public class RxCommonParamsInterceptor implements RxInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构建带公共参数的接口地址
     *
     * @param originalUrl 原接口地址
     * @return 整理后的接口地址
     */
    public final String buildCommonUrl(String originalUrl) {
        if (PatchProxy.isSupport(new Object[]{originalUrl}, this, changeQuickRedirect, 10732573)) {
            return (String) PatchProxy.accessDispatch(new Object[]{originalUrl}, this, changeQuickRedirect, 10732573);
        }
        final Uri uri = Uri.parse(originalUrl);
        final Uri.Builder builder = uri.buildUpon();

        appendParamIfAbsent(uri, builder, "utm_term", AppConfig.versionName);
        appendParamIfAbsent(uri, builder, "utm_source", AppConfig.channel);
        appendParamIfAbsent(uri, builder, "utm_medium", "android");
        appendParamIfAbsent(uri, builder, "utm_content", AppConfig.imei);
        appendParamIfAbsent(uri, builder, "movieBundleVersion", String.valueOf(AppConfig.versionCode));
        // The format fills the four slots in order, giving "AmovieproB" + productName + "CD-1",
        // since the third slot is empty.
        appendParamIfAbsent(uri, builder, "utm_campaign",
                String.format("A%sB%sC%sD%s", "moviepro", AppConfig.productName, "", "-1"));
        appendParamIfAbsent(uri, builder, "pushToken", AppConfig.pushToken);
        appendParamIfAbsent(uri, builder, "uuid", AppConfig.loadUuid());
        // deviceId 取 imei
        appendParamIfAbsent(uri, builder, "deviceId", AppConfig.imei);

        appendParamIfAbsent(uri, builder, "riskLevel", "71");
        appendParamIfAbsent(uri, builder, "optimusCode", "10");
        appendParamIfAbsent(uri, builder, "language", AppConfig.language);
        appendParamIfAbsent(uri, builder, "channelId", "40004");

        // Parameters already in the original URL keep their value and position; new ones follow
        // them in the order of the calls above.
        return builder.build().toString();
    }

    /**
     * 如果query参数里不存在，进行append
     */
    public final void appendParamIfAbsent(Uri uri, Uri.Builder builder, String key, String value) {
        if (PatchProxy.isSupport(new Object[]{uri, builder, key, value}, this, changeQuickRedirect, 7164893)) {
            PatchProxy.accessDispatch(new Object[]{uri, builder, key, value}, this, changeQuickRedirect, 7164893);
            return;
        }

        // Presence is tested on the original uri, not on the builder, and an empty value counts as
        // absent, so "?uuid=" becomes "?uuid=&uuid=" plus the loaded uuid, with both entries kept.
        if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
            builder.appendQueryParameter(key, value);
        }
    }


    @Override
    public Observable<Response> intercept(RxInterceptor.a_2 chain) {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, 4183957)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, 4183957);
        }

        // accountManager may be null; only the token and userid steps check for that, so
        // clientType, Content-Type and user-agent are still added without it.
        LoginStore accountManager = LoginStore.getInstance(MovieProApplication.getAppContext());

        Request request = chain.request();

        // A request carrying a non-empty RANGE header passes through with its URL and headers
        // untouched.
        if (TextUtils.isEmpty(request.headers().get("RANGE"))) {
            Request.Builder requestBuilder = request.newBuilder();
            String ApiUrl = buildCommonUrl(request.url());
            requestBuilder.url(ApiUrl);
            request = requestBuilder.build();

            // Each step builds a new Request, so the next check reads headers that include the
            // ones just added.
            if (TextUtils.isEmpty(request.headers().get("token")) && accountManager != null) {
                requestBuilder = request.newBuilder();
                requestBuilder.addHeaders_2("token", accountManager.getToken());
                request = requestBuilder.build();
            }
            if (TextUtils.isEmpty(request.headers().get("userid")) && accountManager != null) {
                requestBuilder = request.newBuilder();
                requestBuilder.addHeaders_2("userid", String.valueOf(accountManager.getUserId()));
                request = requestBuilder.build();
            }
            if (TextUtils.isEmpty(request.headers().get("clientType"))) {
                requestBuilder = request.newBuilder();
                requestBuilder.addHeaders_2("clientType", "myPro");
                request = requestBuilder.build();
            }
            if (TextUtils.isEmpty(request.headers().get("Content-Type"))) {
                requestBuilder = request.newBuilder();
                requestBuilder.addHeaders_2("Content-Type", "application/json");
                request = requestBuilder.build();
            }
            if (TextUtils.isEmpty(request.headers().get("user-agent"))) {
                // user-agent comes from the http.agent system property and is skipped when that
                // property is null or empty.
                String agent = System.getProperty("http.agent");
                if (!TextUtils.isEmpty(agent)) {
                    requestBuilder = request.newBuilder();
                    requestBuilder.addHeaders_2("user-agent", agent);
                    request = requestBuilder.build();
                }
            }
        }
        return chain.a(request);
    }
}
