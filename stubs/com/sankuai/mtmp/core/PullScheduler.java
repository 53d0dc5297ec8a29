// Stand-in for the MTMP push SDK's pull scheduler (fetches messages when the long connection is down; push is a plain stand-in, so a pull finds nothing).
package com.sankuai.mtmp.core;

import android.content.Context;

import com.sankuai.mtmp.util.PushLogger;

public class PullScheduler {
    private static PullScheduler instance;
    private final PushLogger logger;
    private volatile boolean started;

    private PullScheduler(PushLogger logger) {
        this.logger = logger;
    }

    public static synchronized PullScheduler getInstance(Context context, PushLogger logger) {
        if (instance == null) {
            instance = new PullScheduler(logger);
        }
        return instance;
    }

    public void start() {
        started = true;
        logger.log("PUSH", "pull scheduler started");
    }

    public void pull() {
        logger.log("PUSH", "pull");
    }
}
