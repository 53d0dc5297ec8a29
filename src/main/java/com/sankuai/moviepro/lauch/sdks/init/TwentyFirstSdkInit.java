package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;
import com.sankuai.moviepro.modules.knb.jsbrige.MovieProJsHandlers;

/**
 * Slot 21 of the start-up order (main process): the app's JS bridge handlers, for every web page the app opens.
 */
public class TwentyFirstSdkInit extends AbstractSdkInitializer {
    @Override
    public String tag() {
        return TwentyFirstSdkInit.class.getSimpleName();
    }

    @Override
    public void init(Application app) {
        MovieProJsHandlers.registerAll();
    }
}
