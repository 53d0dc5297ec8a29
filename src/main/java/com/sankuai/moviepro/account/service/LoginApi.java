package com.sankuai.moviepro.account.service;

import android.util.Log;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.model.entities.usercenter.LoginInfo;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.OauthLoginApi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs the user in to the app's server with a third-party token (OauthLogin's Weibo, QQ or Baidu
 * token); the account the server answers with becomes the logged-in one.
 */
public class LoginApi {
    static final String OAUTH_LOGIN_URL = "https://api.example/api/user/oauth/login.json";

    public Subscription login(String token, String type, String openId) {
        return ApiServiceProvider.create(OauthLoginApi.class)
                .oauthLogin(OAUTH_LOGIN_URL, token, type, "1", "", openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginApi::saveLogin, e -> Log.e("LoginApi", "oauth login failed", e));
    }

    static void saveLogin(LoginInfo info) {
        if (info == null) {
            return;
        }
        LoginStore store = LoginStore.getInstance(MovieProApplication.instance);
        store.setUserId(info.id);
        store.setToken(info.token);
        store.setAvatarUrl(info.avatarurl);
    }
}
