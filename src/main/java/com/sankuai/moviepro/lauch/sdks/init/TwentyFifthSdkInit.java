package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 25 of the start-up order in MovieProApplication: runs DebugPartsInit.
 */
public class TwentyFifthSdkInit extends DebugPartsInit {
}
