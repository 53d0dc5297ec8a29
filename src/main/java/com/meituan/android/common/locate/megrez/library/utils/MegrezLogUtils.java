/*
 * Debug logging gate. Messages go to logcat and to an optional global handler only while logging
 * is enabled, and throwables are logged as their stack trace text.
 */
package com.meituan.android.common.locate.megrez.library.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MegrezLogUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MegrezLogUtils ";

    /**
     * One shared handler for the whole process; the last one set replaces any earlier one, and
     * null stops forwarding.
     */
    public static LogHandler sLogHandler = null;
    public static boolean isLogEnable = false;

    public static void setLogEnable(boolean enable) {
        isLogEnable = enable;
    }

    public static boolean isLogEnable() {
        return isLogEnable;
    }

    public static void d(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "2cbffa6990931ee4e138b466deabd93b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "2cbffa6990931ee4e138b466deabd93b");
            return;
        }
        // With logging disabled, neither logcat nor the handler sees the message.
        if (isLogEnable) {
            Log.d(TAG, message);

            if (sLogHandler != null) {
                sLogHandler.onGotNewLog(message);
            }
        }
    }

    public static void log(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "e9f44af82b91409faab3b1941dc7750a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, "e9f44af82b91409faab3b1941dc7750a");
            return;
        }
        // Goes through d, so stack traces are also dropped while logging is disabled.
        d(Log.getStackTraceString(e));
    }

    public static void setLogHandler(LogHandler logHandler) {
        sLogHandler = logHandler;
    }

    public interface LogHandler {
        void onGotNewLog(String logMessage);
    }
}
