/*
 * Updates the logged-in user's avatar from WeChat through a JS bridge call. exec first requires a
 * JS host and a logged-in UserCenter user, otherwise it reports a failure to JS; only then does it
 * defer to the base exec. doOAuthSuccess passes the resulting token and openId to
 * OAuthUtils.updateAvatar, and relays the result or the error message back to JS.
 */
package com.meituan.passport.oauthlogin.jsbridge;

import android.support.v4.app.g;
import android.text.TextUtils;

import com.meituan.passport.PassportDebug;
import com.meituan.passport.UserCenter;
import com.meituan.passport.converter.ResultCallback;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.utils.OAuthUtils;

public class WechatUpdateAvatarHandler extends WechatBaseJSHandler {

    public String LOG_TAG = "WechatUpdateAvatar";

    public WechatUpdateAvatarHandler() {
    }

    @Override
    public void exec() {
        // Returns quietly without a host, because the login check needs the host's activity.
        if (jsHost() == null) {
            return;
        }

        UserCenter userCenter = UserCenter.getInstance(jsHost().getActivity());
        if (userCenter == null || !userCenter.isLogin()) {
            if (PassportDebug.isDebug()) {
                System.out.println(LOG_TAG + "userCenter == null || !userCenter.isLogin()");
            }
            doOAuthFail("请登录");
            return;
        }

        super.exec();
    }

    @Override
    public void doOAuthSuccess(g activity, OAuthInfo mOAuthInfo) {
        if (activity == null || mOAuthInfo == null) {
            return;
        }

        OAuthUtils.updateAvatar(new ResultCallback<Object>() {

            @Override
            public void onSuccess(Object user) {
                // A null result sends nothing back to JS.
                if (user != null) {
                    doJsStatusCallback("userInfo", user.toString());
                }
            }
        }, new ExceptionHandler(null) {
            @Override
            public Throwable handle(Throwable e) {
                if (e != null) {
                    // Falls back to toString when the message is null or empty, so JS still
                    // receives a description.
                    if (TextUtils.isEmpty(e.getMessage())) {
                        doOAuthFail(e.toString());
                    } else {
                        doOAuthFail(e.getMessage());
                    }
                }
                // Returns null after reporting; a null throwable produces no callback at all.
                return null;
            }
        }, activity, mOAuthInfo.token, mOAuthInfo.openId);
    }

    @Override
    public void doOAuthFail(String errorMsg) {
        // Every failure goes to JS as error code 0, together with the message.
        jsCallbackError(0, errorMsg);
    }

    @Override
    public String getSignature() {
        return "YPGK1c7dgTpi2c1BxV6ySiXYq41F5nyRjjVqR1xyYaJ90C3jGPwSfh0oP3g9LzcRWr8PygeOTQHNAe2BBk/dIw==";
    }
}
