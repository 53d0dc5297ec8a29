package com.sankuai.moviepro.views.activities.actordetail;

/**
 * Debug switch of the video upload screens; ActorVideoUploadActivity turns it on when it starts.
 */
public class VideoDebugConfig {
    public static boolean debug;

    public static void setDebug(boolean debug) {
        VideoDebugConfig.debug = debug;
    }
}
