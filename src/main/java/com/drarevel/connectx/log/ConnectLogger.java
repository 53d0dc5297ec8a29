package com.drarevel.connectx.log;

/** Where the connection module's log lines go once the app installs one (see AppLogger.setLogger). */
public interface ConnectLogger {

    void info(String tag, String message);

    void info(String tag, String message, Throwable e);

    void error(String tag, String message);

    void error(String tag, String message, Throwable e);
}
