/*
 * Schedules Horn's startup fetch batches and the periodic poll. A single-thread scheduler only
 * keeps time: for each batch it hands the listener callback to a separate single-thread worker, so
 * the first and second batches run one after the other on that worker. After the second batch,
 * startLooper may add a one-minute poll that runs on the scheduler thread itself. Every callback's
 * Throwable goes to mErrorReporter instead of stopping the timers.
 */
package com.meituan.android.common.horn2;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TimerController {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HornInnerReporter mErrorReporter;

    public ScheduledExecutorService mSchedule;
    public ExecutorService mWorkerService;
    @NonNull
    public TimerListener listener;

    public TimerController(@NonNull TimerListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect = TimerController.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7413615)) {
            mErrorReporter = new HornInnerReporter("timer", 3);
            this.listener = listener;
            mSchedule = Jarvis.newSingleThreadScheduledExecutor("horn-schedule");
            mWorkerService = Jarvis.newSingleThreadExecutor("horn-service");
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7413615);
    }

    public void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TimerController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16473674)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16473674);
            return;
        }

        // Higher device levels start sooner: level 2 gives 4 and 8 seconds, level 0 gives 6 and
        // 10; the second batch always trails the first by 4 seconds, and a negative delay makes
        // the executor run it at once.
        final int firstDelay = 6 - InnerHorn.getConfig().getDeviceLevel();
        final int secondDelay = 10 - InnerHorn.getConfig().getDeviceLevel();

        mSchedule.schedule(new Runnable() {
            @Override
            public void run() {
                // Handing off keeps the scheduler thread free and queues the batch on the worker
                // behind any earlier batch.
                mWorkerService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onFirstBatch();
                        } catch (Throwable e) {
                            mErrorReporter.reportException(e);
                        }
                    }
                });
            }
        }, firstDelay, TimeUnit.SECONDS);
        mSchedule.schedule(new Runnable() {
            @Override
            public void run() {
                mWorkerService.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Because startLooper sits in finally, polling is set up even when
                        // onSecondBatch throws.
                        try {
                            listener.onSecondBatch();
                        } catch (Throwable e) {
                            mErrorReporter.reportException(e);
                        } finally {
                            // 第二批完成后开始轮询
                            startLooper();
                        }
                    }
                });
            }
        }, secondDelay, TimeUnit.SECONDS);
    }

    private void startLooper() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TimerController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1365079)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1365079);
            return;
        }

        // Polling is skipped entirely when InnerHorn.needPoll is false or outside the main
        // process; the two batches still run.
        if (!InnerHorn.needPoll) {
            return;
        }
        if (!ProcessUtils.isMainProcess(InnerHorn.context)) {
            return;
        }
        // Runs onPoll every minute after a one-minute wait, directly on the scheduler thread
        // rather than the worker.
        mSchedule.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Catching here matters: an exception escaping a fixed-rate task would cancel all
                // of its later runs.
                try {
                    listener.onPoll();
                } catch (Throwable e) {
                    mErrorReporter.reportException(e);
                }
            }
        }, 1, 1, TimeUnit.MINUTES);
    }

    /**
     * Receives the timed callbacks; the batch methods run on the worker thread and onPoll on the
     * scheduler thread.
     */
    public interface TimerListener {
        void onInit();
        void onFirstBatch();
        void onSecondBatch();
        void onPoll();
    }
}
