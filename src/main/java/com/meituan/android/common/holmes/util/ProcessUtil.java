/*
 * Checks whether the app's main process is running: it lists running processes through
 * ActivityManager and looks for one whose name equals the package name. A null context, a null or
 * empty process list or an empty package name all give false.
 */
package com.meituan.android.common.holmes.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.holmes.Holmes;

import java.util.List;

public class ProcessUtil {

    public static boolean isMainProcessExists() {
        return isMainProcessExists(Holmes.getContext());
    }

    public static boolean isMainProcessExists(Context context) {
        if (context == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> infos = getProcessInfos(context);
        if (infos == null || infos.isEmpty()) {
            return false;
        }
        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            // The main process is the one named after the package; other processes of the app
            // usually have a suffix added to this name.
            if (info != null && TextUtils.equals(info.processName, packageName)) {
                return true;
            }
        }
        return false;
    }

    private static List<ActivityManager.RunningAppProcessInfo> getProcessInfos(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager == null ? null : activityManager.getRunningAppProcesses();
    }
}
