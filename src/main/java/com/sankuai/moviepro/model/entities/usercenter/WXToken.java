/*
 * Gson fills this from the token reply, mapping WeChat's snake_case keys onto these fields. scope
 * needs no annotation because its name already matches its key.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of WeChat's OAuth access-token endpoint (OauthLoginApi.getWxToken).
 */
public class WXToken {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("openid")
    public String openId;
    public String scope;
    @SerializedName("unionid")
    public String unionId;
}
