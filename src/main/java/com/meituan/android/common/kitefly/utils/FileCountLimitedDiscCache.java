/*
 * Keeps a directory of files under a cap on how many it holds, and evicts the least recently used
 * file when a new one would go over the cap. The constructor scans the directory once. That scan
 * seeds a synchronized map from each file to its last-modified time and sets an atomic counter of
 * tracked files. get looks a name up in the map and refreshes its time. put charges the new file
 * against the cap and calls removeNext to evict the oldest entries until the file fits. clear
 * empties the map, the counter and the directory together. The map and the counter form the shared
 * state, and every method keeps them in step with the files on disk.
 */
package com.meituan.android.common.kitefly.utils;

import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class FileCountLimitedDiscCache {

    public static ChangeQuickRedirect changeQuickRedirect;

    public File cacheDir;
    /**
     * Running total of tracked files, since getSize weighs each file as 1.
     */
    public AtomicInteger cacheSize;

    /**
     * Highest count put allows before it starts evicting; the one-argument constructor passes 7.
     */
    public int sizeLimit;

    /**
     * Maps each file to its last-use time in milliseconds, and eviction picks the smallest value.
     * Iterating this map needs an explicit lock on it, because synchronizedMap only guards single
     * calls.
     */
    public Map<File, Long> lastUsageDates;

    public FileCountLimitedDiscCache(File cacheDir) {
        this(cacheDir, 7);
        if (PatchProxy.isSupport(new Object[]{cacheDir}, this, changeQuickRedirect, false, "96d4aec352ed3a2256b5cffc8b707c99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cacheDir}, this, changeQuickRedirect, false, "96d4aec352ed3a2256b5cffc8b707c99");
        }
    }

    public FileCountLimitedDiscCache(File cacheDir, int sizeLimit) {
        if (PatchProxy.isSupport(new Object[]{cacheDir, sizeLimit}, this, changeQuickRedirect, false, "6ff4152431a91688a9d7abee92990bd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cacheDir, sizeLimit}, this, changeQuickRedirect, false, "6ff4152431a91688a9d7abee92990bd8");
            return;
        }
        // The map and the counter must exist before the scan, because
        // calculateCacheSizeAndFillUsageMap reads both.
        lastUsageDates = Collections.synchronizedMap(new HashMap<File, Long>());
        this.cacheDir = cacheDir;
        this.sizeLimit = sizeLimit;
        cacheSize = new AtomicInteger();
        calculateCacheSizeAndFillUsageMap();
    }

    /**
     * Creates the directory if it is absent, records each entry's last-modified time, and sets the
     * counter to the number of entries. For example, three existing files give a count of 3.
     * Failures are printed only in debug mode.
     */
    private void calculateCacheSizeAndFillUsageMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d90787fd97a8f653cba73b9d5f9af02e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d90787fd97a8f653cba73b9d5f9af02e");
            return;
        }
        try {
            if (cacheDir != null && lastUsageDates != null) {
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    int size = 0;
                    synchronized (lastUsageDates) {
                        for (File file : files) {
                            size += getSize(file);
                            lastUsageDates.put(file, file.lastModified());
                        }
                    }
                    // Set once after the loop, replacing the old value instead of adding to it.
                    cacheSize.set(size);
                }
            }
        } catch (Throwable e) {
            if (KiteFly.isDebug) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A constant weight of 1 makes sizeLimit a file count rather than a byte size.
     */
    private int getSize(File file) {
        return 1;
    }

    /**
     * Matches entries by file name only, scanning while holding the map's lock. A hit gets the
     * current time both on disk and in the map, which makes it the newest entry. A miss returns a
     * File in cacheDir with that name but does not record it, so the caller must put it before it
     * counts.
     */
    public File get(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "029b1682437b09004246212a7f697d38", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "029b1682437b09004246212a7f697d38");
        }
        File retFile = null;
        synchronized (lastUsageDates) {
            Set<Map.Entry<File, Long>> attrSet = lastUsageDates.entrySet();
            Iterator<Map.Entry<File, Long>> iterator = attrSet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<File, Long> next = iterator.next();
                Object nextObj = next.getKey();
                if (nextObj instanceof File) {
                    File file = (File) nextObj;
                    if (file.getName().equals(key)) {
                        retFile = file;
                        break;
                    }
                }
            }
        }
        if (retFile != null) {
            // The same timestamp goes to the file and the map, so a later constructor scan sees
            // the same order.
            Long now = System.currentTimeMillis();
            retFile.setLastModified(now);
            lastUsageDates.put(retFile, now);
            debug();
            return retFile;
        } else {
            File file = new File(cacheDir, key);
            debug();
            return file;
        }
    }

    /**
     * Resets the map and the counter first, then deletes the directory's direct entries. The
     * directory itself is kept.
     */
    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "288fae0f0fe1e65db7a7e2166e81a6b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "288fae0f0fe1e65db7a7e2166e81a6b2");
            return;
        }
        try {
            if (lastUsageDates != null) {
                lastUsageDates.clear();
                cacheSize.set(0);
                if (cacheDir != null) {
                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            if (KiteFly.isDebug) {
                e.printStackTrace();
            }
        }

    }

    public void put(String key, File file) {
        if (PatchProxy.isSupport(new Object[]{key, file}, this, changeQuickRedirect, false, "c4c4b87545f248d0c6e62461083f83c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, file}, this, changeQuickRedirect, false, "c4c4b87545f248d0c6e62461083f83c1");
            return;
        }
        try {
            // A file that is already tracked adds 0, so putting it again only refreshes its time
            // and does not count it twice.
            int curCacheSize = lastUsageDates.containsKey(file) ? 0 : getSize(file);
            // 循环删除最久未使用的文件，直到加入新文件后不超过缓存上限
            int currentSize = cacheSize.get();
            // Example: with limit 7, count 7 and weight 1, the sum 8 is over the limit. One
            // eviction brings the count to 6, and adding the file makes it 7. The loop also stops
            // when removeNext returns 0, which happens when the map is empty or an error occurs.
            while (currentSize + curCacheSize > sizeLimit) {
                int removeSize = removeNext();
                if (removeSize == 0) {
                    break;
                }
                // Subtracts the evicted weight and rereads the count, which also picks up changes
                // made by other threads.
                currentSize = cacheSize.addAndGet(-removeSize);
            }
            cacheSize.addAndGet(curCacheSize);
            Long currentTime = System.currentTimeMillis();
            // The new time is also written to disk, so the order holds across a later scan.
            file.setLastModified(currentTime);
            synchronized (lastUsageDates) {
                lastUsageDates.put(file, currentTime);
            }
            debug();
        } catch (Throwable e) {
            if (KiteFly.isDebug) {
                e.printStackTrace();
            }
        }
    }

    // 移除最久未使用的那个元素，并返回移除元素的大小
    private int removeNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cf32fac26deb1ea0f864ed427a240c1", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cf32fac26deb1ea0f864ed427a240c1");
        }
        int curCacheSize = 0;
        try {
            if (lastUsageDates.isEmpty()) {
                return curCacheSize;
            }
            // Does a linear search for the smallest last-use time. On a tie it keeps the first
            // entry seen, since only a strictly smaller time replaces it.
            Set<Map.Entry<File, Long>> attrSet = lastUsageDates.entrySet();
            File mostLongUsedFile = null;
            Long mostLongUsedTime = null;
            synchronized (lastUsageDates) {
                Iterator<Map.Entry<File, Long>> iterator = attrSet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<File, Long> next = iterator.next();
                    if (mostLongUsedFile == null) {
                        mostLongUsedFile = next.getKey();
                        mostLongUsedTime = next.getValue();
                    } else {
                        Long lastUsageDate = next.getValue();
                        if (lastUsageDate < mostLongUsedTime) {
                            mostLongUsedFile = next.getKey();
                            mostLongUsedTime = lastUsageDate;
                        }
                    }
                }
            }
            curCacheSize = getSize(mostLongUsedFile);
            if (mostLongUsedFile != null) {
                // The entry leaves the map if the delete succeeded or the file is already gone;
                // otherwise it stays tracked.
                if (mostLongUsedFile.delete() || !mostLongUsedFile.exists()) {
                    lastUsageDates.remove(mostLongUsedFile);
                }

            }
        } catch (Throwable e) {
            if (KiteFly.isDebug) {
                e.printStackTrace();
            }
            // Returning 0 here makes put's eviction loop stop.
            return 0;
        }
        return curCacheSize;
    }

    private void debug() {
    }
}
