/*
 * Runs a loader's work on an executor through ModernAsyncTask and hands the result back, keeping
 * at most one current task and one cancelling task. onForceLoad cancels any current task, creates
 * a LoadTask and calls scheduleLoad, which either executes it at once or, when updateThrottle is
 * positive and the last completion was too recent, posts it on handler to start later. The task's
 * background step calls produceResult, which calls the subclass's loadInBackground. On completion,
 * deliverTaskResult passes the data to deliverResult only if the task is still the current one;
 * otherwise onTaskFinished passes it to onResult. While cancellingTask is set no new task starts,
 * and when that task finishes it is cleared and the pending task is scheduled.
 */
package com.sankuai.moviepro.common;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.Loader;
import android.support.v4.util.TimeUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public abstract class ConcurrentTaskLoader<D> extends Loader<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    Handler handler;
    /**
     * Uptime in ms of the last delivered or cancelled load, used by the throttle check. The
     * negative start value means the first check compares against a time in the past, so the first
     * load normally runs at once.
     */
    long lastLoadCompleteTime = -10000;
    /**
     * A task whose cancel succeeded but whose onCancelled has not run yet; while it is non-null,
     * scheduleLoad starts nothing.
     */
    volatile LoadTask cancellingTask;
    /**
     * The current task: set by onForceLoad, and cleared when it is cancelled or its result is
     * delivered.
     */
    volatile LoadTask task;
    /**
     * Minimum gap in ms between a load completing and the next one starting; zero or negative
     * turns throttling off.
     */
    long updateThrottle;

    final class LoadTask extends ModernAsyncTask<Void, Void, D> implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        D result;
        /**
         * True while this task sits on handler waiting for its throttled start time instead of
         * executing.
         */
        boolean waiting;
        /**
         * Counted down once the task ends by either path, inside finally so a throwing delivery
         * still releases it.
         */
        private CountDownLatch doneLatch = new CountDownLatch(1);

        public Object doInBackgroundArray(Object[] params) {
            return doInBackground((Void[]) params);
        }

        LoadTask(Executor executor) {
            super(executor);
        }

        public D doInBackground(Void... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 9600, new Class[]{Void[].class}, Object.class)) {
                return (D) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 9600, new Class[]{Void[].class}, Object.class);
            }
            D result = ConcurrentTaskLoader.this.produceResult();
            // The result is kept on the task so onCancelled can still pass the produced data to
            // onTaskFinished when cancellation wins after the work has run.
            this.result = result;
            return result;
        }

        @Override
        public void onPostExecute(D data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9601, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 9601, new Class[]{Object.class}, Void.TYPE);
                return;
            }
            try {
                ConcurrentTaskLoader.this.deliverTaskResult(this, data);
            } finally {
                this.doneLatch.countDown();
            }
        }

        @Override
        public void onCancelled() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9602, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9602, new Class[0], Void.TYPE);
                return;
            }
            try {
                ConcurrentTaskLoader.this.onTaskFinished(this, this.result);
            } finally {
                this.doneLatch.countDown();
            }
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9603, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9603, new Class[0], Void.TYPE);
                return;
            }
            // Runs when the throttle delay elapses; waiting is cleared first so scheduleLoad does
            // not try to remove this callback again and goes straight to the time check.
            this.waiting = false;
            ConcurrentTaskLoader.this.scheduleLoad();
        }
    }

    public abstract D loadInBackground();

    public ConcurrentTaskLoader(Context context) {
        super(context);
    }

    /**
     * Receives results that are not delivered normally: from cancelled or replaced tasks, or after
     * the loader was abandoned. The default does nothing.
     */
    public void onResult(D data) {
    }

    /**
     * Override to run loads on a different executor.
     */
    public Executor getExecutor() {
        return ModernAsyncTask.THREAD_POOL_EXECUTOR;
    }

    @Override
    public void onForceLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9592, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9592, new Class[0], Void.TYPE);
            return;
        }
        super.onForceLoad();
        // Cancelling before replacing task matters: a running task becomes cancellingTask, so the
        // new task created next waits until that one finishes.
        cancelLoad();
        this.task = new LoadTask(getExecutor());
        scheduleLoad();
    }

    @Override
    public boolean cancelLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9593, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9593, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.task == null) {
            return false;
        } else {
            boolean cancelled;
            // Another task is already cancelling, so the current one never started; it is dropped,
            // and its handler post is withdrawn if it was waiting, and false is returned.
            if (this.cancellingTask != null) {
                if (this.task.waiting) {
                    this.task.waiting = false;
                    this.handler.removeCallbacks(this.task);
                }
                this.task = null;
                cancelled = false;
            } else if (this.task.waiting) {
                this.task.waiting = false;
                this.handler.removeCallbacks(this.task);
                this.task = null;
                cancelled = false;
            } else {
                // cancel(false) does not interrupt a running load but routes its end to
                // onCancelled. Only a successful cancel records the task, so its later callback
                // can release the next scheduled load.
                cancelled = this.task.cancel(false);
                if (cancelled) {
                    this.cancellingTask = this.task;
                }
                this.task = null;
            }
            return cancelled;
        }
    }

    void scheduleLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9594, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9594, new Class[0], Void.TYPE);
        } else if (this.cancellingTask != null || this.task == null) {
        } else {
            // A previous throttled post is withdrawn before rescheduling, so the task is never
            // queued twice.
            if (this.task.waiting) {
                this.task.waiting = false;
                this.handler.removeCallbacks(this.task);
            }
            // With updateThrottle 500 and lastLoadCompleteTime 1000, at uptime 1200 the check
            // fails (1200 < 1500) and the task is posted to run at 1500. At uptime 1600 it
            // executes at once.
            if (this.updateThrottle <= 0 || SystemClock.uptimeMillis() >= this.lastLoadCompleteTime + this.updateThrottle) {
                this.task.execute((Void[]) null);
            } else {
                this.task.waiting = true;
                this.handler.postAtTime(this.task, this.lastLoadCompleteTime + this.updateThrottle);
            }
        }
    }

    void onTaskFinished(LoadTask loadTask, D data) {
        if (PatchProxy.isSupport(new Object[]{loadTask, data}, this, changeQuickRedirect, false, 9595, new Class[]{LoadTask.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadTask, data}, this, changeQuickRedirect, false, 9595, new Class[]{LoadTask.class, Object.class}, Void.TYPE);
            return;
        }
        // The data goes to onResult first, whether or not it came from the cancelling task.
        onResult(data);
        // Only the task recorded by cancelLoad unblocks scheduling. Its end stamps the completion
        // time and starts any task that onForceLoad queued meanwhile, subject to the throttle.
        if (this.cancellingTask == loadTask) {
            this.lastLoadCompleteTime = SystemClock.uptimeMillis();
            this.cancellingTask = null;
            scheduleLoad();
        }
    }

    void deliverTaskResult(LoadTask loadTask, D data) {
        if (PatchProxy.isSupport(new Object[]{loadTask, data}, this, changeQuickRedirect, false, 9596, new Class[]{LoadTask.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadTask, data}, this, changeQuickRedirect, false, 9596, new Class[]{LoadTask.class, Object.class}, Void.TYPE);
        } else if (this.task != loadTask) {
            onTaskFinished(loadTask, data);
        } else if (isAbandoned()) {
            onResult(data);
        } else {
            // Normal path: the completion time is recorded for the throttle and task is cleared
            // before delivery.
            this.lastLoadCompleteTime = SystemClock.uptimeMillis();
            this.task = null;
            deliverResult(data);
        }
    }

    /**
     * LoadTask reaches loadInBackground through this method, so one overridable point sits between
     * the background step and the subclass.
     */
    public D produceResult() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9597, new Class[0], Object.class) ? (D) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9597, new Class[0], Object.class) : loadInBackground();
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        if (PatchProxy.isSupport(new Object[]{prefix, fileDescriptor, printWriter, args}, this, changeQuickRedirect, false, 9599, new Class[]{String.class, FileDescriptor.class, PrintWriter.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{prefix, fileDescriptor, printWriter, args}, this, changeQuickRedirect, false, 9599, new Class[]{String.class, FileDescriptor.class, PrintWriter.class, String[].class}, Void.TYPE);
            return;
        }
        super.dump(prefix, fileDescriptor, printWriter, args);
        if (this.task != null) {
            printWriter.print(prefix);
            printWriter.print("mTask=");
            printWriter.print(this.task);
            printWriter.print(" waiting=");
            printWriter.println(this.task.waiting);
        }
        if (this.cancellingTask != null) {
            printWriter.print(prefix);
            printWriter.print("mCancellingTask=");
            printWriter.print(this.cancellingTask);
            printWriter.print(" waiting=");
            printWriter.println(this.cancellingTask.waiting);
        }
        // Throttle details are printed only when a throttle is set, with lastLoadCompleteTime
        // shown relative to the current uptime.
        if (this.updateThrottle != 0) {
            printWriter.print(prefix);
            printWriter.print("mUpdateThrottle=");
            TimeUtils.formatDuration(this.updateThrottle, printWriter);
            printWriter.print(" mLastLoadCompleteTime=");
            TimeUtils.formatDuration(this.lastLoadCompleteTime, SystemClock.uptimeMillis(), printWriter);
            printWriter.println();
        }
    }
}
