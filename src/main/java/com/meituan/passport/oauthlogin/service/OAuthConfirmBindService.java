/*
 * Sends the confirmed bind of a third-party account to the logged-in user, with "confirm" set to
 * "1" and the user ticket passed in at construction. It returns without doing anything if there is
 * no activity, no login, or no credential. It then builds the same provider-specific bind call as
 * the unconfirmed bind: by authorization code for WeChat, or by open id and access token for
 * "tencent". It submits that call with a resume chain that holds only the credential handler.
 */
package com.meituan.passport.oauthlogin.service;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.UserCenter;
import com.meituan.passport.converter.RequestSubmitter;
import com.meituan.passport.handler.HandlerChainBuilder;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.passport.oauthlogin.handler.OAuthCredentialResumeHandler;
import com.meituan.passport.oauthlogin.model.OAuthCredential;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.BindStatus;
import com.meituan.passport.pojo.request.ModelRequest;
import com.meituan.passport.service.BasePassportService;
import com.meituan.passport.utils.ApiClientProvider;
import com.sankuai.meituan.oauth.OAuthAppIds;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class OAuthConfirmBindService extends BasePassportService<ModelRequest<OAuthCredential>, BindStatus> {

    /**
     * Sent unchanged as the "userTicket" parameter of every bind this service submits.
     */
    public String userTicket;

    public OAuthConfirmBindService(String userTicket) {
        this.userTicket = userTicket;
    }

    @Override
    public void doExecute() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        UserCenter userCenter = UserCenter.getInstance(activity);
        if (!userCenter.isLogin()) {
            return;
        }
        OAuthCredential oAuthCredential = request.source.get();
        if (oAuthCredential == null) {
            return;
        }
        // Only the credential handler is chained here; the request-level resume handler used by
        // the unconfirmed bind is left out.
        BaseResumeHandler oAuthCredentialResumeHandler = HandlerChainBuilder.create()
                .add(new OAuthCredentialResumeHandler(activity, oAuthCredential, getCallback(), getErrorConverter()))
                .build();
        Map<String, Object> params = new HashMap<>();
        params.put("token", userCenter.getUser().token);
        // "1" together with the user ticket is what separates this confirmed request from the
        // plain bind, which sends "0" and no ticket.
        params.put("confirm", "1");
        params.put("userTicket", userTicket);
        Observable<BindStatus> bindObservable = null;
        if ("weixin".equals(oAuthCredential.provider)) {
            String appId = OAuthAppIds.getWeixinAppId(activity);
            String key = PluginManager.getInstance().getOAuthPlugin().getWeixinAppKey();
            // An empty plugin WeChat key falls back to the provider name as the key.
            if (TextUtils.isEmpty(key)) {
                key = oAuthCredential.provider;
            }
            bindObservable = ApiClientProvider.getApi().bindOauthCode(key, oAuthCredential.authCode, appId, params);
        } else if ("tencent".equals(oAuthCredential.provider)) {
            // The plugin's Tencent app key takes priority, and the OAuthAppIds id for the activity
            // is used only when that key is empty.
            String appId = PluginManager.getInstance().getOAuthPlugin().getTencentAppKey();
            if(TextUtils.isEmpty(appId)){
                appId = OAuthAppIds.getTencentAppId(activity);
            }
            String key = PluginManager.getInstance().getOAuthPlugin().getQqAppKey();
            if (TextUtils.isEmpty(key)) {
                key = oAuthCredential.provider;
            }
            bindObservable = ApiClientProvider.getApi().bind(key, oAuthCredential.openId, oAuthCredential.accessToken, appId, params);
        }
        // Submission is the same as in the unconfirmed bind, so the BindStatus result and errors
        // reach the caller's callback in the same way.
        RequestSubmitter.create()
                .errorHandler(buildActivityErrorHandler(activity))
                .resumeHandler(oAuthCredentialResumeHandler)
                .fragmentManager(activity.getSupportFragmentManager())
                .observable(bindObservable)
                .callback(getCallback())
                .submit();
    }
}
