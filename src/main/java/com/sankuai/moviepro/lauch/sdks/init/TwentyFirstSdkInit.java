package com.sankuai.moviepro.lauch.sdks.init;

import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

/**
 * Slot 21 of the start-up order (main process).
 */
public class TwentyFirstSdkInit extends AbstractSdkInitializer {
    @Override
    public String tag() {
        return TwentyFirstSdkInit.class.getSimpleName();
    }
}
