/*
 * Keeps a size-bounded LRU index of the files in one directory, each named by a hash of the URL it
 * holds. The constructor indexes the files already present and deletes empty ones. fileFor maps a
 * URL to its path, create lets a get() miss pick up a file that exists on disk, sizeOf counts
 * kilobytes against the limit, and eviction deletes the file and notifies the listener. Methods
 * consult PatchProxy first and return its dispatch when one is registered.
 */
package com.dianping.titans.service;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * LRU cache of files kept in a directory, sized in kilobytes.
 */
public class FileCache extends LruCache<String, File> {
    interface DeletionListener {
        void onFileDeleted(String key);
    }

    private File cacheDir;
    private DeletionListener listener;
    private MessageDigest digest;

    /**
     * sizeLimit is in kilobytes, matching sizeOfEntry. The listener is assigned only after the
     * loop, so evictions caused by the initial puts delete files without callbacks. If MD5 is
     * unavailable, digest stays null and hashKey uses Base64 keys.
     */
    FileCache(int sizeLimit, File cacheDir, DeletionListener listener) {
        super(sizeLimit);
        if (!cacheDir.isDirectory()) {
            throw new IllegalArgumentException(cacheDir.getAbsolutePath() + " is not a directory");
        }
        this.cacheDir = cacheDir;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        File[] files = this.cacheDir.listFiles();
        if (files != null) {
            File file;
            for (int i = 0, size = files.length; i < size; i++) {
                file = files[i];
                if (file.length() == 0) {
                    file.delete();
                } else {
                    put(file.getName(), file);
                }
            }
        }
        this.listener = listener;
    }

    @NonNull
    File fileFor(String url, boolean ignoreParams) {
        if (PatchProxy.isSupport(new Object[]{url, new Byte(ignoreParams ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2223, new Class[]{String.class, boolean.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{url, new Byte(ignoreParams ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2223, new Class[]{String.class, boolean.class}, File.class);
        }
        return new File(cacheDir, hashKey(url, ignoreParams));
    }

    @Override
    protected void entryRemoved(boolean isEvicted, String key, File oldValue, File newValue) {
        deleteEvicted(isEvicted, key, oldValue, newValue);
    }

    @Override
    protected File create(String key) {
        return getCachedFile(key);
    }

    @Override
    protected int sizeOf(String key, File value) {
        return sizeOfEntry(key, value);
    }

    public void deleteEvicted(boolean isEvicted, String key, File oldValue, File newValue) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEvicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this, patchRedirect, false, 2224, new Class[]{boolean.class, String.class, File.class, File.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEvicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this, patchRedirect, false, 2224, new Class[]{boolean.class, String.class, File.class, File.class}, void.class);
            return;
        }
        // Only evictions delete the file; remove() or a put that replaces a value leave it on
        // disk, and the listener hears only of deletions that succeeded.
        if (isEvicted) {
            boolean result = oldValue.delete();
            if (listener != null && result) {
                listener.onFileDeleted(key);
            }
        }
    }

    /**
     * Backs create(), so a get() for a key with no entry returns and caches a file that already
     * exists under that name; null means a miss.
     */
    public File getCachedFile(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, patchRedirect, false, 2225, new Class[]{String.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{key}, this, patchRedirect, false, 2225, new Class[]{String.class}, File.class);
        }
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            file = null;
        }
        return file;
    }

    public int sizeOfEntry(String key, File value) {
        // Integer division: a 3000-byte file counts as 2, and files under 1024 bytes count as 0
        // toward the limit.
        return PatchProxy.isSupport(new Object[]{key, value}, this, patchRedirect, false, 2226, new Class[]{String.class, File.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{key, value}, this, patchRedirect, false, 2226, new Class[]{String.class, File.class}, Integer.TYPE)).intValue() : (int) value.length() / 1024; //the unit is K
    }


    String hashKey(String url, boolean ignoreParams) {
        if (PatchProxy.isSupport(new Object[]{url, new Byte(ignoreParams ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2227, new Class[]{String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, new Byte(ignoreParams ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2227, new Class[]{String.class, Boolean.TYPE}, String.class);
        }
        // With ignoreParams, clearing the query maps a.js?v=1 and a.js?v=2 to the same file.
        String key = ignoreParams ? Uri.parse(url).buildUpon().clearQuery().build().toString() : url;
        String cacheKey;
        if (digest != null) {
            byte[] digested = digest.digest(key.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digested) {
                // OR-ing 0x100 forces three hex digits, and dropping the first keeps two
                // zero-padded ones: byte 0x0A gives 10a, then 0a, so the 16 MD5 bytes yield 32
                // characters.
                builder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }
            cacheKey = builder.toString();
        } else {
            // no MD5 available: fall back to a url-safe Base64 key
            cacheKey = Base64.encodeToString(key.getBytes(), Base64.URL_SAFE);
        }
        return cacheKey;
    }

    public static ChangeQuickRedirect patchRedirect;
}
