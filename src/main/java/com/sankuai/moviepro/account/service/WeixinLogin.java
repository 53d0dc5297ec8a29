package com.sankuai.moviepro.account.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.movie.passport.utils.WeChatAppIdProvider;
import com.sankuai.moviepro.account.event.LoginResultEvent;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login through the WeChat SDK: asks WeChat for an authorization code; WXEntryActivity
 * broadcasts WeChat's reply ("weixinshare"), and the code is posted as the token of a
 * LoginResultEvent of type "weixin" (a failed one when WeChat answers with an error).
 */
public class WeixinLogin {
    static final String TYPE = "weixin";

    public void login(Activity activity) {
        Context app = activity.getApplicationContext();
        String appId = WeChatAppIdProvider.getWeChatAppId(activity);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                app.unregisterReceiver(this);
                String code = intent.getStringExtra("code");
                if (intent.getIntExtra("result", -1) == 0 && code != null) {
                    RxEventBus.getInstance().post(new LoginResultEvent(code, null, TYPE));
                } else {
                    RxEventBus.getInstance().post(new LoginResultEvent(false, TYPE));
                }
            }
        }, new IntentFilter("weixinshare"), ContextCompat.RECEIVER_NOT_EXPORTED);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "moviepro_login";
        api.sendReq(req);
    }
}
