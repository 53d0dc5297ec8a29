package com.sankuai.moviepro.connectx.log;

import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.drarevel.connectx.log.CodeLogReporter;
import com.sankuai.moviepro.MovieProApplication;

/**
 * Forwards each overload to DrarevelCodeLog.e with the application context, so all three report at
 * error level.
 */
public class DrarevelCodeLogger implements CodeLogReporter {
    @Override
    public void logError(String type, String message, Throwable throwable, String extral) {
        DrarevelCodeLog.e(MovieProApplication.getAppContext(), type, message, throwable, extral);
    }

    @Override
    public void logError(String type, String message, Throwable extral) {
        // The Throwable goes in the last position, so the call resolves to DrarevelCodeLog's
        // Throwable overload.
        DrarevelCodeLog.e(MovieProApplication.getAppContext(), type, message, extral);
    }

    @Override
    public void logError(String type, String message, String extral) {
        DrarevelCodeLog.e(MovieProApplication.getAppContext(), type, message, extral);
    }
}
