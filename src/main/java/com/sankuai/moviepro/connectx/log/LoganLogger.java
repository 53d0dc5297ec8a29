/*
 * Formats connection-layer log lines and writes them all through Logan.w, prefixing each with
 * "[MAYConnect][tag]". The error variants add an "[ERROR]" segment, and the Throwable variants
 * append " ex=" followed by the stack trace from Log.getStackTraceString.
 */
package com.sankuai.moviepro.connectx.log;

import android.util.Log;

import com.dianping.networklog.Logan;
import com.drarevel.connectx.log.ConnectLogger;

public class LoganLogger implements ConnectLogger {
    /**
     * Passed unchanged as the second argument of every Logan.w call here.
     */
    private static final int FILE = 4;

    @Override
    public void info(String tag, String message, Throwable e) {
        Logan.w("[MAYConnect][" + tag + "] " + message + " ex=" + Log.getStackTraceString(e), FILE);
    }

    @Override
    public void error(String tag, String message) {
        Logan.w("[MAYConnect][" + tag + "][" + "ERROR" + "] " + message, FILE);
    }

    @Override
    public void error(String tag, String message, Throwable e) {
        Logan.w("[MAYConnect][" + tag + "][" + "ERROR" + "] " + message + " ex=" + Log.getStackTraceString(e), FILE);
    }

    @Override
    public void info(String tag, String message) {
        Logan.w("[MAYConnect][" + tag + "] " + message, FILE);
    }
}
