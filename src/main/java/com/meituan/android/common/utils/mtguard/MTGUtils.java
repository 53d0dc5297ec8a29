/*
 * Reads the app's version name and code from PackageInfo, decides whether the running process is
 * the main one by matching its name against the package name, and loads the native mtguard library
 * through either System or SoLoader. All methods are static and keep no state. Each method first
 * asks PatchProxy.isSupport and, when it answers true, returns accessDispatch's result instead of
 * running its own body. Failures are logged through MTGuardLog and turned into an empty string,
 * -1, null or false rather than thrown.
 */
package com.meituan.android.common.utils.mtguard;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;

import com.facebook.soloader.SoLoader;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Locale;

public class MTGUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getVN(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c9dfbbc2f0eb5e853cccb5696d1afb9f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c9dfbbc2f0eb5e853cccb5696d1afb9f");
        }
        // A null context yields an empty string instead of an exception.
        if (context == null) {
            MTGuardLog.error("context is null");
            return "";
        }
        PackageInfo packageInfo = getPackageInfo(context);
        // getPackageInfo returns null when the lookup threw, which maps to an empty string here.
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    public static int getVC(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "12c9dcf61e5d3751239bbc94e984834b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "12c9dcf61e5d3751239bbc94e984834b");
        }
        // -1 marks a null context or a failed lookup, since no real version code is available in either case.
        if (context == null) {
            MTGuardLog.error("context is null");
            return -1;
        }
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b8e69464f04a35d7f45ed379f54a2142", 4611686018427387904L)) {
            return (PackageInfo) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b8e69464f04a35d7f45ed379f54a2142");
        }
        // Both the package manager and the package name come from the application context; any
        // exception, such as an unknown package, is logged and null is returned, which getVN and
        // getVC turn into an empty string or -1.
        PackageInfo packageInfo=null;
        try {
            packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 16384);
        }catch(Exception e){
            MTGuardLog.error(e);
        }
        return packageInfo;
    }

    /**
     * Context must be non-null: unlike getVN and getVC, this method has no null check before using
     * it.
     */
    public static Boolean isMainProcess(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "36ada7ab7385a168911188d5fa13a758", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "36ada7ab7385a168911188d5fa13a758");
        }
        String currentProcessName = getProcessName(context, Process.myPid());

        if (null == currentProcessName) {
            return false;
        }
        String packageName = context.getApplicationContext().getPackageName();
        // Example: in package com.example.app the main process is named com.example.app and gives
        // true, while a process named com.example.app:push gives false.
        return (null != packageName && packageName.equals(currentProcessName));
    }


    private static String getProcessName(Context context, int pid) {
        if (PatchProxy.isSupport(new Object[]{context, pid}, null, changeQuickRedirect, true, "b438e499d0c35b61b9070ddc3ca43415", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, pid}, null, changeQuickRedirect, true, "b438e499d0c35b61b9070ddc3ca43415");
        }
        // Scans the running app processes for the first entry whose pid matches; a missing
        // ActivityManager, a null list or no match all give null, which isMainProcess reports as
        // false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != am) {
            List<ActivityManager.RunningAppProcessInfo> runningProcessInfoList = am.getRunningAppProcesses();
            if (null !=  runningProcessInfoList) {
                for (ActivityManager.RunningAppProcessInfo procInfo : runningProcessInfoList) {
                    if (procInfo.pid == pid) {
                        return procInfo.processName;
                    }
                }
            }
        }
        return null;
    }

    public static boolean loadLibSystem(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cdd3ee574b4b1c9e97be20ed37155527", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cdd3ee574b4b1c9e97be20ed37155527");
        }
        boolean res = true;
        try {
            // The name lowercases to mtguard, which System.loadLibrary resolves to libmtguard.so;
            // true is returned only when no UnsatisfiedLinkError or Exception is thrown, and other
            // Errors are not caught and propagate.
            System.loadLibrary("MTGuard".toLowerCase(Locale.getDefault()));
        } catch (UnsatisfiedLinkError e){
            res = false;
            MTGuardLog.error(e);
        } catch (SecurityException e) {
            res = false;
            MTGuardLog.error(e);
        } catch (NullPointerException e) {
            res = false;
            MTGuardLog.error(e);
        }  catch (Exception e){
            res = false;
            MTGuardLog.error(e);
        }
        return res;
    }

    public static boolean loadLibSoLoader(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "29af9feef3b3b9aa1a5daa916982d5c9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "29af9feef3b3b9aa1a5daa916982d5c9");
        }
        // Same library name and failure contract as loadLibSystem, but loading goes through SoLoader.loadLibrary
        // instead of System.loadLibrary.
        boolean res = true;
        try {
            SoLoader.loadLibrary("MTGuard".toLowerCase(Locale.getDefault()));
        } catch (UnsatisfiedLinkError e){
            res = false;
            MTGuardLog.error(e);
        } catch (SecurityException e) {
            res = false;
            MTGuardLog.error(e);
        } catch (NullPointerException e) {
            res = false;
            MTGuardLog.error(e);
        }  catch (Exception e){
            res = false;
            MTGuardLog.error(e);
        }
        return res;
    }
}
