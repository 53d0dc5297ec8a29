/*
 * Fetches ad positions through a process-wide singleton that holds an INetService and builds
 * ADServiceApi instances with a cache strategy and duration. Each fetch gets its request map from
 * AdRequestParams.observeParams, calls the API, and in a map step runs parlseRealAds on every
 * returned AdBean with the requested element class before returning the raw list under the typed
 * signature. fetchAds forces the network with no cache, while fetchAdsPreferNetwork prefers the
 * network and uses a one-week cache.
 */
package com.drarevel.android.adx.net;

import android.content.Context;

import com.drarevel.android.adx.bean.AdBean;
import com.drarevel.android.adx.bean.BaseAdConfig;
import com.drarevel.android.adx.bean.ImageAd;
import com.drarevel.android.adx.bean.ThridPartyShareInfo;
import com.drarevel.android.service.net.CacheDuration;
import com.drarevel.android.service.net.INetService;
import com.drarevel.android.serviceloader.ProviderLoader;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class AdRequestManager {

    /**
     * Volatile so the double-checked lookup in getInstance sees a fully built instance.
     */
    public static volatile AdRequestManager instance;
    public INetService netService;
    public Context context;

    /**
     * Looks up INetService once through ProviderLoader with the application context; every API
     * built later reuses it.
     */
    public AdRequestManager(Context context) {
        this.context = context;
        netService = ProviderLoader.getProvider(context.getApplicationContext(), INetService.class);
    }

    /**
     * Double-checked locking: the outer null check keeps later calls lock-free, and the second
     * check inside the lock stops two threads from both constructing. Only the first caller's
     * application context is used; context arguments on later calls are ignored.
     */
    public static AdRequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * observeParams runs as soon as fetchAds is called, so the session values are those at call
     * time, while the network request waits for subscription.
     */
    public <ADT extends BaseAdConfig> Observable<List<AdBean<ADT>>> fetchAds(final Class<ADT> adClass, AdRequestParams param) {
        return param.observeParams().flatMap(new Func1<Map<String, String>, Observable<List<AdBean<ADT>>>>() {
            @Override
            public Observable<List<AdBean<ADT>>> call(Map<String, String> stringStringMap) {
                return createApi(AdRequestManager.this, "force_network", CacheDuration.NONE).getAdData(stringStringMap)
                        .map(new Func1<List<AdBean>, List<AdBean<ADT>>>() {
                            @Override
                            public List<AdBean<ADT>> call(List<AdBean> adBeen) {
                                // A null body passes through as null; a bean whose parse fails
                                // keeps a null ads list instead of failing the stream.
                                if (adBeen != null) {
                                    for (AdBean it : adBeen) {
                                        it.parlseRealAds(new AdListType<>(adClass));
                                    }
                                }

                                // The same list object is returned under the typed signature; the
                                // generic type is not checked at runtime, and each bean holds
                                // adClass elements only if its parse succeeded.
                                return (List) adBeen;
                            }
                        });
            }
        });
    }

    /**
     * Forced network, no cache; the secret key is passed through unchanged.
     */
    public Observable<ThridPartyShareInfo> getThirdPartyShareInfo(String secretKey){
        return buildApi("force_network", CacheDuration.NONE).getThirdPartyResponse(secretKey);
    }

    /**
     * Same pipeline as fetchAds, but through getAdDataByLimitTime with a prefer-network strategy.
     */
    public <ADT extends BaseAdConfig> Observable<List<AdBean<ADT>>> fetchAdsPreferNetwork(final Class<ADT> adClass, AdRequestParams params) {
        return params.observeParams().flatMap(new Func1<Map<String, String>, Observable<List<AdBean<ADT>>>>() {
            @Override
            public Observable<List<AdBean<ADT>>> call(Map<String, String> stringStringMap) {
                // 缓存一周(秒)
                return createApi(AdRequestManager.this, "prefer_network", String.valueOf(604800)).getAdDataByLimitTime(stringStringMap)
                        .map(new Func1<List<AdBean>, List<AdBean<ADT>>>() {
                            @Override
                            public List<AdBean<ADT>> call(List<AdBean> adBeen) {
                                if (adBeen != null) {
                                    for (AdBean it : adBeen) {
                                        it.parlseRealAds(new AdListType<>(adClass));
                                    }
                                }

                                return (List) adBeen;
                            }
                        });
            }
        });
    }

    /**
     * Static helper used inside the anonymous Func1 classes; it only delegates to buildApi on the
     * given manager.
     */
    public static ADServiceApi createApi(AdRequestManager it, String cacheStrategy, String cacheDuration) {
        return it.buildApi(cacheStrategy, cacheDuration);
    }

    /**
     * Shorthand for fetchAds with ImageAd elements.
     */
    public Observable<List<AdBean<ImageAd>>> fetchImageAds(AdRequestParams params) {
        return fetchAds(ImageAd.class, params);
    }

    /**
     * Shorthand for fetchAdsPreferNetwork with ImageAd elements.
     */
    public Observable<List<AdBean<ImageAd>>> fetchImageAdsWithCache(AdRequestParams params) {
        return fetchAdsPreferNetwork(ImageAd.class, params);
    }

    /**
     * Builds a new ADServiceApi on every call; the strategy and duration strings are interpreted
     * by INetService, for example "force_network" with CacheDuration.NONE, or "prefer_network"
     * with "604800".
     */
    public final ADServiceApi buildApi(String cacheStrategy, String cacheDuration) {
        return netService.create(ADServiceApi.class, cacheStrategy, cacheDuration);
    }
}
