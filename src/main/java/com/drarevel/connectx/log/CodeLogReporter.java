package com.drarevel.connectx.log;

/** Receives the connection module's failures for the app's code log (see EventLogger.setLogger). */
public interface CodeLogReporter {

    void logError(String type, String message, Throwable throwable, String extra);

    void logError(String type, String message, Throwable throwable);

    void logError(String type, String message, String extra);
}
