/*
 * Rebuilds an OAuth login request after a resumable error, so it can be retried through the
 * first-verify endpoint. OAuthLoginService creates it with the provider-specific keys it has
 * already resolved. ResumeCallbackHandler then calls resume, whose observable feeds a code and
 * state into a WeChat or QQ first-verify call.
 */
package com.meituan.passport.oauthlogin.service;

import com.meituan.passport.handler.resume.ResumeCallbackHandler;
import com.meituan.passport.oauthlogin.model.OAuthCredential;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.ModelRequest;
import com.meituan.passport.utils.ApiClientProvider;
import com.meituan.passport.utils.ObservableFactory;
import com.meituan.passport.utils.ProviderChecker;

import rx.Observable;

/**
 * Resumes an OAuth login through the first-verify request of the matching provider.
 */
public class OAuthLoginCallback implements ResumeCallbackHandler.ResumeCallback<User> {

    public final OAuthLoginService service;
    public final OAuthCredential credential;
    public final String appKey;
    public final String wechatKey;
    public final String qqProvider;
    public final String qqLoginKey;
    /**
     * wechatKey and qqLoginKey come from the "wechat_login" and "qq_login" config values; appKey
     * and qqProvider are the resolved WeChat key and QQ provider name.
     */
    public OAuthLoginCallback(OAuthLoginService service, OAuthCredential credential, String appKey, String wechatKey, String qqProvider, String qqLoginKey) {
        this.service = service;
        this.credential = credential;
        this.appKey = appKey;
        this.wechatKey = wechatKey;
        this.qqProvider = qqProvider;
        this.qqLoginKey = qqLoginKey;
    }

    /**
     * i and i2 are forwarded unchanged, and code and state come from ObservableFactory. Both
     * branches reuse the service's original request parameters and the credential's extra
     * parameter.
     */
    @Override
    public Observable<User> resume(String i, String i2) {
        return ObservableFactory.create((code, state) -> {
            if (ProviderChecker.isWeixin(credential.provider)) {
                return ApiClientProvider.getApi()
                        .firstVerify(((ModelRequest<OAuthCredential>) OAuthLoginService.getLoginRequest(service)).toParams(), appKey, i, i2,
                                code, state, wechatKey, credential.extraParam);
            } else if (ProviderChecker.isTencent(credential.provider)) {
                // The QQ path sends qqProvider in the provider slot and the "qq_login" config
                // value, where WeChat sends appKey and the "wechat_login" value.
                return ApiClientProvider.getApi()
                        .firstVerify(((ModelRequest<OAuthCredential>) OAuthLoginService.getFallbackLoginRequest(service)).toParams(), qqProvider, i, i2,
                                code, state, qqLoginKey, credential.extraParam);
            }
            // A provider that is neither WeChat nor Tencent gives the factory no request to run.
            return null;
        });
    }
}
