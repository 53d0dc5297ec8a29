/*
 * Reports whether a permission is granted to the given context. It returns true unless the chosen
 * check gives a nonzero result, and the check used depends on the device API level and the app's
 * target SDK. Any throwable raised during checking is logged and turns into false.
 */
package com.meituan.android.common.dfingerprint.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

import com.meituan.android.common.dfingerprint.utils.log.DFPLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Permissions {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isPermissionGranted(String permission, Context context) {
        boolean result = true;
        Object[] objArr = {permission, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "44db3326d9c0bbe25993cff8771e9a68", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "44db3326d9c0bbe25993cff8771e9a68")).booleanValue();
        }
        try {
            // Below API 23, and also for apps targeting below 23 further down, the result of
            // PermissionChecker.a decides; a nonzero value means not granted.
            if (Build.VERSION.SDK_INT < 23) {
                if (PermissionChecker.a(context, permission) != 0) {
                    result = false;
                }
            } else if (context.getApplicationContext().getApplicationInfo().targetSdkVersion >= 23) {
                if (context.checkSelfPermission(permission) != 0) {
                    result = false;
                }
            } else if (PermissionChecker.a(context, permission) != 0) {
                result = false;
            }
        } catch (Throwable t) {
            DFPLog.error(t);
            return false;
        }
        return result;
    }
}
