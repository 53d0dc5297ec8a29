// Stand-in for the QQ OpenSDK token holder.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String accessToken;
    private String openId;
    private long expireTimeInSecond;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        try {
            this.expireTimeInSecond = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            this.expireTimeInSecond = 0;
        }
    }

    public long getExpireTimeInSecond() {
        return expireTimeInSecond;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
