/*
 * Rethrows errors only when PluginSwitch.isEnabled is on. In that case rethrowIfDebug wraps the
 * throwable in a RuntimeException and throws it. Otherwise it returns silently and the caller
 * carries on.
 */
package com.movie.passport.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DebugUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static void rethrowIfDebug(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, null, changeQuickRedirect, 926686)) {
            PatchProxy.accessDispatch(new Object[]{t}, null, changeQuickRedirect, 926686);
        }
        else {
            if (isDebug()) {
                throw new RuntimeException(t);
            }
        }
    }

    public static boolean isDebug() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 8454732)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 8454732);
        }
        // The switch is read fresh on every call, not cached.
        return com.movie.passport.PluginSwitch.isEnabled();
    }
}
