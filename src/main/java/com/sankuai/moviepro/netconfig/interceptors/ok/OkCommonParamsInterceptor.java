/*
 * Adds shared query parameters and default headers to OkHttp requests, like the NV version but
 * with a shorter parameter list. The LoginStore passed to the constructor supplies token and
 * userid; intercept skips all changes when a RANGE header is present, otherwise it rewrites the
 * URL, adds user-agent, then adds Token and userid together before calling chain.proceed.
 */
package com.sankuai.moviepro.netconfig.interceptors.ok;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 增加公共参数拦截器（OkHttp）
 */
public class OkCommonParamsInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginStore accountManager;

    public OkCommonParamsInterceptor(LoginStore accountManager) {
        if (PatchProxy.isSupport(new Object[]{accountManager}, this, changeQuickRedirect, 7076061)) {
            PatchProxy.accessDispatch(new Object[]{accountManager}, this, changeQuickRedirect, 7076061);
            return;
        }

        this.accountManager = accountManager;

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, 3022954)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, 3022954);
        }

        Request request = chain.request();

        // OkHttp header lookups ignore case, so a header named "range" also skips the changes.
        if (TextUtils.isEmpty(request.header("RANGE"))) {
            // addQueryParameter always appends, so a URL that already has uuid=x gets a second
            // uuid entry; nothing here checks for existing keys as the NV version does.
            HttpUrl httpUrl = request.url()
                    .newBuilder()
                    .addQueryParameter("utm_term", AppConfig.versionName)
                    .addQueryParameter("utm_source", AppConfig.channel)
                    .addQueryParameter("utm_medium", "android")
                    .addQueryParameter("utm_content", AppConfig.imei)
                    .addQueryParameter("movieBundleVersion", String.valueOf(AppConfig.versionCode))
                    .addQueryParameter("utm_campaign", String.format("A%sB%sC%sD%s", "moviepro", AppConfig.productName, "", "-1"))
                    .addQueryParameter("pushToken", AppConfig.pushToken)
                    .addQueryParameter("uuid", AppConfig.loadUuid())
                    .addQueryParameter("deviceId", AppConfig.imei)
                    .addQueryParameter("language", AppConfig.language)
                    .addQueryParameter("channelId", "40004")
                    .build();
            request = request.newBuilder().url(httpUrl).build();

            String agent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(agent)) {
                // addHeader appends, so a request that already had a user-agent header ends up
                // with two.
                request = request.newBuilder().addHeader("user-agent", agent).build();
            }

            // Token and userid are added together only when Token is absent and a LoginStore was
            // given; an existing userid header is not checked.
            if (TextUtils.isEmpty(request.headers().get("Token")) && accountManager != null) {
                request = request
                        .newBuilder()
                        .addHeader("Token", accountManager.getToken())
                        .addHeader("userid", String.valueOf(accountManager.getUserId()))
                        .build();
            }
        }

        final Response response = chain.proceed(request);

        return response;
    }
}
