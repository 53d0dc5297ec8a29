// Stand-in for the maker's connectx log-watcher executor: one background thread for monitor reports.
package com.drarevel.connectx.logwatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogWatcherExecutor {
    private static volatile LogWatcherExecutor instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static LogWatcherExecutor getInstance() {
        if (instance == null) {
            synchronized (LogWatcherExecutor.class) {
                if (instance == null) {
                    instance = new LogWatcherExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
