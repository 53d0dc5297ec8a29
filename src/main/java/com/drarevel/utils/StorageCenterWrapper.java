/*
 * Wraps one CIPStorageCenter store opened in the constructor and forwards long reads and writes to
 * it, passing keys, defaults and values through unchanged.
 */
package com.drarevel.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

public class StorageCenterWrapper {
    public CIPStorageCenter storage;

    /**
     * The constructor uses the filename as given; only getInstance adds the "drarevel_" prefix.
     */
    public StorageCenterWrapper(Context context, String filename, int mode) {
        this.storage = CIPStorageCenter.instance(context, filename, mode);
    }

    // 文件名加上“drarevel_”前缀
    public static StorageCenterWrapper getInstance(Context context, String filename, int mode) {
        // For filename "settings" the store is opened as "drarevel_settings", whereas the
        // constructor called directly would pass the bare "settings".
        return new StorageCenterWrapper(context, "drarevel_" + filename, mode);
    }

    public long getLong(String key, long defaultValue) {
        return this.storage.getLong(key, defaultValue);
    }

    /**
     * Returns setLong's boolean result as is.
     */
    public boolean putLong(String key, long value) {
        return this.storage.setLong(key, value);
    }
}
