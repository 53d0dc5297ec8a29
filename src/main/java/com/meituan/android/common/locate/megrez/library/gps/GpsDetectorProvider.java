/*
 * Holds one process-wide AbsGpsDetector, created lazily as a NewGpsDetector by ensureInit.
 * getInstance returns it, or null if ensureInit has not yet run.
 */
package com.meituan.android.common.locate.megrez.library.gps;

import android.content.Context;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GpsDetectorProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static AbsGpsDetector sInstance;

    public static synchronized void ensureInit(Context context, Looper looper) {
        Object[] objArr = {context, looper};
        ChangeQuickRedirect changeQuickRedirect = GpsDetectorProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f7892488d7505e68a3813e1fddd8c8f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f7892488d7505e68a3813e1fddd8c8f0");
            return;
        }
        // The class-level lock ensures that concurrent first calls create only one detector. Later
        // calls keep the existing instance and ignore their context and looper.
        if (sInstance == null) {
            sInstance = new NewGpsDetector(context, looper);
        }
    }

    public static AbsGpsDetector getInstance() {
        return sInstance;
    }
}
