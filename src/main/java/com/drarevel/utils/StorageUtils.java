/*
 * Returns File locations from CIPStorageCenter for a storage key. One is internal and two are
 * external, and all are requested under the same "drarevel_" prefix.
 */
package com.drarevel.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.z;

import java.io.File;

public class StorageUtils {

    /**
     * 获取 Internal Storage 对象
     */
    public static File getFilePath(Context context, String storageKey) {
        // Every path is requested under the "drarevel_" prefix.
        return CIPStorageCenter.requestFilePath(context, "drarevel_", storageKey, z.c);
    }

    /**
     * 获取 External Storage 对象
     */
    public static File getExternalFilePath(Context context, String storageKey) {
        return CIPStorageCenter.requestExternalFilePath(context, "drarevel_", storageKey, z.c);
    }

    public static File getExternalFileTypedPath(Context context, String storageKey) {
        // Makes the same request as getExternalFilePath, except that z.f is passed in place of
        // z.c.
        return CIPStorageCenter.requestExternalFilePath(context, "drarevel_", storageKey, z.f);
    }
}
