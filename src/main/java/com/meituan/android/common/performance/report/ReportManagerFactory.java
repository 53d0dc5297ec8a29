/*
 * Hands out one shared report manager, created lazily under a class lock with a volatile double
 * check, so concurrent first calls build only one. release tears it down and clears it, so the
 * next getInstance builds a fresh manager.
 */
package com.meituan.android.common.performance.report;

import com.meituan.android.common.performance.PerformanceManager;

public class ReportManagerFactory {

    private static volatile IReportManager mInstance;

    public static IReportManager getInstance(){
        if (mInstance == null){
            synchronized (ReportManagerFactory.class){
                if (mInstance == null){
                    mInstance = new ReportManagerDefault();
                }
            }
        }
        return mInstance;
    }

    public static void release(){
        try {
            mInstance.release();
            mInstance = null;
        } catch (Throwable e){
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }
}
