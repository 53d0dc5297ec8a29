/*
 * Works out whether the running process is the application's main process by finding the current
 * pid among the ActivityManager's running processes and comparing that name with the application's
 * process name. isMainProcess calls getCurProcessName, which calls getProcessNameFromAM. The name
 * and the main-process answer are kept in volatile static fields, so later calls return without
 * locking or querying. A null value counts as not yet known, so a failed lookup is repeated on the
 * next call. Every method first offers the call to PatchProxy, which can supply the result
 * instead.
 */
package com.meituan.android.common.statistics.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.meituan.android.common.statistics.config.ConfigManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public class ProcessUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a process name has been found and compared; after that it holds the answer for
     * the life of the process.
     */
    public static volatile Boolean isMainProcess = null;
    public static Object checkLock = new Object();
    public static volatile String curProcessName = null;
    public static Object readLock = new Object();

    public static boolean supportMultiProcess(Context context) {
        Object[] objArr = {context};
        // False for a null context; otherwise whatever ConfigManager's multi-process setting says.
        return (Boolean) ((PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c0427e76805b655dfc43ca2a7ae7c3bd", 4611686018427387904L)) ?
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c0427e76805b655dfc43ca2a7ae7c3bd") :
                (context == null || !ConfigManager.getInstance(context).supportMultiProcess()) ? false : true);
    }

    public static boolean isMainProcess(Context context) {
        Object[] objArr = {context};

        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4ab8efb96c4da6040685025899c95b0c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4ab8efb96c4da6040685025899c95b0c");
        }
        // Fast path, read without the lock since the field is volatile.
        if (isMainProcess != null) {
            return isMainProcess.booleanValue();
        }
        synchronized (checkLock) {
            // Without a context the caller is assumed to run in the main process
            if (context == null) {
                return true;
            }

            String curProcessName = getCurProcessName(context);

            // Not cached, so the next call tries the lookup again instead of keeping false.
            if (curProcessName == null) {
                return false;
            }

            // The application's processName is the default (main) process name, so a secondary
            // process such as "app:push" compares unequal.
            isMainProcess = curProcessName.equals(context.getApplicationInfo().processName);

            return isMainProcess;
        }

    }

    public static String getCurProcessName(Context context) {
        Object[] objArr = {context};

        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1685a24a53581072a8865f7928793706", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1685a24a53581072a8865f7928793706");
        }

        if (curProcessName != null) {
            return curProcessName;
        }

        // The lock makes concurrent first calls run the ActivityManager query one at a time.
        synchronized (readLock) {
            curProcessName = getProcessNameFromAM(context);
            return curProcessName;
        }
    }

    private static String getProcessNameFromAM(Context context) {
        String processName = null;
        Object[] objArr = {context};

        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b61e5001d2285455c51ea0cbdcd3499c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b61e5001d2285455c51ea0cbdcd3499c");
        }

        // A null context skips the lookup and returns null.
        if (context != null) {
            try {
                int curPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
                if (processList != null) {
                    // An empty list is treated like no match.
                    if (processList.size() <= 0) {
                        return null;
                    }
                    Iterator<ActivityManager.RunningAppProcessInfo> it = processList.iterator();
                    while (it.hasNext()) {
                        ActivityManager.RunningAppProcessInfo processInfo = it.next();
                        if (processInfo != null && processInfo.pid == curPid) {
                            processName = processInfo.processName;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }

        return processName;
    }

}
