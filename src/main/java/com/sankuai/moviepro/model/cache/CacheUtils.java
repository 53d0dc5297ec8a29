/*
 * Manages an OkHttp disk cache of up to 10 MiB kept in a named subdirectory of the app's cache
 * directory. The constructor resolves and creates that directory through getCacheDir and
 * getDiskCacheRoot. It then calls initHttpDiskCache, which builds the Cache only when the volume
 * has more than 10 MiB usable, so getCache may return null. initHttpDiskCache, clearCache and
 * close all synchronize on mHttpCacheLock, which guards mHttpCache. clearCache closes, empties and
 * rebuilds the cache, while getCacheDirSize sums file sizes and then closes it.
 */
package com.sankuai.moviepro.model.cache;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Cache;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.IOException;

/**
 * Silences the FindBugs check on ignored return values, such as the mkdirs results below.
 */
@SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
public class CacheUtils {
    /**
     * Each method first passes this shared field and its own numeric id to PatchProxy; when
     * isSupport reports a patch, the dispatched result is used and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "CacheUtils";
    /**
     * 10485760 bytes is 10 × 1024 × 1024, that is 10 MiB; initHttpDiskCache uses the same figure
     * as the free-space threshold and as the Cache's maximum size.
     */
    public static final int HTTP_CACHE_SIZE = 10485760;
    public File mHttpCacheDir;
    public Cache mHttpCache;
    public Object mHttpCacheLock;

    public CacheUtils(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect = CacheUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2163146)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2163146);
            return;
        }
        // The lock must exist before initHttpDiskCache, which synchronizes on it, and the
        // directory must be resolved first because the cache is built inside it.
        this.mHttpCacheLock = new Object();
        this.mHttpCacheDir = getCacheDir(context, str);
        initHttpDiskCache();
    }

    public static void deleteDirectory(File file) throws IOException {
        Object[] objArr = {file};
        ChangeQuickRedirect changeQuickRedirect = CacheUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 7066852)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 7066852);
            return;
        }
        // listFiles returns null when file is not a directory or cannot be read, and that case is
        // reported as IllegalArgumentException.
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            throw new IllegalArgumentException("not a directory: " + file);
        }
        // Subdirectories are emptied recursively before their own delete, since File.delete
        // removes only empty directories; the first failure throws and leaves later entries in
        // place, and the top directory itself is kept.
        for (File file2 : listFiles) {
            if (file2.isDirectory()) {
                deleteDirectory(file2);
            }
            if (!file2.delete()) {
                throw new IOException("failed to delete file: " + file2);
            }
        }
    }

    public static File getCacheDir(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect = CacheUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 6772692)) {
            return (File) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 6772692);
        }
        String diskCacheRoot = getDiskCacheRoot(context);
        // A subdirectory name "http" gives <cache root>/http; the mkdirs result is ignored, so the
        // returned File may not exist.
        File file = new File(diskCacheRoot + File.separator + str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private void initHttpDiskCache() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CacheUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3412009)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3412009);
            return;
        }
        if (!this.mHttpCacheDir.exists()) {
            this.mHttpCacheDir.mkdirs();
        }
        synchronized (this.mHttpCacheLock) {
            // Strictly more than 10 MiB must be usable: with exactly 10485760 bytes free,
            // mHttpCache stays null and getCache returns null.
            if (getUsableSpace(this.mHttpCacheDir) > 10485760L) {
                try {
                    this.mHttpCache = new Cache(this.mHttpCacheDir, 10485760L);
                } catch (Exception e) {
                    try {
                        this.mHttpCache.close();
                        this.mHttpCache = null;
                    } catch (Exception e2) {
                        e.printStackTrace();
                    }
                }
            }
            this.mHttpCacheLock.notifyAll();
        }
    }

    public void clearCache() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CacheUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15933668)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15933668);
            return;
        }
        synchronized (this.mHttpCacheLock) {
            // Does nothing when no cache is open, so a null or closed cache is neither wiped nor
            // rebuilt.
            if (this.mHttpCache != null && !this.mHttpCache.isClosed()) {
                try {
                    this.mHttpCache.close();
                    this.mHttpCache = null;
                    // mHttpCache is nulled only after close succeeds; deleteDirectory removes the
                    // contents but keeps the directory itself.
                    deleteDirectory(this.mHttpCacheDir);
                } catch (IOException e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("clearCacheInternal - ");
                    sb.append(e);
                }
                // Runs even after an IOException and re-enters mHttpCacheLock, which Java allows
                // because monitors are reentrant.
                initHttpDiskCache();
            }
        }
    }

    public void close() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CacheUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13290242)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13290242);
            return;
        }
        synchronized (this.mHttpCacheLock) {
            if (this.mHttpCache != null) {
                try {
                    // A cache that is already closed stays referenced rather than being set to
                    // null.
                    if (!this.mHttpCache.isClosed()) {
                        this.mHttpCache.close();
                        this.mHttpCache = null;
                    }
                } catch (IOException e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("closeCacheInternal - ");
                    sb.append(e);
                }
            }
        }
    }

    public float getCacheDirSize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CacheUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 897045)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 897045)).floatValue();
        }
        float f = 0.0f;
        // Adds the byte lengths of the directory's direct entries only, as a float; files inside
        // subdirectories are not visited.
        if (this.mHttpCacheDir.exists()) {
            File[] listFiles = this.mHttpCacheDir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    f += (float) file.length();
                }
            }
        }
        // Closing after measuring nulls an open cache, so getCache returns null afterwards.
        close();
        return f;
    }

    public static String getDiskCacheRoot(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = CacheUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 7822112)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 7822112);
        }
        return context.getCacheDir().getAbsolutePath();
    }

    public static long getUsableSpace(File file) {
        Object[] objArr = {file};
        ChangeQuickRedirect changeQuickRedirect = CacheUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 6324210)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 6324210)).longValue();
        }
        // A null file counts as zero usable bytes, which keeps initHttpDiskCache from creating a
        // cache.
        if (file != null) {
            return file.getUsableSpace();
        }
        return 0L;
    }

    public Cache getCache() {
        return this.mHttpCache;
    }
}
