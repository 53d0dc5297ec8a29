/*
 * Holds the global reporter factory; the default one returns null, so PlayerManager.reportError
 * drops errors until reporterFactory is replaced.
 */
package com.drarevel.android.videoplayer;

public class ErrorReporterHolder {
    public static ErrorReporter.ErrorReporterFactory reporterFactory = new ErrorReporter.ErrorReporterFactory() {
        @Override
        public ErrorReporter create() {
            return null;
        }
    };

    public static ErrorReporter.ErrorReporterFactory getReporterFactory() {
        return reporterFactory;
    }
}
