package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 5 of the start-up order in MovieProApplication: runs MetricXInit.
 */
public class FifthSdkInit extends MetricXInit {
}
