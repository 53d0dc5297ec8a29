/*
 * Wraps one OkHttp client, with timeouts in seconds, behind a lazily created shared instance and
 * builds Retrofit services on it. setBaseUrl creates the Retrofit object that createService uses,
 * so it must be called first. Each later setBaseUrl call replaces that object while keeping the
 * same HTTP client.
 */
package com.sankuai.moviepro.utils.video;

import com.meituan.metrics.traffic.reflection.OkHttpClientHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class VideoApiClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Retrofit retrofit;
    public OkHttpClient httpClient;
    public static VideoApiClient instance;

    /**
     * The client is hooked for traffic metrics before its connect, read and write timeouts are
     * set, all in seconds.
     */
    public VideoApiClient(int connectTimeout, int readTimeout, int writeTimeout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(connectTimeout), new Integer(readTimeout),
                        new Integer(writeTimeout)}, this, changeQuickRedirect, 16515878)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(connectTimeout), new Integer(readTimeout),
                    new Integer(writeTimeout)}, this, changeQuickRedirect, 16515878);
            return;
        }
        this.httpClient = new OkHttpClient();
        OkHttpClientHook.hook(this.httpClient);
        //设置超时时间
        httpClient.setConnectTimeout(connectTimeout, TimeUnit.SECONDS);
        httpClient.setReadTimeout(readTimeout, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(writeTimeout, TimeUnit.SECONDS);

    }

    public VideoApiClient() {
        // The this(...) call must come first, so the three-argument constructor has already built
        // the client before this constructor's own patch check runs.
        this(30, 30, 30);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11505202)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11505202);
        }
    }

    public static VideoApiClient getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 13545236)) {
            return (VideoApiClient) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 13545236);
        }
        // The instance is created on the first call, and every later call returns that same one.
        if (instance == null) {
            instance = new VideoApiClient();
        }
        return instance;
    }

    public VideoApiClient setBaseUrl(String baseURL) {
        if (PatchProxy.isSupport(new Object[]{baseURL}, this, changeQuickRedirect, 9602327)) {
            return (VideoApiClient) PatchProxy.accessDispatch(new Object[]{baseURL}, this, changeQuickRedirect,
                    9602327);
        }
        // Each call builds a new Retrofit on the same client. Services created earlier stay bound
        // to the previous base URL.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .callFactory(OkHttpCallFactory.create(this.httpClient))
                .build();
        return this;
    }


    public <T> T createService(Class<T> service) {
        if (PatchProxy.isSupport(new Object[]{service}, this, changeQuickRedirect, 2779512)) {
            return (T) PatchProxy.accessDispatch(new Object[]{service}, this, changeQuickRedirect, 2779512);
        }
        // retrofit is null until setBaseUrl has run, so calling this first throws a
        // NullPointerException.
        return retrofit.create(service);
    }

}
