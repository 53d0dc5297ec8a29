/*
 * Reports whether the app holds a given permission, choosing between the framework check and the
 * ContextCompat check by device API level and target SDK, and treating any exception as not
 * granted.
 */
package com.meituan.android.common.utils.mtguard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Permissions {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 通用的方法检查有无权限
     * @param permission 被检查的权限
     * @param context  上下文
     * @return 权限有无
     */

    public static boolean isPermissionGranted(String permission, Context context) {
        if (PatchProxy.isSupport(new Object[]{permission, context}, null, changeQuickRedirect, true, "59dab023b0e7c504b9ae195601727b12", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{permission, context}, null, changeQuickRedirect, true, "59dab023b0e7c504b9ae195601727b12");
        }
        // The initial true is never returned as is, because every branch and the catch assign
        // granted.
        boolean granted = true;
        try {
            // Example: on an API 28 device with targetSdkVersion 22 the inner test fails and the
            // ContextCompat path is taken; on an API 21 device the outer else is used whatever the
            // target.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Context.checkSelfPermission is used only on M+ devices for apps targeting 23 or
                // higher. Lower targets and older devices use ContextCompat.checkSelfPermission.
                if (context.getApplicationContext().getApplicationInfo().targetSdkVersion >= 23) {
                    granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                } else {
                    granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
                }
            } else {
                granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            // A null context, for instance, fails at getApplicationContext and ends here, so the
            // answer is false rather than a thrown exception.
            MTGuardLog.error(e);
            granted = false;
        }
        return granted;
    }
}
