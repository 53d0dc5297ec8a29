/*
 * Runs a Runnable on the Android main thread. It runs inline when already there, and otherwise is
 * posted to a shared Handler bound to the main Looper.
 */
package com.movie.passport.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainThreadExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(@NonNull Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, 990287)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, 990287);
            return;
        }
        // From a background thread the runnable runs later and this call returns at once. On the
        // main thread it finishes before returning.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
