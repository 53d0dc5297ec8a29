/*
 * Caches results of five system privacy lookups per key and tracks which of those keys are
 * enabled, all through one eagerly built singleton. loadData looks up or creates the in-memory
 * entry for a key. It may refill that entry from a JSON file in the app cache directory. Then,
 * under the entry's own lock, it calls the fetcher only if the entry is still stale, and stores
 * the result back in memory and, when asked, on disk. rotatePrivacyKey and disableKey remove keys
 * from the enabled set, and enableKey adds them back. probeSystemPrivacy calls the proxy for the
 * same five queries.
 */
package com.sankuai.moviepro.permission.privacy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.permission.PermissionChecker;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PrivacyApiHelper {

    /**
     * Hook passed to every PatchProxy.isSupport guard in this class; when a guard returns true,
     * accessDispatch runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built at class load, so the constructor runs once and all five keys start enabled; every
     * static method reaches the shared set and cache through it.
     */
    public static final PrivacyApiHelper instance = new PrivacyApiHelper();

    public static final String TAG = PrivacyApiHelper.class.getSimpleName();

    public static final AtomicInteger accessCounter = new AtomicInteger(0);
    public static final AtomicInteger failureCounter = new AtomicInteger(0);
    /**
     * Order in which rotatePrivacyKey revisits keys; it is filled only by that method.
     */
    public static final LinkedList<String> rotationQueue = new LinkedList<>();

    /**
     * A key counts as enabled while it is in this set; isKeyEnabled reads it, and disableKey and
     * enableKey change it.
     */
    public Set<String> enabledKeys;
    /**
     * One PrivacyData per key; loadData relies on reusing that single entry so that all callers
     * for a key share its lock.
     */
    public Map<String, PrivacyData> dataCache;

    public PrivacyApiHelper() {
        if (PatchProxy.isSupport(new Object[0], this, PrivacyApiHelper.changeQuickRedirect, 9128524)) {
            PatchProxy.accessDispatch(new Object[0], this, PrivacyApiHelper.changeQuickRedirect, 9128524);
            return;
        }
        // Both collections must exist before initEnabledKeys adds to enabledKeys.
        dataCache = new ConcurrentHashMap<>();
        enabledKeys = new HashSet<>();
        initEnabledKeys();
    }

    /**
     * 轮换禁用隐私接口 key：队列为空时禁用全部 key 并将其加入队列，
     * 否则取出队首 key 禁用后再放回队尾。
     */
    public static void rotatePrivacyKey() {
        if (PatchProxy.isSupport(new Object[0], null, PrivacyApiHelper.changeQuickRedirect, 12217914)) {
            PatchProxy.accessDispatch(new Object[0], null, PrivacyApiHelper.changeQuickRedirect, 12217914);
            return;
        }
        // Example: the first call disables all five keys and queues them in order. The next call
        // pops ConnectionInfo, removes it again (it is already absent) and appends it, so the
        // queue still holds five keys. Nothing here re-enables a key.
        if (rotationQueue.isEmpty()) {
            disableKey("sys_privacy_ConnectionInfo");
            disableKey("sys_privacy_CellLocation");
            disableKey("sys_privacy_ScanResults");
            disableKey("sys_privacy_AllCellInfo");
            disableKey("sys_privacy_ConfiguredNetworks");

            rotationQueue.add("sys_privacy_ConnectionInfo");
            rotationQueue.add("sys_privacy_CellLocation");
            rotationQueue.add("sys_privacy_ScanResults");
            rotationQueue.add("sys_privacy_AllCellInfo");
            rotationQueue.add("sys_privacy_ConfiguredNetworks");
        } else {
            String key = rotationQueue.pop();
            disableKey(key);
            rotationQueue.add(key);
        }
    }

    /**
     * 初始化启用的隐私接口 key。
     */
    public void initEnabledKeys() {
        if (PatchProxy.isSupport(new Object[0], this, PrivacyApiHelper.changeQuickRedirect, 14506701)) {
            PatchProxy.accessDispatch(new Object[0], this, PrivacyApiHelper.changeQuickRedirect, 14506701);
            return;
        }
        enabledKeys.add("sys_privacy_ConnectionInfo");
        enabledKeys.add("sys_privacy_CellLocation");
        enabledKeys.add("sys_privacy_ScanResults");
        enabledKeys.add("sys_privacy_AllCellInfo");
        enabledKeys.add("sys_privacy_ConfiguredNetworks");
    }

    /**
     * hasPermissions and checkPermissions return the same PermissionChecker result, true only when
     * that checker reports every listed permission granted.
     */
    public static boolean hasPermissions(String... permissions) {
        if (PatchProxy.isSupport(new Object[]{permissions}, null, PrivacyApiHelper.changeQuickRedirect, 11576211)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{permissions}, null, PrivacyApiHelper.changeQuickRedirect, 11576211);
        }
        return PermissionChecker.areAllPermissionsGranted(permissions);
    }

    public static boolean checkPermissions(String... permissions) {
        if (PatchProxy.isSupport(new Object[]{permissions}, null, PrivacyApiHelper.changeQuickRedirect, 8713788)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{permissions}, null, PrivacyApiHelper.changeQuickRedirect, 8713788);
        }
        return PermissionChecker.areAllPermissionsGranted(permissions);
    }

    public static boolean isKeyEnabled(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, PrivacyApiHelper.changeQuickRedirect, 5876528)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{key}, null, PrivacyApiHelper.changeQuickRedirect, 5876528);
        }
        // A key that was never added, or was removed by disableKey, gives false.
        return instance.enabledKeys.contains(key);
    }

    /**
     * validity is in milliseconds and is added to the stored timestamp; a negative validity stores
     * -1, so the entry never expires. persistence turns on the cache file named after the key, and
     * tClass is the element type Gson uses to rebuild PrivacyData. The result can be null if the
     * fetcher returns null or declines to load.
     */
    public static <T> T loadData(
            String key,
            int validity,
            boolean persistence,
            Type tClass,
            DataFetcher<T> fetcher) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(validity), new Byte(persistence ? (byte) 1 : (byte) 0), tClass, fetcher}, null, PrivacyApiHelper.changeQuickRedirect, 4812759)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, new Integer(validity), new Byte(persistence ? (byte) 1 : (byte) 0), tClass, fetcher}, null, PrivacyApiHelper.changeQuickRedirect, 4812759);
        }
        PrivacyData<T> result;
        // Get-or-create under the map's monitor, so two first callers for a key cannot end up with
        // two entries and two different locks.
        synchronized (instance.dataCache) {
            result = (PrivacyData<T>) instance.dataCache.get(key);
            if (result == null) {
                result = new PrivacyData<>();
                instance.dataCache.put(key, result);
            }
        }
        // The file is read only when the memory copy is stale; isValid has already cleared expired
        // data at this point.
        if (!result.isValid(validity) && persistence) {
            // 先从持久缓存中获取
            String cache = readCacheFile(key);
            if (cache != null) {
                try {
                    // copyFrom keeps this entry's object and lock and takes only data and
                    // updateTime. If parsing fails, the error is printed and the entry stays
                    // stale.
                    result.copyFrom(new Gson().fromJson(cache, TypeToken.getParameterized(PrivacyData.class, tClass).getType()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A file entry still inside validity (or stored as -1) is returned without calling the
            // fetcher.
            if (result.isValid(validity)) {
                return result.data;
            }
        }
        // Fetches for the same key run one at a time; different keys do not block each other.
        synchronized (result.lock) {
            try {
                result = (PrivacyData<T>) instance.dataCache.get(key);
                // Checked again inside the lock, so a caller that waited here returns the data the
                // first caller just loaded instead of fetching again.
                if (result.isValid(validity)) {
                    return result.data;
                }
                if (fetcher.shouldLoad(result)) {
                    T data = fetcher.load();
                    // A null result leaves the previous data and timestamp untouched.
                    if (data != null) {
                        result.data = data;
                        // Example: validity 0 stores the current time, and isValid(0) then needs
                        // updateTime > now, so the entry goes stale on the next millisecond.
                        // validity -1 stores -1, which never expires.
                        result.updateTime = validity > -1 ? System.currentTimeMillis() : -1;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (persistence && result.data != null) {
                // Gson's default output is a single line, which matches readCacheFile reading only
                // the first line; the transient lock is left out.
                writeCacheFile(key, new Gson().toJson(result));
            }

            // 更新内存缓存
            instance.dataCache.put(key, result);
        }

        return result.data;
    }

    /**
     * 依次调用各系统敏感接口的代理方法。
     */
    @SuppressLint("CheckResult")
    public static void probeSystemPrivacy() {
        if (PatchProxy.isSupport(new Object[0], null, PrivacyApiHelper.changeQuickRedirect, 9917534)) {
            PatchProxy.accessDispatch(new Object[0], null, PrivacyApiHelper.changeQuickRedirect, 9917534);
            return;
        }
        // Without an application context, nothing is probed.
        Context context = MovieProApplication.getAppContext();

        if (context == null) {
            return;
        }
        // One try covers every call, so an exception skips all proxy calls after it.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // 针对 CellLocation 接口
                SystemPrivacyProxy.INSTANCE.getCellLocation(telephonyManager);
                // 针对 AllCellInfo 接口
                SystemPrivacyProxy.INSTANCE.getAllCellInfo(telephonyManager);
            }

            WifiManager wifiManager = SystemPrivacyProxy.INSTANCE.createWifiManager();
            if (wifiManager != null) {
                // 针对 GetConnectionInfo 接口
                SystemPrivacyProxy.INSTANCE.getConnectionInfo(wifiManager);
                // 针对 ScanResults 接口
                SystemPrivacyProxy.INSTANCE.getScanResults(wifiManager);
                // 针对 ConfiguredNetworks 接口
                SystemPrivacyProxy.INSTANCE.getConfiguredNetworks(wifiManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the trimmed first line of cacheDir/key, or null for an empty key, a missing file or
     * a blank line. An empty file makes readLine return null, and the resulting exception is
     * caught and also gives null.
     */
    @SuppressFBWarnings("NP_IMMEDIATE_DEREFERENCE_OF_READLINE")
    public static String readCacheFile(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, PrivacyApiHelper.changeQuickRedirect, 11635099)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, null, PrivacyApiHelper.changeQuickRedirect, 11635099);
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        File file = new File(MovieProApplication.getAppContext().getCacheDir(), key);
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                String cache = reader.readLine().trim();
                return TextUtils.isEmpty(cache) ? null : cache;
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Empty keys or empty content are ignored. Missing parent directories and the file itself are
     * created first, and a failed creation ends the call silently.
     */
    public static void writeCacheFile(String key, String cache) {
        if (PatchProxy.isSupport(new Object[]{key, cache}, null, PrivacyApiHelper.changeQuickRedirect, 8601092)) {
            PatchProxy.accessDispatch(new Object[]{key, cache}, null, PrivacyApiHelper.changeQuickRedirect, 8601092);
            return;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(cache)) {
            return;
        }
        File file = new File(MovieProApplication.getAppContext().getCacheDir(), key);
        try {
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                    return;
                }
                if (!file.createNewFile()) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // FileWriter truncates the file, so each write replaces the previous JSON;
        // try-with-resources closes the writer even on error.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(cache);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void disableKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, PrivacyApiHelper.changeQuickRedirect, 13261497)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, PrivacyApiHelper.changeQuickRedirect, 13261497);
            return;
        }
        // Removing a key that is already absent changes nothing.
        instance.enabledKeys.remove(key);
    }

    public static void enableKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, PrivacyApiHelper.changeQuickRedirect, 2788458)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, PrivacyApiHelper.changeQuickRedirect, 2788458);
            return;
        }
        // Adding a key that is already present changes nothing.
        instance.enabledKeys.add(key);
    }

    /**
     * load supplies a fresh value, and null means keep the old one. shouldLoad sees the current,
     * possibly cleared, entry and can veto the fetch.
     */
    public interface DataFetcher<T> {

        T load();

        default boolean shouldLoad(PrivacyData<T> data) {
            return true;
        }
    }

    /**
     * updateTime encodes state: -2 means never loaded, -1 means never expires, and any other value
     * is a load time in milliseconds. lock is transient, so serialization skips it.
     */
    @Keep
    public static class PrivacyData<T> implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = -8017602557612205540L;

        /**
         * Volatile so the lock-free return at the file-refill check sees values written under the
         * lock.
         */
        public volatile T data;
        public volatile long updateTime;

        @Expose(serialize = false, deserialize = false)
        @edu.umd.cs.findbugs.annotations.SuppressFBWarnings("SE_TRANSIENT_FIELD_NOT_RESTORED")
        public transient Object lock;

        public PrivacyData() {
            if (PatchProxy.isSupport(new Object[0], this, PrivacyData.changeQuickRedirect, 13041233)) {
                PatchProxy.accessDispatch(new Object[0], this, PrivacyData.changeQuickRedirect, 13041233);
                return;
            }
            // -2 keeps isValid false until the first load or file copy.
            updateTime = -2;
            lock = new Object();
        }

        public void copyFrom(PrivacyData<T> source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, PrivacyData.changeQuickRedirect, 2704503)) {
                PatchProxy.accessDispatch(new Object[]{source}, this, PrivacyData.changeQuickRedirect, 2704503);
                return;
            }
            this.data = source.data;
            this.updateTime = source.updateTime;
        }

        public boolean isValid(long validity) {
            if (PatchProxy.isSupport(new Object[]{new Long(validity)}, this, PrivacyData.changeQuickRedirect, 14227700)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(validity)}, this, PrivacyData.changeQuickRedirect, 14227700);
            }
            if (updateTime == -2) {
                return false;
            }
            // Example: updateTime 10000 and validity 5000 stay valid while now is below 15000.
            // From 15000 on, data is set to null and false is returned, as it is for 0 or any
            // other negative value besides -1.
            if (updateTime == -1 || (updateTime > 0 && updateTime + validity > System.currentTimeMillis())) {
                return true;
            }
            data = null;
            return false;
        }
    }
}
