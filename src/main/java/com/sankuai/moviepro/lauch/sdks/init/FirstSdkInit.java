package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 1 of the start-up order in MovieProApplication: runs CrashReporterInit.
 */
public class FirstSdkInit extends CrashReporterInit {
}
