package com.sankuai.moviepro.lauch.sdks.init;

import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

/**
 * Slot 22 of the start-up order in MovieProApplication. Nothing in this build is set up here.
 */
public class TwentySecondSdkInit extends AbstractSdkInitializer {
    @Override
    public String tag() {
        return TwentySecondSdkInit.class.getSimpleName();
    }
}
