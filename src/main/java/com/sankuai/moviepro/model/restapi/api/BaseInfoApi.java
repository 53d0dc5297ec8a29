/*
 * Declares one GET call that fetches all meta entities as an rx Observable. It sends refresh and
 * cache_time as request headers, not as query parameters.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.moviepro.model.entities.meta.AllMetaEntity;

import rx.Observable;

public interface BaseInfoApi {

    @GET("/api/allMetaEntities.json")
    Observable<AllMetaEntity> getAllMetaEntities(@Header("refresh") boolean refresh,
                                              @Header("cache_time") int cacheTime);
}
