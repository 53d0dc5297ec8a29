/*
 * Retrofit interface for one GET request to the relative path access_token. Its four String
 * arguments go out as the appid, secret, code and grant_type query parameters, and the response is
 * read as a WeChatToken.
 */
package com.meituan.android.yoda.network.retrofit;

import com.meituan.android.yoda.bean.WeChatToken;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

public interface WeChatAccessTokenService {
    @GET("access_token")
    Call<WeChatToken> getAccessToken(@Query("appid") String appId,
                                     @Query("secret") String secret,
                                     @Query("code") String code,
                                     @Query("grant_type") String grant_type);
}
