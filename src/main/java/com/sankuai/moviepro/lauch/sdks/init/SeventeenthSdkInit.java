package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 17 of the start-up order in MovieProApplication: runs JsBridgeInit.
 */
public class SeventeenthSdkInit extends JsBridgeInit {
}
