package com.sankuai.moviepro.account.event;

/**
 * Outcome of a third-party login (weixin, tencent, sina, or the web OAuth page): success with its
 * token and open id, or failure. code 0 / from are the outcome and origin as pages read them.
 */
public class LoginResultEvent {
    public boolean success;
    public String token;
    public String openId;
    public String loginType;
    public int code;
    public String from;

    public LoginResultEvent(String token, String openId, String loginType) {
        this.success = true;
        this.token = token;
        this.openId = openId;
        this.loginType = loginType;
        this.code = 0;
        this.from = loginType;
    }

    public LoginResultEvent(boolean success, String loginType) {
        this.success = success;
        this.loginType = loginType;
        this.code = success ? 0 : 1;
        this.from = loginType;
    }
}
