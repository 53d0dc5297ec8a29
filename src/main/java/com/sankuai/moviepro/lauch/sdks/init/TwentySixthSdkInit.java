package com.sankuai.moviepro.lauch.sdks.init;

import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

/**
 * Slot 26 of the start-up order in MovieProApplication. Nothing in this build is set up here.
 */
public class TwentySixthSdkInit extends AbstractSdkInitializer {
    @Override
    public String tag() {
        return TwentySixthSdkInit.class.getSimpleName();
    }
}
