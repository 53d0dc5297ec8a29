// Stand-in for the maker's Jarvis thread-pool SDK: named executors backed by java.util.concurrent.
package com.sankuai.android.jarvis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class Jarvis {
    private static volatile BaseConfig config;
    private static volatile ExecutorService shared;

    private Jarvis() {
    }

    public static void init(BaseConfig baseConfig) {
        config = baseConfig;
    }

    private static ThreadFactory named(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    public static ExecutorService obtainExecutor() {
        if (shared == null) {
            synchronized (Jarvis.class) {
                if (shared == null) {
                    shared = Executors.newCachedThreadPool(named("jarvis-shared"));
                }
            }
        }
        return shared;
    }

    public static ExecutorService newFixedThreadPool(String name, int threads) {
        return Executors.newFixedThreadPool(threads, named(name));
    }

    public static ExecutorService newSingleThreadExecutor(String name) {
        return Executors.newSingleThreadExecutor(named(name));
    }

    public static ScheduledExecutorService newSingleThreadScheduledExecutor(String name) {
        return Executors.newSingleThreadScheduledExecutor(named(name));
    }
}
