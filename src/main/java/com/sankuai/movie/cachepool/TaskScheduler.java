package com.sankuai.movie.cachepool;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs small tasks on the main thread after a delay.
 */
public final class TaskScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
