package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;
import com.sankuai.moviepro.modules.notify.notification.PushActivityCallbacks;

/**
 * Slot 20 of the start-up order (main process): PushActivityCallbacks sees every activity launch, reports push opens
 * and routes their links to the main screen.
 */
public class TwentiethSdkInit extends AbstractSdkInitializer {
    @Override
    public String tag() {
        return TwentiethSdkInit.class.getSimpleName();
    }

    @Override
    public void init(Application app) {
        app.registerActivityLifecycleCallbacks(new PushActivityCallbacks());
    }
}
