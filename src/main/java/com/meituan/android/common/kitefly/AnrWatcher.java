/*
 * Detects stalls of the main thread by installing a Printer as the main Looper's message logger.
 * Each logged line that begins with the dispatch marker schedules a Runnable on a private
 * HandlerThread after ANR_DELAY milliseconds, and any other line cancels it. If one message's
 * dispatch lasts longer than that, the Runnable runs on the check thread and calls the registered
 * OnAnrTriggeredListener. The single instance is created lazily through a holder class, and
 * creating it runs init, which starts the thread and installs the printer. The listener can be set
 * at any time, because the Runnable reads the field only when it fires.
 */
package com.meituan.android.common.kitefly;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class AnrWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 单例持有者
     */
    private static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built the first time getInstance reads this field, so loading the holder class, not a
         * lock, keeps creation to one instance.
         */
        public static final AnrWatcher anrWatcher = new AnrWatcher();
    }

    /**
     * Milliseconds one main-thread message may spend in dispatch before the listener is called: a
     * message started at t=0 and still running at t=4950 triggers it.
     */
    public static final long ANR_DELAY = 4950;
    /**
     * Prefix of the line the main Looper logs before dispatching each message; the line logged
     * after dispatch does not start with it, so the printer treats it as the end of dispatch.
     */
    public static final String START = ">>>>> Dispatching";

    public Printer mPrinter;
    public HandlerThread mAnrCheckThread;
    public Runnable mRunnable;
    public Handler handler;

    public OnAnrTriggeredListener onAnrTriggeredListener;

    private AnrWatcher() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this call, the work goes to
        // PatchProxy.accessDispatch and the setup below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8764dc8e224f70ddde4637a4235c66a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8764dc8e224f70ddde4637a4235c66a");
            return;
        }
        mAnrCheckThread = new HandlerThread("log");
        init();
    }

    public static AnrWatcher getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        AnrWatcher anrWatcher = PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9b8f23ddcd16ced8f5ea44c4b4d2dfff", 4611686018427387904L) ? (AnrWatcher) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9b8f23ddcd16ced8f5ea44c4b4d2dfff") : SingletonHolder.anrWatcher;
        return anrWatcher;
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45459643fe9bc2a72e006ca8e7473b83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45459643fe9bc2a72e006ca8e7473b83");
            return;
        }
        try {
            // Replaces the thread made in the constructor; only this started thread backs the
            // handler.
            mAnrCheckThread = new HandlerThread("kitefly_check");
            mAnrCheckThread.start();
            // getLooper waits for the started thread to create its Looper, so start must run
            // first.
            handler = new Handler(mAnrCheckThread.getLooper());
            mRunnable = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcb15ac1610d2e0491b1b1e3dd9864d9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcb15ac1610d2e0491b1b1e3dd9864d9");
                        return;
                    }
                    // Errors from the listener are printed and swallowed so they do not escape the
                    // check thread's loop.
                    try {
                        if (onAnrTriggeredListener != null) {
                            onAnrTriggeredListener.onAnrTriggered();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            };
            // Reads the main Looper's private mLogging field by reflection; a printer is installed
            // only when none is set, so an existing logger is kept and watching then stays off.
            Printer printer = reflectObject(Looper.getMainLooper(), "mLogging");
            if (printer == null) {
                mPrinter = new KiteflyPrinter();
                Looper.getMainLooper().setMessageLogging(mPrinter);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setOnAnrTriggeredListener(OnAnrTriggeredListener onAnrTriggeredListener) {
        this.onAnrTriggeredListener = onAnrTriggeredListener;
    }

    /**
     * Runs on the main thread for every logged line, so it only posts or removes callbacks and
     * leaves the timing to the check thread's handler.
     */
    class KiteflyPrinter implements Printer {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void println(String x) {
            Object[] objArr = {x};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9435623409d75b94122908dc1d2ec0f5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9435623409d75b94122908dc1d2ec0f5");
                return;
            }
            try {
                if (x.startsWith(START)) {
                    // Each dispatch start posts a delayed callback, and the next line that is not
                    // a start removes every pending post of mRunnable, so matched start and end
                    // lines keep at most one pending.
                    handler.postDelayed(mRunnable, ANR_DELAY);
                } else {
                    handler.removeCallbacks(mRunnable);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the value of a field declared directly on obj's class, not its superclasses. It
     * returns null when the field is absent, cannot be read or obj is null, because every failure
     * is caught and printed.
     */
    private static <T> T reflectObject(Object obj, String varName) {
        Object[] objArr = {obj, varName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "13bcab1f23da18479fc4a1d46c7f7524", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "13bcab1f23da18479fc4a1d46c7f7524");
        }
        T petsName = null;
        try {
            Field field = obj.getClass().getDeclaredField(varName);
            field.setAccessible(true);
            petsName = (T) field.get(obj);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return petsName;
    }

    interface OnAnrTriggeredListener {
        void onAnrTriggered();
    }

}
