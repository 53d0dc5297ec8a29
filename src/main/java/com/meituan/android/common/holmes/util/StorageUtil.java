/*
 * Reports the free space of the internal data partition and of the external storage directory in
 * whole megabytes, taken from StatFs.
 */
package com.meituan.android.common.holmes.util;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {

    public static long getInternalAvailableStorageSize() {
        // Integer division truncates, so anything below 1 MB counts as 0.
        return getAvailableSize(Environment.getDataDirectory()) / (1024 * 1024);
    }

    public static long getExternalAvailableStorageSize() {
        return getAvailableSize(Environment.getExternalStorageDirectory()) / (1024 * 1024);
    }

    private static long getAvailableSize(File file) {
        final StatFs stats = new StatFs(file.getPath());
        long availableSize;
        // Below API 18 only the int getters exist. The product is computed as long, for example
        // 4096-byte blocks × 262144 free blocks = 1073741824 bytes, which is 1024 MB.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            long blockSizeLong = stats.getBlockSize();
            long availableBlocksLong = stats.getAvailableBlocks();
            availableSize = blockSizeLong * availableBlocksLong;
        } else {
            long blockSizeLong = stats.getBlockSizeLong();
            long availableBlocksLong = stats.getAvailableBlocksLong();
            availableSize = blockSizeLong * availableBlocksLong;
        }
        return availableSize;
    }
}
