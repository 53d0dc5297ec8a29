package com.meituan.android.common.holmes.db;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 数据库存储操作的工具类
 */
public class DBUtil {


    /**
     * Whole megabytes, rounded down; for example, 20,971,519 free bytes gives 19.
     */
    public static long getInternalAvailableStorageSize() {
        File path = Environment.getDataDirectory();
        return getAvailableSize(path) / (1024 * 1024);
    }


    public static long getExternalAvailableStorageSize() {
        File path = Environment.getExternalStorageDirectory();
        return getAvailableSize(path) / (1024 * 1024);
    }


    @SuppressLint("NewApi")
    private static long getAvailableSize(File file) {
        StatFs statFs = new StatFs(file.getPath());
        long blockSize = 0;
        long availableBlocks = 0;

        // Before API 18 only the int getters exist. They are stored in long variables first, so
        // the product is computed in long and does not overflow int.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {

            blockSize = statFs.getBlockSize();  //Returns the size in bytes of a block on the file system.
            availableBlocks = statFs.getAvailableBlocks();//Returns the number of blocks that are free on the file system and available to applications.
            return availableBlocks * blockSize;
        } else {

            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        }
        return availableBlocks * blockSize;
    }

}
