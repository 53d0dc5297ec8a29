/*
 * Runs TaskBase tasks on an Executor chosen at construction; execute hands the stored executor and
 * parameters to executeOnExecutor. The default pool keeps five core threads, queues ten tasks,
 * then grows to 128 threads, and past that discardTask drops the task. Each method first asks
 * PatchProxy whether to dispatch the call, and skips its own body if so.
 */
package com.sankuai.moviepro.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModernAsyncTask<PARAMS, PROGRESS, RESULT> extends TaskBase<PARAMS, PROGRESS, RESULT> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One worker thread, so tasks given to it run one at a time in submission order.
     */
    public static final Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Shared by every pool thread, so names run ModernAsyncTask #1, #2 and so on.
        public final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ModernAsyncTask #" + threadCount.getAndIncrement());
        }
    };

    /**
     * Holds at most ten waiting tasks; threads beyond the core five start only once it is full.
     */
    public static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(10);

    /**
     * Example: with long tasks, 5 fill the core threads, 10 queue, and the next 123 start new
     * threads; the 139th is rejected. Idle extra threads end after one second.
     */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
            POOL_WORK_QUEUE, THREAD_FACTORY, new TaskRejectedHandler());


    public Executor executor;

    public ModernAsyncTask() {
        this(THREAD_POOL_EXECUTOR);
        // Runs after this(...) has set executor, so a dispatch here leaves that assignment in
        // place.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 103885)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 103885);
        }
    }

    public ModernAsyncTask(Executor executor) {
        if (PatchProxy.isSupport(new Object[]{executor}, this, changeQuickRedirect, 10070733)) {
            PatchProxy.accessDispatch(new Object[]{executor}, this, changeQuickRedirect, 10070733);
            return;
        }
        this.executor = executor;
    }


    /**
     * Executes the task on this task's executor.
     *
     * @param params The parameter of the task.
     */
    public void execute(PARAMS... params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, 11480257)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, 11480257);
            return;
        }

        executeOnExecutor(executor, params);
    }

    public static class TaskRejectedHandler implements RejectedExecutionHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            if (PatchProxy.isSupport(new Object[]{r, executor}, this, changeQuickRedirect, 11577030)) {
                PatchProxy.accessDispatch(new Object[]{r, executor}, this, changeQuickRedirect, 11577030);
                return;
            }
            discardTask(r);
        }
    }

    /**
     * Empty body: the rejected runnable never runs and no exception reaches the submitter.
     */
    public static void discardTask(Runnable r) {
        // Rejected tasks are dropped.
    }
}
