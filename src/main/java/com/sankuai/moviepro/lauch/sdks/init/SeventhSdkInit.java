package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 7 of the start-up order in MovieProApplication: runs MTGuardInit.
 */
public class SeventhSdkInit extends MTGuardInit {
}
