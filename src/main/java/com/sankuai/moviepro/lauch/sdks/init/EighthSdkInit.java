package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 8 of the start-up order in MovieProApplication: runs LocateInit.
 */
public class EighthSdkInit extends LocateInit {
}
