/*
 * Contract with one method that takes a Runnable for running on the main thread.
 */
package com.meituan.android.mrn.config;

public interface MRNMainThreadRunner {
    void runOnMainThread(Runnable runnable);
}
