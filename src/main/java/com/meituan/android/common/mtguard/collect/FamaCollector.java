/*
 * Wraps a CollectorManager and, on start, asks that manager's DFP manager to fetch a DFP id with a
 * false argument, logging and reporting any Throwable instead of letting it reach the caller.
 */
package com.meituan.android.common.mtguard.collect;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FamaCollector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollectorManager mCollectorManager;

    public FamaCollector(CollectorManager collectorManager) {
        Object[] os = {collectorManager};
        ChangeQuickRedirect changeQuickRedirect = FamaCollector.changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is handed to it and
        // the method returns before the manager is stored, so mCollectorManager stays null in that
        // case.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "49c359b0fd27d086db84c9da445b8853",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "49c359b0fd27d086db84c9da445b8853");
            return;
        }
        mCollectorManager = collectorManager;
    }

    public static boolean hasCollected = false;
    public void start() {
        try {
            MTGuardLog.debug(MTGuardLog.TAG, "start fama");
            // This needs a non-null mCollectorManager whose mDFPManager is set; a null at either
            // step throws and ends in the catch below.
            mCollectorManager.mDFPManager.fetchDfpId(false);
        } catch (Throwable e) {
            MTGuardLog.error(e);
            MTGuardLog.setErrorLogan(e);
        }
    }
}
