/*
 * Handles two broadcast actions. A token broadcast records its token in AppConfig and, depending
 * on first_open, reports it to the server. A message broadcast is passed to PushMessageHandler.
 * Both the reported flag and first_open live in the private "status" preferences opened in the
 * constructor.
 */
package com.sankuai.moviepro.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.restapi.BaseDataSource;
import com.sankuai.moviepro.model.restapi.movie.MovieAPI;

public class PushMessageReceiver extends BroadcastReceiver {
    SharedPreferences sharedPreferences;

    public PushMessageReceiver() {
        sharedPreferences = MovieProApplication.getInstance().getSharedPreferences("status", Context.MODE_PRIVATE);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if ("com.sankuai.mtmp.token.receive".equals(action)) {

            String token = intent.getStringExtra("token");
            if (!TextUtils.isEmpty(token)) {
                //检查是否上报过token
                if (!sharedPreferences.getBoolean("status_pushtoken_reported", false)) {
                    // Only the first token ever seen goes through setPushToken and sets the
                    // reported flag; later tokens just overwrite the static field.
                    AppConfig.setPushToken(token);
                    sharedPreferences.edit().putBoolean("status_pushtoken_reported", true).apply();
                } else {
                    AppConfig.pushToken = token;
                }

                // first_open defaults to true when the key is absent, so a fresh install reports
                // as soon as a non-empty token is present.
                if (sharedPreferences.getBoolean("first_open", true) && !TextUtils.isEmpty(AppConfig.pushToken)) {
                    reportPushStatus();
                }
            }
        } else if ("com.sankuai.mtmp.message.receive".equals(action)) {
            PushMessageHandler.getInstance().handleMessage(intent, context);
        }
    }

    private void reportPushStatus() {
        new BaseDataSource(MovieProApplication.getInstance());
        // The new BaseDataSource is not kept. The request is built from the static retrofit field,
        // sends the device id, token, "android" and 1, and PushTokenCallback receives the result.
        BaseDataSource.retrofit.create(MovieAPI.class).setPushStatu(AppConfig.deviceId, AppConfig.pushToken, "android", 1)
                .enqueue(new PushTokenCallback(this));
    }

}
