package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 4 of the start-up order in MovieProApplication: runs HornInit.
 */
public class FourthSdkInit extends HornInit {
}
