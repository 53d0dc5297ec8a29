/*
 * Runs SDK initializers in two phases, in registration order. Callers register through
 * addForAllProcesses or addForMainProcess. runInit then calls init on the calling thread for each
 * matching entry and hands every entry to asyncQueue. runAsyncInit starts a pool task that takes
 * that many entries off the queue and calls asyncInit on the matching ones. Because the task waits
 * on the queue, each SDK's asyncInit runs only after runInit has dealt with that SDK's init,
 * whichever of the two methods is called first.
 */
package com.sankuai.moviepro.lauch.sdks.manager;

import android.app.Application;
import android.os.AsyncTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public class SdkInitManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Registration order is the order of both the init and the asyncInit calls.
     */
    public List<InitEnvironment.SdkEntry> entries;
    /**
     * Blocking deque that hands entries from runInit to the background task.
     */
    public BlockingDeque<InitEnvironment.SdkEntry> asyncQueue;

    public InitEnvironment config;

    public SdkInitManager(InitEnvironment env) {
        if (PatchProxy.isSupport(new Object[]{env}, this, changeQuickRedirect, 8138187)) {
            PatchProxy.accessDispatch(new Object[]{env}, this, changeQuickRedirect, 8138187);
            return;
        }
        entries = new LinkedList<>();
        asyncQueue = new LinkedBlockingDeque<>();
        config = env;
    }

    public void runInit(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 14679241)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 14679241);
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("---------------- Sdk Init start:Thread=")
                .append(Thread.currentThread().getName())
                .append("---------------------");
        // A throwing init is caught so later SDKs still initialize, and the failed entry still
        // goes to the queue.
        for (InitEnvironment.SdkEntry entry : entries) {
            if (entry.shouldInit) {
                try {
                    entry.sdk.init(application);
                } catch (Throwable e) {
                    new StringBuilder().append("Init failed: ").append(entry.sdk.tag());
                }
            }
            // Every entry is queued, matching or not, because the background loop counts up to
            // entries.size() and would keep polling if any were missing.
            asyncQueue.add(entry);
        }
    }

    public void runAsyncInit(final Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 6448689)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 6448689);
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The count is read when the task starts running, so all registrations must happen
                // before then.
                int count = entries.size();
                int i = 0;
                // 只有取到条目才计数，超时则继续等待
                while (i < count) {
                    InitEnvironment.SdkEntry entry = null;
                    try {
                        // Waits up to 100 ms; a timeout or an interruption leaves entry null and
                        // the loop tries again.
                        entry = asyncQueue.poll(100, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignored) {
                    }

                    if (entry == null) {
                        continue;
                    }
                    // Only received entries are counted, so the loop ends after exactly count
                    // entries.
                    i++;

                    if (entry.shouldInit) {
                        try {
                            entry.sdk.asyncInit(application);
                        } catch (Throwable e) {
                            new StringBuilder().append("Init failed: ").append(entry.sdk.tag());
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers an SDK whose init runs in every process.
     */
    public final void addForAllProcesses(SdkInitializer sdkInitializer) {
        if (PatchProxy.isSupport(new Object[]{sdkInitializer}, this, changeQuickRedirect, 3627674)) {
            PatchProxy.accessDispatch(new Object[]{sdkInitializer}, this, changeQuickRedirect, 3627674);
            return;
        }
        entries.add(config.createEntry(InitEnvironment.ALL, sdkInitializer));
    }

    /**
     * Registers an SDK that initializes only in the main process, the one named after the package.
     */
    public final void addForMainProcess(SdkInitializer sdkInitializer) {
        if (PatchProxy.isSupport(new Object[]{sdkInitializer}, this, changeQuickRedirect, 9374897)) {
            PatchProxy.accessDispatch(new Object[]{sdkInitializer}, this, changeQuickRedirect, 9374897);
            return;
        }
        entries.add(config.createEntry(InitEnvironment.MAIN, sdkInitializer));
    }
}
