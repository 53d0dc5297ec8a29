/*
 * Sends a PlayException out; the nested factory supplies reporter instances.
 */
package com.drarevel.android.videoplayer;

public interface ErrorReporter {
    void reportError(PlayException error);

    interface ErrorReporterFactory{
        ErrorReporter create();
    }
}
