package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 19 of the start-up order in MovieProApplication: runs MRNInit.
 */
public class NineteenthSdkInit extends MRNInit {
}
