/*
 * Manages a size-capped DiskCache in a named subdirectory of the app's internal cache directory.
 * The constructor resolves that directory and then tries to open the cache. The cache is created
 * only when the volume has more than 10 MB usable, so getCache can return null. Opening, closing
 * and clearing all synchronize on one lock object, so clearCache can close, wipe and reopen
 * without another thread's close running in between.
 */
package com.sankuai.moviepro.model.restapi;

import android.content.Context;
import android.util.Log;

import com.http.client.DiskCache;

import java.io.File;
import java.io.IOException;

public class CacheUtils {
    /**
     * Serves both as the cap passed to DiskCache and as the minimum free space required: 10 * 1024
     * * 1024 = 10,485,760 bytes.
     */
    private static final int HTTP_CACHE_SIZE = 10 * 1024 * 1024;  // 10MB
    private final Object mHttpCacheLock = new Object();
    private boolean mHttpDiskCacheStarting = true;
    private static final String TAG = "CacheUtils";
    private File mHttpCacheDir;
    private DiskCache mHttpCache;

    public CacheUtils(Context context, String dirName) {
        mHttpCacheDir = getCacheDir(context, dirName);
        initHttpDiskCache();
    }

    /**
     * Creates a subdirectory of the app's internal cache directory.
     */
    public static File getCacheDir(Context context, String uniqueName) {
        String cachePath = getDiskCacheRoot(context);
        // The subdirectory name is appended to the absolute cache root; for example, root
        // ".../cache" and uniqueName "http" give ".../cache/http".
        File cacheDir = new File(cachePath + File.separator + uniqueName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    public DiskCache getCache() {
        return mHttpCache;
    }

    public static String getDiskCacheRoot(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * A null path reports 0 bytes, which is never above HTTP_CACHE_SIZE, so no cache would be
     * opened for it.
     */
    public static long getUsableSpace(File path) {
        if (path != null) {
            return path.getUsableSpace();
        }
        return 0;
    }

    private void initHttpDiskCache() {
        if (!mHttpCacheDir.exists()) {
            mHttpCacheDir.mkdirs();
        }
        synchronized (mHttpCacheLock) {
            // Set up disk cache
            if (getUsableSpace(mHttpCacheDir) > HTTP_CACHE_SIZE) {
                try {
                    mHttpCache = new DiskCache(mHttpCacheDir, HTTP_CACHE_SIZE);
                } catch (Exception e) {
                    try {
                        mHttpCache.close();
                        mHttpCache = null;
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs whether or not the cache opened, and notifyAll wakes any thread waiting on
            // mHttpCacheLock.
            mHttpDiskCacheStarting = false;
            mHttpCacheLock.notifyAll();
        }
    }

    /**
     * Repeated calls do nothing once the field is null or the cache is already closed. After a
     * close, getCache returns null, and clearCache will not reopen it because it acts only on an
     * open cache.
     */
    public void close() {
        synchronized (mHttpCacheLock) {
            if (mHttpCache != null) {
                try {
                    if (!mHttpCache.isClosed()) {
                        mHttpCache.close();
                        mHttpCache = null;
                    }
                } catch (IOException e) {
                    Log.e(TAG, "closeCacheInternal - " + e);
                }
            }
        }
    }


    /**
     * Adds the byte lengths of the directory's top-level entries as a float; files inside
     * subdirectories are not counted. It then calls close, so getCache returns null after this
     * call.
     */
    public float getCacheDirSize() {
        float size= 0;
        if (mHttpCacheDir.exists()) {
            File[] files = mHttpCacheDir.listFiles();
            for (File file : files) {
                size = size +(float)file.length();
            }
        }
        close();
        return size;
    }


    /**
     * Acts only while an open cache exists. It closes the cache, deletes the directory's contents
     * and reopens the cache, all under the same lock.
     */
    public void clearCache() {
        synchronized (mHttpCacheLock) {
            if (mHttpCache!= null && !mHttpCache.isClosed()) {
                try {
                    mHttpCache.close();
                    mHttpCache = null;
                    deleteDirectory(mHttpCacheDir);
                } catch (IOException e) {
                    Log.e(TAG, "clearCacheInternal - " + e);
                }
                // Reached even when the delete threw an IOException, so the cache is reopened over
                // whatever files remain. The lock is reentrant, so the nested synchronized block
                // in initHttpDiskCache does not block.
                initHttpDiskCache();
            }
        }
    }

    /**
     * Empties the directory recursively, depth first, but keeps the directory itself. A path that
     * cannot be listed throws IllegalArgumentException. The first entry that will not delete
     * throws IOException, leaving the remaining entries in place.
     */
    public static void deleteDirectory(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IllegalArgumentException("not a directory: " + directory);
        }

        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a directory that still
                // has contents.
                deleteDirectory(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }



}
