/*
 * Shared executor for trace background work such as Checker's slow checks. It has 4 core threads,
 * 8 maximum, a 500-slot queue and a 30-second idle timeout. allowCoreThreadTimeOut also applies
 * that timeout to core threads, so the pool can shrink to zero. Threads are named "Trace Log #1",
 * "#2" and so on. Uncaught exceptions go to TraceDelegate.error.
 */
package com.meituan.android.common.holmes.trace;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {

    private static final int CORE_POOL_SIZE = 4;
    private static final int MAXIMUM_POOL_SIZE = 8;
    private static final int KEEP_ALIVE_SECONDS = 30;

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Trace Log #" + mCount.getAndIncrement());
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    TraceDelegate.getInstance().error(e, false);
                }
            });
            return thread;
        }
    };

    /**
     * When the queue is full and all 8 threads are busy, the oldest queued task is dropped and the
     * new one retried.
     */
    private static class RejectedExecutionHandler extends ThreadPoolExecutor.DiscardOldestPolicy {
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            super.rejectedExecution(r, executor);
        }
    }

    public static final ThreadPoolExecutor TRACE_THREAD_EXECUTOR =
            new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                    KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(500),
                    sThreadFactory, new RejectedExecutionHandler());

    static {
        TRACE_THREAD_EXECUTOR.allowCoreThreadTimeOut(true);
    }
}
