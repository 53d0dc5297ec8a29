package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 2 of the start-up order in MovieProApplication: runs LoganInit.
 */
public class SecondSdkInit extends LoganInit {
}
