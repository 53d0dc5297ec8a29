/*
 * Runs one piece of work on an executor and delivers its callbacks on the main thread.
 * executeOnExecutor moves PENDING to RUNNING, calls onPreExecute, stores the params and hands the
 * FutureTask to the executor. The FutureTask's callable runs doInBackground and posts the result
 * through one shared main-looper Handler. postResult is the only path to onPostExecute or
 * onCancelled, and its FINISHED check lets at most one of them run; the cancelled flag, not the
 * future's state, picks which.
 */
package com.sankuai.moviepro.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Background task in the manner of android.os.AsyncTask: doInBackground runs on the executor, onPreExecute,
 * onProgressUpdate, onPostExecute and onCancelled run on the main thread. Unlike AsyncTask its execute methods are
 * not final, so ModernAsyncTask can choose the executor.
 */
public abstract class TaskBase<PARAMS, PROGRESS, RESULT> {

    public enum Status { PENDING, RUNNING, FINISHED }

    private static Handler mainHandler;

    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Tells done() whether the callable started and so already posts the result itself.
     */
    private final AtomicBoolean taskInvoked = new AtomicBoolean();
    private volatile Status status = Status.PENDING;
    private PARAMS[] params;
    private final FutureTask<RESULT> future;

    public TaskBase() {
        future = new FutureTask<RESULT>(new Callable<RESULT>() {
            @Override
            public RESULT call() {
                taskInvoked.set(true);
                RESULT result = null;
                try {
                    // Reads the params stored before executor.execute, which happens-before the
                    // task starts running.
                    result = doInBackground(params);
                } finally {
                    // In finally so a throwing doInBackground still reaches the main thread, with
                    // a null result.
                    postResult(result);
                }
                return result;
            }
        }) {
            @Override
            protected void done() {
                if (taskInvoked.get()) {
                    return;
                }
                try {
                    postResult(get());
                } catch (InterruptedException | ExecutionException | CancellationException e) {
                    postResult(null);
                }
            }
        };
    }

    /**
     * Synchronized because the first call can come from an executor thread.
     */
    private static synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public abstract RESULT doInBackground(PARAMS... params);

    public void onPreExecute() {
    }

    public void onPostExecute(RESULT result) {
    }

    public void onProgressUpdate(PROGRESS... values) {
    }

    public void onCancelled() {
    }

    public final void publishProgress(final PROGRESS... values) {
        if (!isCancelled()) {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    onProgressUpdate(values);
                }
            });
        }
    }

    private void postResult(final RESULT result) {
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (status == Status.FINISHED) {
                    return;
                }
                status = Status.FINISHED;
                if (isCancelled()) {
                    onCancelled();
                } else {
                    onPostExecute(result);
                }
            }
        });
    }

    /** Runs the task on the given executor; a task runs only once. Call on the main thread. */
    public TaskBase<PARAMS, PROGRESS, RESULT> executeOnExecutor(Executor executor, PARAMS... params) {
        if (status != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is already " + status);
        }
        status = Status.RUNNING;
        onPreExecute();
        this.params = params;
        executor.execute(future);
        return this;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled.set(true);
        // Returns false when the future has already completed, but the flag stays set either way.
        return future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final Status getStatus() {
        return status;
    }
}
