/*
 * Holds a WeChat OAuth token response, which Gson fills by the JSON names in the annotations;
 * toString prints all four fields, the token included.
 */
package com.meituan.android.yoda.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class WeChatToken {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("access_token")
    public String accessToken;

    /**
     * Gson maps this field from expires_in, so its Java name plays no part in parsing.
     */
    @SerializedName("expires_in")
    public int exporesIn;

    @SerializedName("openid")
    public String openId;

    @SerializedName("scope")
    public String scope;

    @Override
    public String toString() {
        return "WeChatToken{accessToken='" + this.accessToken + "', exporesIn=" + this.exporesIn + ", openId='" + this.openId + "', scope='" + this.scope + "'}";
    }
}
