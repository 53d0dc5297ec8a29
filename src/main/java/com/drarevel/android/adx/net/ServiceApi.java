/*
 * Retrofit service for ad banners: getBannerData sends GET /api/position/detail with each map
 * entry as a query parameter and emits the parsed response as an Rx Observable.
 */
package com.drarevel.android.adx.net;

import com.drarevel.android.adx.bean.AdvertBannerResopnse;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface ServiceApi {
    @GET("/api/position/detail")
    Observable<AdvertBannerResopnse> getBannerData(@QueryMap Map<String, String> params);
}
