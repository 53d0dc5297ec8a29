/*
 * Builds Retrofit service proxies for INetService callers and wraps each one in a
 * CacheRequestBuilder with a cache policy, an expiry and an error mapper. Two setup calls must
 * happen before create. The static init(Retrofit.Builder) builds the shared sRetrofit once, and
 * the instance init(Context) sets CacheRequestBuilder's Gson, the service map and the application
 * context. create then finds or makes the raw Retrofit proxy for the interface and returns a new
 * cached wrapper around it on each call.
 */
package com.sankuai.moviepro.config;

import android.content.Context;

import com.drarevel.android.serviceimpl.cachednet.CacheRequestBuilder;
import com.drarevel.android.service.net.INetService;
import com.drarevel.android.service.net.ResultMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Map;

public class MYNetServiceImpl implements INetService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext;
    /**
     * Shared by all create calls on this instance; entries are never removed.
     */
    public Map<String, Object> serviceMap; // class name -> retrofit service
    /**
     * Static, so one Retrofit instance serves every MYNetServiceImpl.
     */
    public static Retrofit sRetrofit;

    public static void init(Retrofit.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, null, changeQuickRedirect, 9289373)) {
            PatchProxy.accessDispatch(new Object[]{builder}, null, changeQuickRedirect, 9289373);
            return;
        }
        // Only the first builder is used; later calls leave sRetrofit unchanged and ignore their
        // builder.
        if (sRetrofit == null) {
            // baseUrl is set on the builder before build, replacing any base URL the caller had
            // set on it.
            builder.baseUrl("https://npro.example");
            sRetrofit = builder.build();
        }
    }

    @Override
    public <T> T create(Class<T> serviceClass, String cachePolicy, String expireSeconds) {
        if (PatchProxy.isSupport(new Object[]{serviceClass, cachePolicy, expireSeconds}, this, changeQuickRedirect,
                4110644)) {
            return (T) PatchProxy.accessDispatch(new Object[]{serviceClass, cachePolicy, expireSeconds}, this,
                    changeQuickRedirect, 4110644);
        }
        // The three-argument form passes a null result mapper to the full form.
        return create(serviceClass, cachePolicy, expireSeconds, null);
    }

    @Override
    public <T> T create(Class<T> serviceClass, String cachePolicy, String expireSeconds,
            ResultMapper<Throwable, Throwable> resultMapper) {
        if (PatchProxy.isSupport(new Object[]{serviceClass, cachePolicy, expireSeconds, resultMapper}, this,
                changeQuickRedirect, 7725828)) {
            return (T) PatchProxy.accessDispatch(new Object[]{serviceClass, cachePolicy, expireSeconds, resultMapper},
                    this, changeQuickRedirect, 7725828);
        }
        // Raw services are cached by fully qualified class name, so each interface gets its own
        // entry. This needs serviceMap, which only init creates.
        T ret = (T) serviceMap.get(serviceClass.getName());

        if (ret == null) {
            // Needs sRetrofit from the static init; if that was never called, this line throws a
            // NullPointerException.
            ret = sRetrofit.create(serviceClass);
            serviceMap.put(serviceClass.getName(), ret);
        }

        // The raw proxy is cached but the wrapper is not. Each call builds a fresh
        // CacheRequestBuilder, so two calls for the same interface with different policies share
        // one proxy but get separate wrappers.
        return new CacheRequestBuilder(mContext)
                .setCachePolicy(cachePolicy)
                .setExpireSeconds(expireSeconds)
                .mapError(resultMapper)
                .wrapService(serviceClass, ret);
    }

    @Override
    public void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13403198)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13403198);
            return;
        }
        // Sets a static Gson on CacheRequestBuilder, so it affects every builder, not just this
        // instance's.
        CacheRequestBuilder.gson = GsonHolder.getGson();
        serviceMap = new HashMap<>();
        // The application context is kept so that wrappers built later do not hold a caller's
        // shorter-lived context.
        mContext = context.getApplicationContext();
    }

}
