package com.movie.passport.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.movie.passport.UserCenterImpl;
import com.movie.passport.plugins.PluginManager;
import com.sankuai.moviepro.account.BLoginActivity;
import com.sankuai.moviepro.account.passportimpl.PassportAnalyticsLogger;
import com.sankuai.moviepro.account.passportimpl.PassportAppIdPlugin;
import com.sankuai.moviepro.account.passportimpl.PassportFingerprintPlugin;
import com.sankuai.moviepro.account.passportimpl.PassportHostConfigPlugin;
import com.sankuai.moviepro.account.passportimpl.PassportUserInfoPlugin;
import com.sankuai.moviepro.account.passportimpl.UserCenterPlugin;

/** Sets up the movie passport when the application starts. */
public class PassportUtils {

    public static void init(Application application) {
        // Both only keep the object: no Context method may be called on it yet.
        ContextHolder.init(application);
        AppContextHolder.getInstance(application);
        // The app's plugins: statistics, network setup, app id, fingerprint, user key and the
        // session listener that keeps LoginStore in step with the passport.
        PluginManager manager = PluginManager.getInstance();
        manager.registerTracker(new PassportAnalyticsLogger());
        manager.registerAppConfig(new PassportHostConfigPlugin());
        manager.registerAppIdPlugin(new PassportAppIdPlugin());
        manager.registerFingerprintPlugin(new PassportFingerprintPlugin());
        manager.registerUserInfoPlugin(new PassportUserInfoPlugin());
        manager.registerPublicListener(new UserCenterPlugin());
        manager.registerLoginActivity(BLoginActivity.class);
        // init runs from attachBaseContext, before the application can be used as a Context, so
        // the stored user is loaded (and its token kept, refreshed or dropped by its age) once the
        // main thread is free, after the application has started.
        new Handler(Looper.getMainLooper()).post(PassportUtils::loadUserOnceStarted);
    }

    private static void loadUserOnceStarted() {
        // The privacy prompt holds the application's onCreate back until the user agrees.
        if (!com.sankuai.moviepro.MovieProApplication.isCreated) {
            new Handler(Looper.getMainLooper()).postDelayed(PassportUtils::loadUserOnceStarted, 200);
            return;
        }
        UserCenterImpl.getInstance().userInit();
    }
}
