/*
 * Completes QQ login from a JS bridge call. After the base handler's doOAuthSuccess, the OAuth
 * info is sent through an OAuth login service. Its success callback logs the user in through
 * UserCenter, then reports success both to the JS side and to the monitor. Failures other than
 * code 101144 are reported to the monitor, and every error is marked handled.
 */
package com.meituan.passport.oauthlogin.jsbridge;

import android.support.v4.app.g;

import com.meituan.passport.UserCenter;
import com.meituan.passport.clickaction.ClickActions;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.SkyeyeMonitor;
import com.meituan.passport.exception.skyeyemonitor.module.MonitorModule;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.oauthlogin.service.OAuthLoginService;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.OAuthLoginRequest;

import java.util.Map;

/**
 * 腾讯QQ登录
 */
public class QQLoginJSHandler extends QQBaseJSHandler {

    @Override
    public void exec() {
        super.exec();
    }

    @Override
    public void doOAuthSuccess(g activity, OAuthInfo mOAuthInfo) {
        super.doOAuthSuccess(activity, mOAuthInfo);

        OAuthLoginService mOAuthLoginService = new OAuthLoginService(); // 创建请求服务

        mOAuthLoginService.setActivity(activity);
        // The lambda captures this handler so that the static helper can reach its JS host.
        mOAuthLoginService.setSuccessCallback(user -> handleLoginSuccess(this, user)); // 回调接口

        mOAuthLoginService.setErrorHandler(new ApiErrorHandler() {
            @Override
            public boolean handle(ApiException apiException, boolean canDirectlyRetry) { // 异常的回调接口
                switch (apiException.code) {
                    case 101144:
                        break;
                    default:
                        ((MonitorModule) SkyeyeMonitor.getInstance().getModule("oauth_login_binded"))
                                .reportFailure(apiException);
                        break;
                }
                // Returning true marks the error as handled, for 101144 as well as for the
                // reported codes.
                return true;
            }
        });

        // 网络请求参数
        OAuthLoginRequest oAuthLoginRequest = new OAuthLoginRequest(ClickActions.toRequestParams(mOAuthInfo));

        // The request must be set before execute, which sends the network call.
        mOAuthLoginService.setRequest(oAuthLoginRequest);
        mOAuthLoginService.execute(); // 执行网络请求
    }

    private static void handleLoginSuccess(QQLoginJSHandler context, User user) {
        // A user is required, and so is a host with a context, because UserCenter is obtained from
        // that context; if any of these is missing, the login result is dropped silently.
        if (user != null && context.jsHost() != null && context.jsHost().getContext() != null) {
            UserCenter userCenter = UserCenter.getInstance(context.jsHost().getContext());
            if (user != null) {
                userCenter.loginSuccess(user, 300);
                // Tells the JS caller that login succeeded, passing along the user's id.
                context.doJsStatusCallback("succeed, userid: ", user.id);
                Map userBid = null;
                ((MonitorModule) SkyeyeMonitor.getInstance().getModule("oauth_login_binded"))
                        .reportSuccess(userBid);
            }
        }
    }

    @Override
    public String getSignature() {
        return "fYv2KiJ4fB94TWbMpr7W3Nhb0kOmlZWVWG+GFC2FJI1FASaHslAl3kv9R/1ba7AaAD9Z01OSaY65OBnr8SjQ8g==";
    }
}
