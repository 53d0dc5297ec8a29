package com.drarevel.connectx.log;

import android.util.Log;

/**
 * The connection module's log: messages go to the device log under the caller's tag. It also
 * holds whether the app is in the background, which decides how eagerly the channel reconnects.
 */
public final class AppLogger {
    private static volatile boolean background;
    private static volatile ConnectLogger logger;

    /** Sends the module's log lines to the app's logger; null goes back to the device log only. */
    public static void setLogger(ConnectLogger connectLogger) {
        logger = connectLogger;
    }

    private AppLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        ConnectLogger l = logger;
        if (l != null) {
            l.info(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        ConnectLogger l = logger;
        if (l != null) {
            l.error(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
        ConnectLogger l = logger;
        if (l != null) {
            l.error(tag, msg, t);
        }
    }

    public static void setBackground(boolean inBackground) {
        background = inBackground;
    }

    public static boolean isBackground() {
        return background;
    }

    public static boolean isAppInBackground() {
        return background;
    }
}
