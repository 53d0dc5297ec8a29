package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;
import com.sankuai.moviepro.mvp.views.welcome.WelcomeActivity;
import com.sankuai.moviepro.views.activities.debug.ErrorLogHelper;

/**
 * Slot 12 of the start-up order: a crash on the way up shows the crash page (CustomErrorActivity), which can
 * restart the app from the splash.
 */
public class TwelfthSdkInit extends AbstractSdkInitializer {
    @Override
    public String tag() {
        return TwelfthSdkInit.class.getSimpleName();
    }

    @Override
    public void init(Application app) {
        ErrorLogHelper.install(app, WelcomeActivity.class);
    }
}
