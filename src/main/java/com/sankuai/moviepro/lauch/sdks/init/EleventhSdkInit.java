package com.sankuai.moviepro.lauch.sdks.init;

/**
 * Slot 11 of the start-up order: runs UuidInitializer.
 */
public class EleventhSdkInit extends UuidInitializer {
}
