package com.sankuai.moviepro.lauch.sdks.init;

import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

/**
 * Slot 24 of the start-up order in MovieProApplication. Nothing in this build is set up here.
 */
public class TwentyFourthSdkInit extends AbstractSdkInitializer {
    @Override
    public String tag() {
        return TwentyFourthSdkInit.class.getSimpleName();
    }
}
