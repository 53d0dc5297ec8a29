/*
 * Runs log-processing work on a dedicated HandlerThread. postTask hands each Runnable to a Handler
 * bound to this thread's Looper, creating that Handler on first use through prepareHandler, so the
 * thread must already be started. Any failure while posting is logged and reported back through
 * the LogProcessor given at construction.
 */
package com.meituan.android.common.kitefly;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description:Internal processing thread to keep prepare just once
 */
public class OperateThread extends HandlerThread {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Handler mWorkerHandler;

    /**
     * Receives self-reports of failures. It may be null, in which case failures are only logged.
     */
    public LogProcessor mLogProcessor;


    public OperateThread(String threadName, LogProcessor logProcessor) {
        super(threadName);
        if (PatchProxy.isSupport(new Object[]{threadName, logProcessor}, this, changeQuickRedirect, false, "bbc9f53ee8c0d5a5b3af1f9bdbade2ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{threadName, logProcessor}, this, changeQuickRedirect, false, "bbc9f53ee8c0d5a5b3af1f9bdbade2ef");
            return;
        }
        mLogProcessor = logProcessor;
    }

    public void postTask(final Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "3a9a72ca2b43424cd61a3afae07dd747", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "3a9a72ca2b43424cd61a3afae07dd747");
            return;
        }
        try {
            // The handler is built lazily on the first post and reused afterwards.
            if (mWorkerHandler == null) {
                prepareHandler();
            }
            // Posted tasks run one at a time, in posting order, on this thread.
            mWorkerHandler.post(runnable);
        } catch (Throwable t) {
            Logw.e("FLY_DEBUG", "OperateThread postTask", t);
            if (mLogProcessor != null) {
                mLogProcessor.reportSelf(t);
            }
        }
    }


    public void prepareHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7436e4948e6cece45c1dbeec8df912e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7436e4948e6cece45c1dbeec8df912e4");
            return;
        }
        // getLooper returns null if the thread was never started or has already ended; otherwise
        // it waits until the thread's Looper is ready.
        Looper looper = getLooper();
        if (looper == null && mLogProcessor != null) {
            // The report carries isAlive() in its message, and the Handler is still constructed
            // afterwards.
            mLogProcessor.reportSelf(new IllegalArgumentException("looper is null" + isAlive()));
        }
        mWorkerHandler = new Handler(looper);
    }

}
