package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 6 of the start-up order in MovieProApplication: runs JarvisInit.
 */
public class SixthSdkInit extends JarvisInit {
}
