/*
 * Process-wide static holders for the Application, the request-info source and a debug checker,
 * which the networking code reads through static getters. The fields are public and assigned
 * directly, and the getters add fallbacks for unset values.
 */
package com.sankuai.meituan.kernel.net.base;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetBaseConfig {

    public static Application application;
    public static NetRequestInfo environment;
    public static DebugChecker debugChecker;
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface DebugChecker {
        boolean isDebug();
    }

    public static boolean isDebugMode() {
        if (PatchProxy.isSupport(new Object[]{}, null, NetBaseConfig.changeQuickRedirect, 10287786)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, NetBaseConfig.changeQuickRedirect, 10287786);
        }
        // With no checker assigned, debug mode reports false.
        return debugChecker != null && debugChecker.isDebug();
    }

    public static Application getApplication() {
        return application;
    }

    public static NetRequestInfo getNetEnvironment() {
        if (PatchProxy.isSupport(new Object[]{}, null, NetBaseConfig.changeQuickRedirect, 6037487)) {
            return (NetRequestInfo) PatchProxy.accessDispatch(new Object[]{}, null, NetBaseConfig.changeQuickRedirect, 6037487);
        }
        // A null environment is replaced by NetRequestInfo.EMPTY, so callers get placeholder
        // values rather than null.
        return environment == null ? NetRequestInfo.EMPTY : environment;
    }
}
