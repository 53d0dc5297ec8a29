/*
 * Writes every event under one tag in the form type/name: detail, with the level chosen by method.
 * logEvent, record and report log at info, the exception variants log at warn with the stack
 * trace, and reportError and reportException log at error. Only the error-level methods also hand
 * the event to the installed CodeLogReporter.
 */
package com.drarevel.connectx.log;

import android.util.Log;

/**
 * Records the connection module's notable events and failures (type, name, detail) in the
 * device log, where the event reporting reads them.
 */
public final class EventLogger {
    public static final String TAG = "ConnectXEvent";

    /**
     * Volatile so a reporter set on one thread is seen by the logging threads.
     */
    private static volatile CodeLogReporter reporter;

    private EventLogger() {
    }

    /** Also sends the module's failures to the app's code log; null stops that. */
    public static void setLogger(CodeLogReporter codeLogReporter) {
        reporter = codeLogReporter;
    }

    public static void logEvent(String type, String name, String detail) {
        // For type "tls", name "handshake" and detail "ok", the line reads tls/handshake: ok.
        Log.i(TAG, type + "/" + name + ": " + detail);
    }

    public static void record(String type, String name, String detail) {
        Log.i(TAG, type + "/" + name + ": " + detail);
    }

    public static void report(String type, String name, String detail) {
        Log.i(TAG, type + "/" + name + ": " + detail);
    }

    public static void logExceptionEvent(String type, String name, Throwable t) {
        Log.w(TAG, type + "/" + name, t);
    }

    public static void logExceptionEvent(String type, String name, Throwable t, String detail) {
        Log.w(TAG, type + "/" + name + ": " + detail, t);
    }

    public static void recordException(String type, String name, Throwable t) {
        Log.w(TAG, type + "/" + name, t);
    }

    public static void recordWithCause(String type, String name, Throwable cause, String detail) {
        Log.w(TAG, type + "/" + name + ": " + detail, cause);
    }

    public static void reportError(String type, String name, Throwable t) {
        Log.e(TAG, type + "/" + name, t);
        // Read once into a local so a concurrent setLogger(null) cannot clear it between the check
        // and the call.
        CodeLogReporter r = reporter;
        if (r != null) {
            r.logError(type, name, t);
        }
    }

    public static void reportError(String type, String name, Throwable t, String detail) {
        Log.e(TAG, type + "/" + name + ": " + detail, t);
        CodeLogReporter r = reporter;
        if (r != null) {
            r.logError(type, name, t, detail);
        }
    }

    /**
     * Same output and forwarding as the four-argument reportError.
     */
    public static void reportException(String type, String name, Throwable t, String detail) {
        Log.e(TAG, type + "/" + name + ": " + detail, t);
        CodeLogReporter r = reporter;
        if (r != null) {
            r.logError(type, name, t, detail);
        }
    }
}
