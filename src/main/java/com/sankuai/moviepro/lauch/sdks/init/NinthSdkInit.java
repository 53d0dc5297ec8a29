package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 9 of the start-up order in MovieProApplication: runs YodaInit.
 */
public class NinthSdkInit extends YodaInit {
}
