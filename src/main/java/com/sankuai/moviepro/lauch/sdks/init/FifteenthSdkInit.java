package com.sankuai.moviepro.lauch.sdks.init;

import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

/**
 * Slot 15 of the start-up order in MovieProApplication. Nothing in this build is set up here.
 */
public class FifteenthSdkInit extends AbstractSdkInitializer {
    @Override
    public String tag() {
        return FifteenthSdkInit.class.getSimpleName();
    }
}
