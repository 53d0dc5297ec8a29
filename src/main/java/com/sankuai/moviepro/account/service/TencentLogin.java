/*
 * Starts a QQ login for an Activity and reports the outcome only through RxEventBus. login creates
 * the Tencent instance and keeps its listener in a field. The QQ reply comes back through
 * onActivityResult, which passes the Activity result together with that same listener to
 * Tencent.onActivityResultData. Because of this, login has to run before onActivityResult.
 */
package com.sankuai.moviepro.account.service;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.moviepro.account.event.LoginResultEvent;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ login through the QQ SDK: the token and open id QQ answers with are kept in AccountStore and
 * posted as a LoginResultEvent of type "tencent"; an error or a cancel posts a failed one.
 */
public class TencentLogin {
    static final String TYPE = "tencent";
    public Tencent tencent;
    public IUiListener listener;

    public void login(Activity activity) {
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        this.listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    // A response that is not a JSONObject, or one without access_token or openid,
                    // throws here; the catch below turns that into a failed event instead of
                    // letting it escape the SDK callback.
                    JSONObject json = (JSONObject) response;
                    String token = json.getString("access_token");
                    String openId = json.getString("openid");
                    // optLong yields 0 when expires_in is absent, so a missing expiry does not
                    // fail the login the way a missing token or open id does.
                    long expiresIn = json.optLong("expires_in");
                    // Only the token and its expiry go to AccountStore; the open id is handed to
                    // subscribers through the event alone.
                    AccountStore store = AccountStore.getInstance(activity);
                    store.setQqToken(token);
                    store.setQqExpiresIn(expiresIn);
                    RxEventBus.getInstance().post(new LoginResultEvent(token, openId, TYPE));
                } catch (Exception e) {
                    RxEventBus.getInstance().post(new LoginResultEvent(false, TYPE));
                }
            }

            @Override
            public void onError(UiError error) {
                RxEventBus.getInstance().post(new LoginResultEvent(false, TYPE));
            }

            @Override
            public void onCancel() {
                RxEventBus.getInstance().post(new LoginResultEvent(false, TYPE));
            }

            // Warnings post no event, so subscribers keep waiting for a later complete, error or
            // cancel.
            @Override
            public void onWarning(int code) {
            }
        };
        this.tencent.login(activity, "get_user_info", this.listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the listener created by the latest login call; the reply is delivered to that
        // listener's callbacks.
        Tencent.onActivityResultData(requestCode, resultCode, data, this.listener);
    }
}
