/*
 * Decides whether the bike-specific locating strategy applies to a caller's key, through one
 * lazily created shared instance.
 */
package com.meituan.android.common.locate.strategy;

import android.content.Context;

import com.meituan.android.common.locate.reporter.LocateConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BikeLocationStrategy {
    public static volatile BikeLocationStrategy instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking: the volatile field lets the first, unlocked check see a fully built
     * instance, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static BikeLocationStrategy getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = BikeLocationStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 15809102)) {
            return (BikeLocationStrategy) PatchProxy.accessDispatch(args, null, redirect, 15809102);
        }
        if (instance == null) {
            synchronized (BikeLocationStrategy.class) {
                if (instance == null) {
                    instance = new BikeLocationStrategy();
                }
            }
        }
        return instance;
    }

    public boolean isBikeEnabled(Context context, String str) {
        Object[] args = {context, str};
        ChangeQuickRedirect redirect = BikeLocationStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4444551)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, 4444551);
        }
        // Calling equals on the literal makes a null str give false, and the short-circuit &&
        // means LocateConfig is read only for the "biz_bike" key.
        return "biz_bike".equals(str) && LocateConfig.getInstance(context).isBikeStrategyEnabled();
    }
}
