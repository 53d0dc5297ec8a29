/*
 * Measures the app's storage use in bytes. On API 26 and up, getAppStorageStats asks
 * StorageStatsManager through queryStorageStats. When that returns null, or on older platforms, it
 * walks the data directory, the cache directory and the external cache parent with computeDirSize.
 * The result lives in the static cachedStats, which later main-process calls return without
 * measuring again.
 */
package com.meituan.android.cipstoragemetrics;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;

import androidx.annotation.RequiresApi;

import com.meituan.android.cipstorage.utils.LoggerProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.List;

public class StorageStatsCollector {
    public static AppStorageStats cachedStats;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class AppStorageStats {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 包括外部缓存目录 getExternalCacheParent(context)
         */
        public long dataBytes;

        /**
         * 缓存目录
         */
        public long cacheBytes;

        /**
         * Set only from StorageStats; the directory-walk fallback leaves it 0.
         */
        public long appBytes;
    }

    public static AppStorageStats getAppStorageStats(Context context, boolean isMainProcess) {
        ChangeQuickRedirect changeQuickRedirect = StorageStatsCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, isMainProcess ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, 10166821)) {
            return (AppStorageStats) PatchProxy.accessDispatch(new Object[]{context, new Byte(
                    isMainProcess ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 10166821);
        }

        // Only the main process returns the cache straight away. Other processes query again on
        // API 26+, but the walk below runs only while cachedStats is null, so an earlier value can
        // still be returned.
        if (cachedStats != null && isMainProcess) {
            return cachedStats;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StorageStats stats = queryStorageStats(context);
            if (stats != null) {
                cachedStats = new AppStorageStats();
                cachedStats.dataBytes = stats.getDataBytes();
                cachedStats.cacheBytes = stats.getCacheBytes();
                cachedStats.appBytes = stats.getAppBytes();
            }
        }

        if (cachedStats == null) {
            // The fallback sums are: dataBytes is the data dir plus the external cache parent, and
            // cacheBytes is the internal cache dir, each 0 when missing.
            long dataBytes = computeDirSize(getDataDirectory(context), null);
            long cacheDirSize = computeDirSize(context.getCacheDir(), null);
            long externalCacheDirSize = computeDirSize(getExternalCacheParent(context), null);

            cachedStats = new AppStorageStats();
            cachedStats.dataBytes = dataBytes + externalCacheDirSize;
            cachedStats.cacheBytes = cacheDirSize;
        }
        LoggerProvider.getLogger().debug("getAppStorageStats ", cachedStats.dataBytes, cachedStats.cacheBytes);
        return cachedStats;

    }

    @RequiresApi(api = 26)
    public static StorageStats queryStorageStats(Context context) {
        ChangeQuickRedirect changeQuickRedirect = StorageStatsCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 15144636)) {
            return (StorageStats) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 15144636);
        }
        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            return storageStatsManager.queryStatsForUid(
                    storageManager.getUuidForPath(context.getFilesDir()),
                    context.getApplicationInfo().uid);
        } catch (Exception e) {
            return null;
        }
    }

    public static File getExternalCacheParent(Context context) {
        ChangeQuickRedirect changeQuickRedirect = StorageStatsCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 13738659)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 13738659);
        }
        // getExternalCacheDir returns null when shared storage is unavailable, which gives null
        // here and a size of 0. Otherwise its parent is taken, so the whole per-app external
        // directory is counted, not only the cache.
        File currentCacheDir = context.getExternalCacheDir();
        return currentCacheDir != null ? currentCacheDir.getParentFile() : null;
    }

    /**
     * Counts bytes recursively. When fileDetails is non-null it receives one entry per direct
     * child only, since the nested calls pass null.
     */
    public static long computeDirSize(File dir, List<FileEntry> fileDetails) {
        Object[] objArr = new Object[2];
        objArr[0] = dir;
        objArr[1] = fileDetails;
        ChangeQuickRedirect changeQuickRedirect = StorageStatsCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 766459)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{dir, fileDetails}, null, changeQuickRedirect, 766459);
        } else if (dir == null || !dir.exists()) {
            return 0;
        } else if (dir.isFile()) {
            return dir.length();
        } else {
            File[] children = dir.listFiles();
            // An unlistable or empty directory counts as 0, not even its own length.
            if (children == null || children.length < 1) {
                return 0;
            }
            // A directory's own length is included: with length 4096, a.txt of 100 bytes and sub/
            // of length 4096 holding a 50-byte file, the total is 4096 + 100 + 4146 = 8342.
            long size = dir.length();
            for (File child : children) {
                long childSize = computeDirSize(child, null);
                if (fileDetails != null) {
                    FileEntry fileEntry = new FileEntry();
                    if (child.isFile()) {
                        fileEntry.name = child.getName();
                    } else {
                        // Directories get a trailing "/" to tell them apart from files in the
                        // details list.
                        fileEntry.name = child.getName() + "/";
                    }
                    fileEntry.size = childSize;
                    fileDetails.add(fileEntry);
                }
                size += childSize;
            }
            return size;
        }
    }

    /**
     * One row of computeDirSize details; size includes everything nested under the entry.
     */
    public static class FileEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public long size;
    }

    public static File getDataDirectory(Context context) {
        ChangeQuickRedirect changeQuickRedirect = StorageStatsCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 16447422)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 16447422);
        }
        // Context.getDataDir, available from API 24, is the app's private data root.
        return context.getDataDir();
    }

}
