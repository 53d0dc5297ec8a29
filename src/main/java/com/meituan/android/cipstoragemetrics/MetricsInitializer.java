/*
 * Holds process-wide metric settings: a random sample value, a list of container type names and
 * two static flags. init only forwards to a PatchProxy redirect when one is registered.
 */
package com.meituan.android.cipstoragemetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.Lifecycle.AppLifecycleObserver;

public class MetricsInitializer implements AppLifecycleObserver {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The value is drawn once when the class loads, so every reader in this process sees the same
     * number in [0, 1).
     */
    public static final double randomSample = Math.random();
    public static final String[] containerTypes = {"MRN", "MSC", "KNB", "MGC", "MACH"};
    public static Boolean cachedResult = null;
    public static boolean initialized = false;

    public static void init() {
        ChangeQuickRedirect changeQuickRedirect = MetricsInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 15873950)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 15873950);
        }
    }
}
