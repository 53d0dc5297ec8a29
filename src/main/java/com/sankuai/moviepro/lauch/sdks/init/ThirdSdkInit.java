package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 3 of the start-up order in MovieProApplication: runs CodeLogInit.
 */
public class ThirdSdkInit extends CodeLogInit {
}
