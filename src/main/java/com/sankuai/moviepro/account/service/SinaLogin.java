/*
 * Runs a Weibo authorization for an Activity and reports the outcome only through RxEventBus.
 * login has to run before onActivityResult. login creates the IWBAPI and keeps the Activity in
 * public fields, and onActivityResult hands the Activity result to that same api and Activity,
 * which lets the SDK call back into the listener built in login. Until login has run, api is null
 * and onActivityResult does nothing.
 */
package com.sankuai.moviepro.account.service;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.moviepro.account.event.LoginResultEvent;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * Weibo login through the Weibo SDK: the token Weibo answers with is kept in AccountStore and
 * posted as a LoginResultEvent of type "sina" (open id: the Weibo uid); an error or a cancel
 * posts a failed one.
 */
public class SinaLogin {
    static final String TYPE = "sina";
    public IWBAPI api;
    public Activity activity;

    public void login(Activity activity) {
        this.activity = activity;
        // A new IWBAPI is made on every login call and replaces the previous one, so a later
        // onActivityResult reaches only the latest authorization.
        this.api = WBAPIFactory.createWBAPI(activity);
        this.api.authorize(activity, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                // The four token values are written to AccountStore before the success event is
                // posted. Only the error and cancel paths leave the store untouched.
                AccountStore store = AccountStore.getInstance(activity);
                store.setSinaToken(token.getAccessToken());
                store.setSinaUid(token.getUid());
                store.setSinaExpiresIn(token.getExpiresTime());
                store.setSinaRefreshToken(token.getRefreshToken());
                RxEventBus.getInstance().post(new LoginResultEvent(token.getAccessToken(), token.getUid(), TYPE));
            }

            @Override
            public void onError(UiError error) {
                RxEventBus.getInstance().post(new LoginResultEvent(false, TYPE));
            }

            @Override
            public void onCancel() {
                RxEventBus.getInstance().post(new LoginResultEvent(false, TYPE));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.api != null) {
            this.api.authorizeCallback(this.activity, requestCode, resultCode, data);
        }
    }
}
