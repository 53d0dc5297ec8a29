/*
 * Builds the shared network stack once at start-up and hands it to seven REST service providers.
 * An OkHttpClient with three interceptors is combined with the nv call factory by OkNvCallFactory
 * into one RawCall.Factory. Each provider's init then gets its own Retrofit builder over that
 * factory, with the same Gson converter and call adapter.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.moviepro.account.service.AccountService;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;
import com.sankuai.moviepro.model.MovieGsonConverterFactory;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.MYConnectServiceProvider;
import com.sankuai.moviepro.model.restapi.MovieActorServiceProvider;
import com.sankuai.moviepro.model.restapi.NewApiProvider;
import com.sankuai.moviepro.model.restapi.OkNvCallFactory;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;
import com.sankuai.moviepro.model.restapi.ZyFw2Provider;
import com.sankuai.moviepro.model.restapi.ZyFwServiceProvider;
import com.sankuai.moviepro.modelconvert.CatCallAdapterFactory;
import com.sankuai.moviepro.netconfig.NetworkConfig;
import com.sankuai.moviepro.netconfig.interceptors.ok.OkCommonParamsInterceptor;
import com.sankuai.moviepro.netconfig.interceptors.ok.OkHostRewriteInterceptor;
import com.sankuai.moviepro.netconfig.interceptors.ok.OkNetConfigInterceptor;
import com.sankuai.moviepro.test.host.HostMappingManager;

import okhttp3.OkHttpClient;

/**
 * Slot 10 of the start-up order: the REST layer. Every service provider gets a Retrofit over the same call factory:
 * OkHttp (host mapping, common parameters, net config) or, for the shark white list, the nv network service.
 */
public class TenthSdkInit extends AbstractSdkInitializer {
    @Override
    public String tag() {
        return TenthSdkInit.class.getSimpleName();
    }

    @Override
    public void init(Application app) {
        // OkHttp runs application interceptors in the order they were added, so the host is
        // rewritten before common parameters and the net config are applied.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new OkHostRewriteInterceptor(HostMappingManager.getInstance()))
                .addInterceptor(new OkCommonParamsInterceptor(AccountService.getInstance(app)))
                .addInterceptor(new OkNetConfigInterceptor())
                .build();
        // This one factory instance goes to every provider below, so all of them send through the
        // same client and interceptors.
        RawCall.Factory callFactory = OkNvCallFactory.getInstance(NetworkConfig.getCallFactory(),
                OkHttp3CallFactory.create(client), app);
        // builder is called anew for each provider, so no two providers share a builder instance.
        ApiServiceProvider.init(builder(callFactory));
        NewApiProvider.init(builder(callFactory));
        ZyFwServiceProvider.init(builder(callFactory));
        ZyFw2Provider.init(builder(callFactory));
        YsqApiProvider.init(builder(callFactory));
        MovieActorServiceProvider.init(builder(callFactory));
        MYConnectServiceProvider.init(builder(callFactory));
    }

    /**
     * Returns a new builder on every call, with only the call factory, converter factory and call
     * adapter factory set.
     */
    private static Retrofit.Builder builder(RawCall.Factory callFactory) {
        return new Retrofit.Builder().callFactory(callFactory)
                .addConverterFactory(MovieGsonConverterFactory.create())
                .addCallAdapterFactory(CatCallAdapterFactory.create());
    }
}
