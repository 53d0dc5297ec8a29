/*
 * Login session contract: getters for the current user and token, and login, which
 * TokenFailTransitActivity calls from its dialog with a possibly null LoginCallback.
 */
package com.drarevel.android.service.login;

import android.content.Context;

import com.drarevel.android.serviceloader.IProvider;

public interface ILoginSession extends IProvider {

    boolean isLogin();

    long getUserId();

    String getToken();

    String getUserName();

    String getMobile();

    String getAvatarUrl();

    String getNickName();

    int getUserVipLevel();

    void login(Context context, LoginCallback loginCallback);

    public interface LoginCallback {
    }
}
