/*
 * Rewrites activity launches made through this instrumentation. An implicit intent carrying one of
 * the two login actions is replaced by the app's login intent before the launch reaches super;
 * every other intent passes through as is.
 */
package com.sankuai.moviepro.lauch;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.sankuai.meituan.arbiter.hook.MTInstrumentation;
import com.sankuai.moviepro.MovieProApplication;

/**
 * The SDKs ask for a login with implicit intents ("com.meituan.android.intent.action.login",
 * "com.drarevel.android.intent.action.login"); this sends each of them to the app's own login screen
 * (MovieProApplication.createLoginIntent), with the extras they carry.
 */
public class LoginIntentInstrumentation extends MTInstrumentation {

    public static boolean isLoginIntent(Intent intent) {
        // An explicit component means the launch already names its target, so only intents without
        // one count as login requests.
        return intent != null && intent.getComponent() == null
                && ("com.meituan.android.intent.action.login".equals(intent.getAction())
                || "com.drarevel.android.intent.action.login".equals(intent.getAction()));
    }

    public static Intent toAppLogin(Context who, Intent intent) {
        // Falls back to the original intent while the application instance is not yet set, since
        // createLoginIntent is called on it.
        if (!isLoginIntent(intent) || MovieProApplication.instance == null) {
            return intent;
        }
        Intent login = MovieProApplication.instance.createLoginIntent(who);
        if (intent.getExtras() != null) {
            login.putExtras(intent.getExtras());
        }
        // addFlags ORs the caller's flags onto those the login intent already has, so both sets
        // are kept.
        login.addFlags(intent.getFlags());
        return login;
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode, Bundle options) {
        return super.execStartActivity(who, contextThread, token, target, toAppLogin(who, intent), requestCode, options);
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
            String target, Intent intent, int requestCode, Bundle options) {
        return super.execStartActivity(who, contextThread, token, target, toAppLogin(who, intent), requestCode, options);
    }
}
