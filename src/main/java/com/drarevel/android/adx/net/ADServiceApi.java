/*
 * Declares the ad HTTP endpoints with Retrofit-style annotations; each method maps to one GET or
 * POST and returns an rx Observable of the deserialized body. Position lists come back as raw
 * List<AdBean>, so callers such as AdRequestManager parse each bean's ads with parlseRealAds
 * afterwards, while the diamond endpoints return typed beans or a DiamondCurdModel. Annotations
 * pick per-call caching, mark a time argument for the custom cache key and set an 8000 ms request
 * timeout header. Instances come from INetService.create, called in AdRequestManager.buildApi.
 */
package com.drarevel.android.adx.net;

import com.drarevel.android.adx.bean.AdBean;
import com.drarevel.android.adx.bean.CustomizeMaterialAdVO;
import com.drarevel.android.adx.bean.DiamondCurdModel;
import com.drarevel.android.adx.bean.ThridPartyShareInfo;
import com.meituan.android.movie.cache.Cache;
import com.meituan.android.movie.cache.CachePolicy;
import com.meituan.android.movie.cache.Expiration;
import com.meituan.android.movie.cache.MovieCustomCacheMethod;
import com.meituan.android.movie.cache.MovieCustomKeyParameter;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.Origin;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public interface ADServiceApi {
    /**
     * Plain GET with all request values as query parameters; AdRequestManager.fetchAds uses it.
     */
    @GET("https://ad.movie-platform.example/api/position/detail")
    Observable<List<AdBean>> getAdData(@QueryMap Map<String, String> params);

    @GET("https://api.movie-platform.example/queryorder/v1/position/list.json")
    Observable<List<AdBean>> getAdDataQueryOrder(@QueryMap Map<String, String> params);

    /**
     * Same path as getAdData but as a form POST: params go in the query string and filedParams in
     * the form-encoded body.
     */
    @FormUrlEncoded
    @POST("https://ad.movie-platform.example/api/position/detail")
    Observable<List<AdBean>> postAdData(@QueryMap Map<String, String> params, @FieldMap Map<String, String> filedParams);


    @MovieCustomCacheMethod
    @GET("https://ad.movie-platform.example/api/position/detail")
    Observable<List<AdBean>> getAdDataWithCustomCacheKey(@QueryMap Map<String, String> params, @MovieCustomKeyParameter @Origin long time);


    /**
     * Same as getAdDataWithCustomCacheKey plus an 8000 ms request timeout header.
     */
    @GET("https://ad.movie-platform.example/api/position/detail")
    @Headers("retrofit-mt-request-timeout:8000")
    @MovieCustomCacheMethod
    Observable<List<AdBean>> getAdDataWithCustomCacheKeyByLimitTime(@QueryMap Map<String, String> params, @MovieCustomKeyParameter @Origin long time);

    /**
     * Prefers the network and keeps a cache entry for 7 days, with an 8000 ms timeout;
     * fetchAdsPreferNetwork also passes a duration of 604800 seconds, which is the same 7 days (7
     * × 86400).
     */
    @GET("https://ad.movie-platform.example/api/position/detail")
    @Cache(CachePolicy.PREFER_NETWORK)
    @Expiration(value = 7L, timeUnit = TimeUnit.DAYS)
    @Headers("retrofit-mt-request-timeout:8000")
    Observable<List<AdBean>> getAdDataByLimitTime(@QueryMap Map<String, String> params);

    /**
     * Relative path, resolved against the base URL of the service INetService builds. The two
     * diamond methods declare the same endpoint and annotations and differ only by name, so any
     * difference between them lies in the params callers pass.
     */
    @MovieCustomCacheMethod
    @GET("operation/v2/queryAd.json")
    @Headers("retrofit-mt-request-timeout:8000")
    Observable<DiamondCurdModel> getDiamondAndCurdAdvertCustomCacheKey(@QueryMap Map<String, String> params);

    @MovieCustomCacheMethod
    @GET("operation/v2/queryAd.json")
    @Headers("retrofit-mt-request-timeout:8000")
    Observable<DiamondCurdModel> getDiamondOverseasCustomCacheKey(@QueryMap Map<String, String> params);

    //广告获取接口,规范为 operation/queryAd.json
    @GET("operation/queryAd.json")
    Observable<List<AdBean<CustomizeMaterialAdVO>>> getDiamondAdvertData(@QueryMap Map<String, String> params);

    @MovieCustomCacheMethod
    @GET("operation/queryAd.json")
    @Headers("retrofit-mt-request-timeout:8000")
    Observable<List<AdBean<CustomizeMaterialAdVO>>> getDiamondAdvertDataWithCustomCacheKey(@QueryMap Map<String, String> params, @MovieCustomKeyParameter @Origin long time);

    /**
     * secretKey is sent as a query parameter; AdRequestManager.getThirdPartyShareInfo calls this
     * with forced network and no cache.
     */
    @GET("https://s.movie-platform.example/link.json")
    Observable<ThridPartyShareInfo> getThirdPartyResponse(@Query("secretKey") String secretKey);

}
