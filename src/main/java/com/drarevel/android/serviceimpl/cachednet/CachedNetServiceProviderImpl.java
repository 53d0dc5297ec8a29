/*
 * Supplies cached network services: one lazily built Retrofit creates a proxy per interface,
 * cached by class name, and each create call wraps that proxy in a fresh CacheRequestBuilder
 * carrying the requested policy, expiry and error mapper. init must run before create, since
 * create reads the map and context it sets.
 */
package com.drarevel.android.serviceimpl.cachednet;

import android.content.Context;

import com.drarevel.android.net.gsonconvert.GsonConverterFactory;
import com.drarevel.android.service.net.INetService;
import com.drarevel.android.service.net.ResultMapper;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.HashMap;
import java.util.Map;

public class CachedNetServiceProviderImpl implements INetService {

    private Context mContext;
    private Map<String, Object> serviceMap;

    private Retrofit mRetrofit;
    @Override
    public void init(Context context) {
        serviceMap = new HashMap<>();
        mContext = context.getApplicationContext();
    }

    @Override
    public <T> T create(Class<T> interfazz, String policy, String expireSeconds) {
        // A null mapper keeps NetErrorHandler as the error mapper.
        return create(interfazz, policy, expireSeconds, null);
    }

    @Override
    public <T> T create(Class<T> interfazz, String policy, String expireSeconds, ResultMapper<Throwable, Throwable> resultMapper) {
        // Built on the first create with the shared Gson converter, an RxJava call adapter and the
        // call factory from the ICallFactoryProvider provider; later calls reuse it.
        if (mRetrofit == null)
            mRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(CacheRequestBuilder.gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl("http://api.movie-service.example")
                    .callFactory(((ICallFactoryProvider) ProviderLoader.getProvider(mContext, ICallFactoryProvider.class)).getCallFatory())
                    .build();

        // Proxies are keyed by fully qualified class name, so only the first Retrofit.create for a given
        // name is kept.
        Object serviceImpl = serviceMap.get(interfazz.getName());
        if (serviceImpl == null) {
            serviceImpl = mRetrofit.create(interfazz);
            serviceMap.put(interfazz.getName(), serviceImpl);
        }

        // The underlying proxy is shared, but policy, mapper and expiry apply only to the wrapper
        // returned here.
        return new CacheRequestBuilder(mContext)
                .setCachePolicy(policy)
                .mapError(resultMapper)
                .setExpireSeconds(expireSeconds)
                .wrapService(interfazz, serviceImpl);
    }
}
