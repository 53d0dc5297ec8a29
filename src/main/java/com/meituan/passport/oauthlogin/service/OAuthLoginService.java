/*
 * Logs in with a third-party credential. It resolves the provider-specific keys, app ids and
 * config values, then builds a WeChat authorization-code login or a Tencent access-token login.
 * Each login call is wrapped by ObservableFactory, so it can be re-run with a verification code
 * and state. It is submitted with a resume chain whose first handler retries through
 * OAuthLoginCallback; later handlers cover password, captcha, SMS, third-party and phone-binding
 * errors. setTicket and setLoginType must be called before doExecute for their values to reach the
 * handlers.
 */
package com.meituan.passport.oauthlogin.service;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportConfig2;
import com.meituan.passport.converter.RequestSubmitter;
import com.meituan.passport.handler.HandlerChainBuilder;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.passport.handler.resume.CaptchaResumeHandler;
import com.meituan.passport.handler.resume.PasswordResumeHandler;
import com.meituan.passport.handler.resume.ResumeCallbackHandler;
import com.meituan.passport.handler.resume.SmsResumeHandler;
import com.meituan.passport.handler.resume.ThirdPartyResumeHandler;
import com.meituan.passport.handler.resume.recommend.BindNewPhoneErrorResumeHandler;
import com.meituan.passport.handler.resume.recommend.DefaultErrorResumeHandler;
import com.meituan.passport.handler.resume.recommend.LoginCommonErrorResumeHandler;
import com.meituan.passport.handler.resume.recommend.NotBindPhoneErrorResumeHandler;
import com.meituan.passport.oauthlogin.model.OAuthCredential;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.BaseRequest;
import com.meituan.passport.pojo.request.ModelRequest;
import com.meituan.passport.service.BasePassportService;
import com.meituan.passport.utils.ApiClientProvider;
import com.meituan.passport.utils.ConfigStore;
import com.meituan.passport.utils.ObservableFactory;
import com.sankuai.meituan.oauth.OAuthAppIds;

import rx.Observable;

public class OAuthLoginService extends BasePassportService<ModelRequest<OAuthCredential>, User> {
    /**
     * Overrides the login type reported to resume handlers; when it is empty, the credential's
     * provider name is used.
     */
    public String loginType;
    /**
     * Passed to the password, captcha and third-party resume handlers; it stays null unless
     * setTicket is called.
     */
    public String ticket;
    @Override
    public void doExecute() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Sent as the useMt flag on both login calls.
        boolean useMt = PluginManager.getInstance().getOAuthPlugin().isEnabled();
        OAuthCredential oAuthCredential = request.source.get();
        if (oAuthCredential == null) {
            return;
        }
        // This local shadows the field, e.g. with no loginType set and provider "weixin", handlers
        // receive "weixin".
        String loginType = TextUtils.isEmpty(this.loginType) ? oAuthCredential.provider : this.loginType;
        // Yields an empty string if no WeChat app id is configured for the activity.
        String appIdJson = oAuthCredential.toKeyValueJson("appid", OAuthAppIds.getWeixinAppId(activity));
        final String loginExt = ConfigStore.getInstance().getValue("wechat_login");
        String weixinKey = PluginManager.getInstance().getOAuthPlugin().getWeixinAppKey();
        // An empty plugin WeChat key falls back to the provider name.
        String key = TextUtils.isEmpty(weixinKey) ? oAuthCredential.provider : weixinKey;

        String qqAppId = PluginManager.getInstance().getOAuthPlugin().getTencentAppKey();
        if(TextUtils.isEmpty(qqAppId)){
            qqAppId = OAuthAppIds.getTencentAppId(activity);
        }

        // The QQ app id is taken from the plugin first and from OAuthAppIds otherwise, then
        // wrapped as {"client_id":...}.
        String clientIdJson = oAuthCredential.toKeyValueJson("client_id", qqAppId);
        String qqKey = PluginManager.getInstance().getOAuthPlugin().getQqAppKey();

        if (TextUtils.isEmpty(qqKey)) {
            qqKey = oAuthCredential.provider;
        }
        // If no plugin QQ key was set, qqKey equals the provider name and "qq" is used instead.
        // For example, provider "tencent" with an empty plugin key gives "qq", while a plugin key
        // of "k" gives "k".
        String qqProvider = TextUtils.equals(qqKey, oAuthCredential.provider) ? "qq" : qqKey;
        final String qqLoginExt = ConfigStore.getInstance().getValue("qq_login");
        // The callback captures the already-resolved values, so a resumed first-verify uses the
        // same keys as the initial request.
        OAuthLoginCallback callback = new OAuthLoginCallback(this, oAuthCredential, key, loginExt, qqProvider, qqLoginExt);

        // the test environment reports a fixed login type to the first resume handlers
        String resumeLoginType = PassportConfig2.getInstance().isTestEnv() ? "-999" : loginType;

        // Handlers are tried in insertion order, so the first-verify retry gets the first chance
        // at a resumable error and the generic and not-bind-phone handlers come last.
        BaseResumeHandler apiResumeHandler = HandlerChainBuilder.create()
                .add(new ResumeCallbackHandler<User>(activity, callback, resumeLoginType, "login"))
                .add(new PasswordResumeHandler(activity, getCallback(), getDataConverter(), ticket, resumeLoginType, "action"))
                .add(new CaptchaResumeHandler(activity, "", 700, ticket, resumeLoginType, "login"))
                .add(new SmsResumeHandler(activity, getCallback(), getDataConverter(), loginType, "login"))
                .add(new ThirdPartyResumeHandler(activity, loginType, ticket))
                .add(new BindNewPhoneErrorResumeHandler<>(activity, getFragment(), oAuthCredential.provider))
                .add(new LoginCommonErrorResumeHandler<>(activity))
                .add(new DefaultErrorResumeHandler<>(activity))
                .add(new NotBindPhoneErrorResumeHandler<>(activity, 700, getCallback()))
                .build();
        Observable<User> userObservable = null;
        // Only "weixin" and "tencent" get a login observable; code and state from the factory
        // become the firstVerify arguments.
        if ("weixin".equals(oAuthCredential.provider)) {
            userObservable = ObservableFactory.create(((code, state) -> {
                return requestCodeOauth(key, appIdJson, oAuthCredential, useMt, loginExt, code, state);
            }));
        } else if ("tencent".equals(oAuthCredential.provider)) {
            userObservable = ObservableFactory.create((code, state) -> {
                return requestAccessTokenOauth(qqProvider, clientIdJson, oAuthCredential, useMt, qqLoginExt, code, state);
            });
        }
        // Unlike the bind services, the result goes through loginCallback, and errors are handled
        // with a message tied to the provider.
        RequestSubmitter.create()
                .resumeHandler(apiResumeHandler)
                .errorHandler(buildErrorHandlerWithMessage(activity, 700, oAuthCredential.provider))
                .fragmentManager(activity.getSupportFragmentManager())
                .observable(userObservable)
                .loginCallback(getCallback())
                .submit();
    }

    /**
     * Both accessors return the same request object; OAuthLoginCallback uses one for WeChat and
     * the other for QQ.
     */
    public static BaseRequest getLoginRequest(OAuthLoginService service) {
        return service.request;
    }

    public static BaseRequest getFallbackLoginRequest(OAuthLoginService service) {
        return service.request;
    }

    /**
     * Sends the authorization code with the JSON-wrapped app id. The two empty-string arguments
     * are passed positionally before the first-verify pair.
     */
    private Observable<User> requestCodeOauth(String key, String appId, OAuthCredential credential, boolean useMt,
                                              String ext, String firstVerify, String firstVerifyType) {
        Observable<User> observable = ApiClientProvider.getApi()
                .codeOauth(request.toParams(), key, appId, credential.authCode, useMt, "",
                        "", firstVerify, firstVerifyType, ext, credential.extraParam);
        return observable;
    }

    /**
     * The credential's access token goes in as the nested access_token_result JSON; an empty token
     * sends an empty string.
     */
    private Observable<User> requestAccessTokenOauth(String key, String appId, OAuthCredential credential, boolean useMt,
                                                     String ext, String firstVerify, String firstVerifyType) {
        Observable<User> observable = ApiClientProvider.getApi()
                .accessTokenOauth(request.toParams(), key, appId, credential.toAccessTokenJson(), useMt, "",
                        "", firstVerify, firstVerifyType, ext, credential.extraParam);
        return observable;
    }

    /**
     * Has effect only if called before doExecute, because the handlers are built there.
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

}
