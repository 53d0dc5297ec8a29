package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;

import rx.Observable;

public  interface ZyFwApi {
    /**
     * This path has no leading slash, so it resolves against the base URL's path rather than the
     * host root.
     */
    @GET("celebrity/profile/simple.json")
    Observable<SimpleProfile> getSimpleProfile(@Header("refresh") boolean refresh, @Header("token") String token);
}
