package com.movie.passport.utils;

import android.app.Application;

import com.movie.passport.MyPstUserCenter;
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
        ContextHolder.init(application);
        // The passport classes read the application context from here.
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
        // Loads the persisted user, then keeps, refreshes or drops its token by its age.
        MyPstUserCenter.getInstance(application).getUser();
        UserCenterImpl.getInstance().userInit();
    }
}
