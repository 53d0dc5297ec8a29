/*
 * Adds one retry to failing HTTPS requests. httpFallbackFactory takes the call factory from
 * AppConfig and returns a factory that wraps each of its calls with withHttpFallback. Inside the
 * wrapper, execute and cancel share a canceled flag and the retry call, so a cancel reaches
 * whichever attempt is running. The file also offers a quiet close helper and a shortcut to the
 * AccountService API.
 */
package com.movie.passport.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.api.AccountApi;
import com.movie.passport.api.AccountService;
import com.movie.passport.plugins.AppConfig;
import com.sankuai.meituan.retrofit2.Request;

import java.io.Closeable;
import java.io.IOException;

import javax.net.ssl.SSLException;

public final class NetworkUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 为requestFactory封装https重试逻辑
    public static com.sankuai.meituan.retrofit2.raw.c_2 withHttpFallback(
            final com.sankuai.meituan.retrofit2.raw.c_2.a_2 factory,
            final Request request
    ) {
        if (PatchProxy.isSupport(new Object[]{factory, request}, null, changeQuickRedirect, 5036222)) {
            return (com.sankuai.meituan.retrofit2.raw.c_2) PatchProxy.accessDispatch(new Object[]{factory, request}, null, changeQuickRedirect, 5036222);
        }
        final com.sankuai.meituan.retrofit2.raw.c_2 call = factory.get(request);
        return new com.sankuai.meituan.retrofit2.raw.c_2() {
            // Both fields are volatile because cancel can run on a different thread from the one
            // blocked in execute.
            private volatile boolean canceled;
            private volatile com.sankuai.meituan.retrofit2.raw.c_2 fallbackCall;

            @Override
            public com.sankuai.meituan.retrofit2.raw.d_2 execute() throws IOException {
                try {
                    return call.execute();
                } catch (SSLException exception) {
                    // SSL问题不走降级逻辑
                    throw exception;
                } catch (IOException exception) {
                    if (canceled || TextUtils.isEmpty(request.url()) || !request.url().contains("https://")) {
                        throw exception;
                    }
                    String url = request.url();
                    final Request newRequest = new Request.Builder()
                            .url(url)
                            .method(request.method())
                            .headers(request.headers())
                            .body(request.body())
                            .build();
                    final com.sankuai.meituan.retrofit2.raw.c_2 retryCall = factory.get(newRequest);
                    // The retry call is published before canceled is checked again, so a cancel
                    // racing with this point is not lost. Either cancel sees fallbackCall, or this
                    // check sees the flag.
                    fallbackCall = retryCall;
                    if (canceled) {
                        retryCall.cancel();
                    }
                    // Only one retry is made; any exception from it, SSLException included, goes
                    // to the caller.
                    return retryCall.execute();
                }
            }

            @Override
            public Request request() {
                return call.request();
            }

            @Override
            public void cancel() {
                // The flag is set first so that an execute running concurrently won't start a
                // retry afterward.
                canceled = true;
                call.cancel();
                final com.sankuai.meituan.retrofit2.raw.c_2 retryCall = fallbackCall;
                if (retryCall != null) {
                    retryCall.cancel();
                }
            }
        };
    }

    public static com.sankuai.meituan.retrofit2.raw.c_2.a_2 httpFallbackFactory(AppConfig appConfig) {
        if (PatchProxy.isSupport(new Object[]{appConfig}, null, changeQuickRedirect, 10076782)) {
            return (com.sankuai.meituan.retrofit2.raw.c_2.a_2) PatchProxy.accessDispatch(new Object[]{appConfig}, null, changeQuickRedirect, 10076782);
        }
        final com.sankuai.meituan.retrofit2.raw.c_2.a_2 factory = appConfig.getCallFactory();
        // The underlying factory is fetched once, here, and the lambda captures it for all later
        // requests.
        return request -> withHttpFallback(factory, request);
    }

    public static void closeQuietly(Closeable closeable) {
        if (PatchProxy.isSupport(new Object[]{closeable}, null, changeQuickRedirect, 9729092)) {
            PatchProxy.accessDispatch(new Object[]{closeable}, null, changeQuickRedirect, 9729092);
        }
        else {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static AccountApi getAccountApi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 3804210)) {
            return (AccountApi) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 3804210);
        }
        return AccountService.getInstance().getApi();
    }
}
