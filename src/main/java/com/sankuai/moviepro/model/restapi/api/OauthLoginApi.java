/*
 * Declares two calls that return RxJava Observables, each aimed at a full URL passed in by the
 * caller through @Url rather than a fixed path.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.moviepro.model.entities.usercenter.LoginInfo;
import com.sankuai.moviepro.model.entities.usercenter.WXToken;

import rx.Observable;

/**
 * 微信授权登录后服务端鉴权api
 */
public interface OauthLoginApi {
    /**
     * Sends wxToken, type, needmsg, fingerprint and openid as form fields to baseUrl and emits the
     * response as LoginInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<LoginInfo> oauthLogin(@Url String baseUrl, @Field("token") String wxToken,
            @Field("type") String type,
            @Field("needmsg") String needmsg,
            @Field("fingerprint") String fingerprint,
            @Field("openid") String openid);

    /**
     * Puts all four arguments into the query string of sourceUrl and emits the response as
     * WXToken.
     */
    @GET
    Observable<WXToken> getWxToken(@Url String sourceUrl, @Query("appid") String appId,
            @Query("secret") String appSecret,
            @Query("code") String code,
            @Query("grant_type") String grantType);
}
