/*
 * Declares one form-encoded POST that sends a long URL and returns the shortened link.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;

import rx.Observable;

/**
 * 公共接口网络请求接口
 */
public interface ToolsApi {

    /**
     * Retrofit requires FormUrlEncoded here for the Field parameter.
     */
    @FormUrlEncoded
    @POST("/api/probasics/common/genShortUrl.json")
    Observable<ShortUrlBean> getShortUrl(@Field("url") String url);
}
