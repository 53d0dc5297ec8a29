/*
 * Holds one third-party login credential, either an authorization code or an access token with an
 * open id, together with the provider name and an optional extra parameter. It also renders parts
 * of itself as small JSON strings for request parameters.
 */
package com.meituan.passport.oauthlogin.model;

import android.text.TextUtils;

import org.json.JSONObject;

public class OAuthCredential {

    public String provider;

    public String authCode;

    public String accessToken;

    public String openId;

    public String extraParam;

    public OAuthCredential(String provider, String authCode) {
        this.provider = provider;
        this.authCode = authCode;
    }

    public OAuthCredential(String provider, String accessToken, String openId) {
        this.provider = provider;
        this.accessToken = accessToken;
        this.openId = openId;
    }

    /**
     * Returns an empty string if either argument is empty, so callers get an empty parameter
     * rather than a half-filled object; otherwise it returns a one-entry object, e.g. ("appid",
     * "a1") gives {"appid":"a1"}.
     */
    public String toKeyValueJson(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {

        }
        return jsonObject.toString();
    }

    /**
     * Nests the token two levels deep, e.g. token "t" gives
     * {"access_token_result":{"access_token":"t"}}; an empty token yields an empty string.
     */
    public String toAccessTokenJson() {
        if (TextUtils.isEmpty(accessToken)) {
            return "";
        }
        JSONObject result = new JSONObject();
        JSONObject rootJson = new JSONObject();
        try {
            result.put("access_token", accessToken);
            rootJson.put("access_token_result", result);
        } catch (Exception e) {

        }
        return rootJson.toString();
    }
}
