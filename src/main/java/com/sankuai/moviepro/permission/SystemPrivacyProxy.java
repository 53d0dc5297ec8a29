/*
 * Caches device identifiers (Android ID, MAC address, IMEI), the running-process list and
 * activity-query results so the underlying system APIs are called as seldom as possible. Each
 * identifier is looked up first in a static volatile field, then in a one-line file named after
 * its key in the app cache directory, and only then from the system. A volatile init flag and a
 * dedicated lock guard each identifier, and the flag is set once per process. The process list is
 * reused for one second, and query results are kept per intent-and-flags key behind soft
 * references. PrivacyCheckRunner calls the raw system APIs directly and passes every result to
 * println, which discards it.
 */
package com.sankuai.moviepro.permission;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sankuai.moviepro.MovieProApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统一管理隐私信息的获取，并在内存和缓存文件中缓存结果
 * <p>
 * 获取设备信息：
 * 1.使用{@link WifiManager#getConnectionInfo()#getMacAddress()}来获取Mac地址
 * 2.使用{@link TelephonyManager#getImei()}来获取Imei
 * 3.使用{@link Settings.Secure#getString(ContentResolver, String)}传入{@link Settings.Secure#ANDROID_ID}来获取AndroidId
 * </p>
 */
public class SystemPrivacyProxy {
    public static final boolean DEBUG_ENABLED = false;

    public static final String ANDROID_ID_DEFAULT = "";

    /**
     * Length of the reuse window for the process list, compared against differences of
     * SystemClock.elapsedRealtime().
     */
    public static final long MIN_INTERVAL_MILLIS = 1000;

    /**
     * The garbage collector may clear this soft reference at any time. The unlocked path treats a
     * cleared reference as a miss, while the locked path inside the window returns an empty list
     * instead.
     */
    public static volatile SoftReference<List<ActivityManager.RunningAppProcessInfo>> mProcessInfo;
    /**
     * Written in a finally block after every system query, whether it succeeded or failed, so a
     * failed query also opens a new one-second window.
     */
    public static volatile long mLastTimestampProcess = 0;

    public static volatile String mAndroidId = ANDROID_ID_DEFAULT;
    public static volatile String mMacAddress = "";
    public static volatile String mImei = "";

    /**
     * Each value has its own lock, so loading one identifier never waits on the load of another.
     */
    public static final Object LOCK_ANDROID_ID = new Object();
    public static final Object LOCK_MAC = new Object();
    public static final Object LOCK_IMEI = new Object();
    public static final Object LOCK_PROCESS = new Object();
    public static final Object LOCK_ACTIVITY = new Object();
    /**
     * Each flag is set in a finally block, so a failed or empty load counts as done; nothing in
     * this class resets a flag, so a failed load is not retried. The flags are volatile because
     * the fast path reads them without a lock.
     */
    public static volatile boolean mIsInitAndroidId = false;
    public static volatile boolean mIsInitMacAddress = false;
    public static volatile boolean mIsInitImei = false;

    /**
     * 隐私信息缓存文件名
     */
    private static final String KEY_ANDROID_ID = "ANDROID_ID";
    private static final String KEY_MAC_ADDRESS = "MAC_ADDRESS";
    private static final String KEY_IMEI = "IMEI";

    /**
     * Maps the intent URI plus flags to soft-referenced query results; ConcurrentHashMap lets the
     * unlocked lookup and removal run alongside writers.
     */
    public static final Map<String, SoftReference<List<ResolveInfo>>> RESOLVE_INFO = new ConcurrentHashMap<>();

    /**
     * Only the ANDROID_ID setting goes through the cache; any other name is read straight from
     * Settings.Secure each time. A null resolver or null name yields the empty default.
     */
    public static String secureGetString(ContentResolver resolver, String name) {

        if (resolver != null && name != null) {
            if (Settings.Secure.ANDROID_ID.equals(name)) {
                return getAndroidId(resolver);
            } else {
                return Settings.Secure.getString(resolver, name);
            }
        }
        return ANDROID_ID_DEFAULT;
    }

    /**
     * Uses double-checked locking: the flag is checked without the lock, then checked again inside
     * it so that only one thread runs the load.
     */
    public static String getMacAddress() {
        if (mIsInitMacAddress) {
            println("getMacAddress 命中缓存 -> mac=" + mMacAddress);
            return mMacAddress;
        }
        synchronized (LOCK_MAC) {
            if (mIsInitMacAddress) {
                println("getMacAddress synchronized 命中缓存 -> mac=" + mMacAddress);
                return mMacAddress;
            }
            try {
                //从缓存中获取
                mMacAddress = getPrivacyInfo(KEY_MAC_ADDRESS);
                if (!TextUtils.isEmpty(mMacAddress)) {
                    return mMacAddress;
                }
                println("getMacAddress start.");
                mMacAddress = getMacAddress(MovieProApplication.getAppContext());
                // An empty result is kept in memory only, because putPrivacyInfo is called only
                // for non-empty values. The next process start therefore asks WifiManager again.
                if (mMacAddress == null) {
                    mMacAddress = ANDROID_ID_DEFAULT;
                } else if (!TextUtils.isEmpty(mMacAddress)) {
                    putPrivacyInfo(KEY_MAC_ADDRESS, mMacAddress);
                }
                println("getMacAddress end. mac=" + mMacAddress);
            } catch (Throwable e) {
                println("getMacAddress error!");
                e.printStackTrace();
            } finally {
                mIsInitMacAddress = true;
            }
            return mMacAddress;
        }
    }

    /**
     * 通过 WifiManager 获取 Mac 地址
     */
    private static String getMacAddress(Context context) {
        if (context == null) {
            return ANDROID_ID_DEFAULT;
        }
        String macAddress = null;
        try {
            macAddress = ((WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (Throwable ignore) {
        }
        // A missing service, a failure or an empty address all give the empty default. Otherwise
        // the address is upper-cased, e.g. "a4:5e:60:c1:d2:e3" becomes "A4:5E:60:C1:D2:E3".
        return macAddress != null && macAddress.length() > 0 ? macAddress.toUpperCase() : ANDROID_ID_DEFAULT;
    }

    public static String getImei(TelephonyManager manager) {
        boolean isSupportImei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;  //仅在 API 26~28 获取 imei
        // Outside API 26–28, the lock and all lookups are skipped and the current mImei is
        // returned. Only the locked path assigns that field, so it stays "" there.
        if (!mIsInitImei && isSupportImei) {
            synchronized (LOCK_IMEI) {
                if (mIsInitImei) {
                    println("getImei synchronized 命中缓存 -> imei=" + mImei);
                    return mImei;
                }
                try {
                    //从缓存中获取
                    mImei = getPrivacyInfo(KEY_IMEI);
                    if (!TextUtils.isEmpty(mImei)) {
                        return mImei;
                    }
                    println("getImei start.");
                    // A null manager throws here. The catch block then turns the null left by the
                    // file miss into the empty default.
                    mImei = manager.getImei();
                    if (mImei == null) {
                        mImei = ANDROID_ID_DEFAULT;
                    } else if (!TextUtils.isEmpty(mImei)) {
                        putPrivacyInfo(KEY_IMEI, mImei);
                    }
                    println("getImei end. imei=" + mImei);
                } catch (Throwable e) {
                    println("getImei error!");
                    e.printStackTrace();
                    if (mImei == null) {
                        mImei = ANDROID_ID_DEFAULT;
                    }
                } finally {
                    mIsInitImei = true;
                }
                return mImei;
            }
        }
        println("getImei 命中缓存 -> imei=" + mImei);
        return mImei;
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
        if (activityManager == null) {
            return Collections.emptyList();
        }
        // 1. 一秒内使用短期缓存。
        if (SystemClock.elapsedRealtime() - mLastTimestampProcess < MIN_INTERVAL_MILLIS) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = null;
            if (mProcessInfo != null) {
                processInfos = mProcessInfo.get();
            }
            if (processInfos != null) {
                println("getRunningAppProcesses 命中缓存 -> Processes=" + printProcessInfo(processInfos));
                return processInfos;
            }
        }

        // 2. 加锁后再次校验。
        synchronized (LOCK_PROCESS) {
            // The check is repeated under the lock, because another thread may have refreshed the
            // list while this one waited. Within the window a cleared list yields an empty list,
            // not a new query. Example: a refresh at 10000 ms serves calls at 10500 from the
            // cache, while a call at 11000 queries again because the difference is not below 1000.
            if (SystemClock.elapsedRealtime() - mLastTimestampProcess < MIN_INTERVAL_MILLIS) {
                List<ActivityManager.RunningAppProcessInfo> processInfos = null;
                if (mProcessInfo != null) {
                    processInfos = mProcessInfo.get();
                }
                if (processInfos == null) {
                    processInfos = Collections.emptyList();
                }
                println("getRunningAppProcesses synchronized 命中缓存 -> Processes=" + printProcessInfo(processInfos));
                return processInfos;
            }

            // 3. 调用系统接口。
            try {
                println("getRunningAppProcesses start.");
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes == null) {
                    processes = Collections.emptyList();
                }

                // A null result from the system was already replaced by an empty list, so the
                // cache never wraps null.
                mProcessInfo = new SoftReference<>(processes);
                println("getRunningAppProcesses end. process=" + printProcessInfo(processes));
                return processes;
            } catch (Throwable e) {
                println("getRunningAppProcesses error!");
                e.printStackTrace();
            } finally {
                // Because the timestamp also moves on failure, calls in the next second get the
                // previous list if it is still reachable, or an empty list otherwise.
                mLastTimestampProcess = SystemClock.elapsedRealtime();
            }
        }
        // This point is reached only when the system call throws.
        return Collections.emptyList();
    }

    public static List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
        if (pm == null || intent == null) {
            return Collections.emptyList();
        }

        // The key is the intent's URI form with the flags appended, so one intent queried with
        // flags 0 and with 64 is cached twice. Entries never expire and stay until the GC clears
        // them.
        String key = intent.toUri(0) + flags;
        SoftReference<List<ResolveInfo>> ref = RESOLVE_INFO.get(key);
        if (ref != null) {
            List<ResolveInfo> resolveInfos = ref.get();
            if (resolveInfos != null) {
                println("queryIntentActivities 命中缓存 -> Activities=" + resolveInfos);
                return resolveInfos;
            } else {
                // The entry's list was collected, so the entry is dropped and the query runs again
                // below.
                RESOLVE_INFO.remove(key);
            }
        }

        synchronized (LOCK_ACTIVITY) {
            ref = RESOLVE_INFO.get(key);
            if (ref != null) {
                List<ResolveInfo> resolveInfos = ref.get();
                if (resolveInfos != null) {
                    println("getRunningAppProcesses synchronized 命中缓存 -> Activities=" + resolveInfos);
                    return resolveInfos;
                }
            }
            try {
                println("queryIntentActivities start.");
                // If this returns null, the stored reference already yields null. The next lookup
                // treats it as a miss and removes it. A thrown exception stores nothing and gives
                // an empty list.
                List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, flags);
                RESOLVE_INFO.put(key, new SoftReference<>(resolveInfos));
                println("queryIntentActivities end. Activities=" + resolveInfos);
                return resolveInfos;
            } catch (Throwable e) {
                println("queryIntentActivities error!");
                e.printStackTrace();
            }
        }
        return Collections.emptyList();
    }

    /**
     * 逻辑梳理：
     * 1：执行内部缓存，内存中直接取值；
     * 2：从缓存文件读取；
     * 3：最后是系统api获取。
     */
    private static String getAndroidId(ContentResolver resolver) {
        if (resolver == null) {
            // A null resolver returns whatever is in memory without setting the init flag, so a
            // later call with a resolver still performs the load.
            println("getAndroidId resolver为空 -> " + mAndroidId);
            return mAndroidId;
        }
        if (mIsInitAndroidId) {
            println("getAndroidId 命中缓存 -> " + mAndroidId);
            return mAndroidId;
        }
        synchronized (LOCK_ANDROID_ID) {
            if (mIsInitAndroidId) {
                println("getAndroidId synchronized 命中缓存 -> " + mAndroidId);
                return mAndroidId;
            }
            try {
                //从缓存中获取
                mAndroidId = getPrivacyInfo(KEY_ANDROID_ID);
                if (mAndroidId != null) {
                    return mAndroidId;
                }
                println("getAndroidId start.");
                // An empty ID stays in memory for this process but is never written to the file.
                mAndroidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
                if (mAndroidId == null) {
                    mAndroidId = ANDROID_ID_DEFAULT;
                } else if (!TextUtils.isEmpty(mAndroidId)) {
                    putPrivacyInfo(KEY_ANDROID_ID, mAndroidId);
                }
                println("getAndroidId end. android_id=" + mAndroidId);
            } catch (Exception e) {
                println("getAndroidId error!");
                e.printStackTrace();
            } finally {
                mIsInitAndroidId = true;
            }
            return mAndroidId;
        }
    }

    /**
     * Builds "name:pid:importance," for each process with a trailing comma, e.g.
     * "com.a:1234:100,com.b:5678:200,". The list must not be null.
     */
    private static String printProcessInfo(List<ActivityManager.RunningAppProcessInfo> processes) {
        StringBuilder processList = new StringBuilder();
        for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
            processList.append(appProcess.processName)
                    .append(':').append(appProcess.pid)
                    .append(':').append(appProcess.importance)
                    .append(',');
        }
        return processList.toString();
    }

    /**
     * Returns the first line of the key's cache file, trimmed. Returns null when the key is empty,
     * the file is missing or is not a regular file, the line is blank, or reading fails.
     */
    private static String getPrivacyInfo(String propertyName) {
        if (TextUtils.isEmpty(propertyName)) {
            return null;
        }
        File privacyFile = new File(MovieProApplication.getAppContext().getCacheDir(), propertyName);
        if (!privacyFile.exists() || !privacyFile.isFile()) {
            return null;
        }
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(privacyFile))) {
            String readLine = bufferedReader.readLine();
            if (TextUtils.isEmpty(readLine)) {
                readLine = "";
            } else {
                readLine = readLine.trim();
            }
            return TextUtils.isEmpty(readLine) ? null : readLine;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the value only when the key's file does not yet exist. Creates the parent directories
     * if needed, and returns false on any creation or write failure.
     */
    private static boolean putPrivacyInfo(String propertyName, String propertyValue) {
        if (TextUtils.isEmpty(propertyName) || TextUtils.isEmpty(propertyValue)) {
            return false;
        }
        File privacyFile = new File(MovieProApplication.getAppContext().getCacheDir(), propertyName);
        try {
            if (!privacyFile.exists() || !privacyFile.isFile()) {
                File parent = privacyFile.getParentFile();
                if (parent != null
                        && !parent.exists()
                        && !parent.mkdirs()) {
                    return false;
                }
                if (!privacyFile.createNewFile()) {
                    return false;
                }
            } else {
                // An existing file is never overwritten: a stored value stays as it is, and the
                // method reports success without writing.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Only a file that was just created reaches here, so FileWriter's truncation loses
        // nothing. The value is written without a line break, and getPrivacyInfo reads it back as
        // a single line.
        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(privacyFile))) {
            bufferedWriter.write(propertyValue);
            bufferedWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // 不输出日志
    private static void println(Object msg) {
    }

    /**
     * 直接调用系统接口获取各项隐私信息并输出
     */
    public static class PrivacyCheckRunner {
        /**
         * Runs the runner's log methods, then the outer class's test methods, each calling the
         * system API directly rather than through the caches. The IMEI checks run last.
         */
        public static void runAllChecks() {
            logAndroidId();
            logMacAddress();
            logProcessInfo();
            logActivities();
            logImei();

            testAndroidId();
            testMacAddress();
            testProcessInfo();
            testActivities();
            testImei();

        }

        private static void logAndroidId() {
            SystemPrivacyProxy.println("测试获取AndroidId，响应结果 androidId："
                    + Settings.Secure.getString(MovieProApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        }

        private static void logActivities() {
            // Queries with an empty Intent and flags 64, while testActivities uses ACTION_MAIN
            // with the same flags.
            SystemPrivacyProxy.println("测试获取Activities，响应结果 resolveInfos："
                    + MovieProApplication.getAppContext().getPackageManager().queryIntentActivities(new Intent(), 64));
        }

        private static void logMacAddress() {
            SystemPrivacyProxy.println("测试获取MacAddress，响应结果 macAddress："
                    + ((WifiManager) MovieProApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
        }

        public static void logProcessInfo() {
            SystemPrivacyProxy.println("测试获取Process, Processes=" + SystemPrivacyProxy.printProcessInfo(((ActivityManager) MovieProApplication.getAppContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()));
        }

        private static void logImei() {
            TelephonyManager tm = (TelephonyManager) MovieProApplication.getAppContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Uses the same API 26–28 guard as getImei and also checks that the service exists, so
            // other versions report null without calling getImei.
            String imei = tm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    ? tm.getImei() : null;
            SystemPrivacyProxy.println("测试获取imei，响应结果 imei："
                    + imei);
        }

    }

    /**
     * Calls Settings.Secure directly, so it neither reads nor fills the Android ID cache or file.
     */
    private static void testAndroidId() {
        SystemPrivacyProxy.println("测试系统方法获取AndroidId，响应结果 androidId："
                + Settings.Secure.getString(MovieProApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private static void testMacAddress() {
        SystemPrivacyProxy.println("测试系统方法获取MacAddress end，响应结果 macAddress："
                + ((WifiManager) MovieProApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
    }

    public static void testProcessInfo() {
        SystemPrivacyProxy.println("测试系统方法获取Process，Processes=" + SystemPrivacyProxy.printProcessInfo(((ActivityManager) MovieProApplication.getAppContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()));
    }

    private static void testActivities() {
        SystemPrivacyProxy.println("测试系统方法获取Activities，响应结果："
                + MovieProApplication.getAppContext().getApplicationContext().getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN),64));
    }

    private static void testImei() {
        // Unlike logImei, this gets the service from the application object returned by
        // getAppContext rather than from its getApplicationContext().
        TelephonyManager tm = (TelephonyManager) MovieProApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? tm.getImei() : null;
        SystemPrivacyProxy.println("测试系统方法获取Imei，响应结果："
                + imei);
    }
}
