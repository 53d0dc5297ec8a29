// Stand-in for the maker's crash reporter SDK: installs an uncaught-exception handler that logs the crash with
// the reporting process's name, then hands it on to the handler that was there before. Nothing is uploaded.
package com.meituan.crashreporter;

import android.content.Context;
import android.util.Log;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private volatile boolean installed;

    public static c_2 d() {
        return INSTANCE;
    }

    public synchronized void f(Context context, final d_2 options) {
        if (installed || options == null || !options.x()) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e("CrashReporter", "crash in process " + options.p() + ", thread " + thread.getName(), throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
