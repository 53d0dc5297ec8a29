/*
 * Resolves a named subdirectory under a root from StorageUtils.getExternalFilePath, or getFilePath
 * when that is null, and compares floats within a fixed tolerance.
 */
package com.drarevel.android.video;

import android.content.Context;
import android.text.TextUtils;

import com.drarevel.utils.StorageUtils;

import java.io.File;

public class CacheUtils2 {

    public static File getSubCacheDir(Context context,String name){
        if(TextUtils.isEmpty(name)){
            return null;
        }
        File rootFile = getCacheRoot(context);
        if(rootFile == null){
            return null;
        }
        File directory = new File(rootFile.getAbsolutePath(),name);
        // The mkdirs result is ignored, so the directory is returned whether or not it now exists.
        directory.mkdirs();
        return directory;
    }

    public static File getCacheRoot(Context context){
        File file = StorageUtils.getExternalFilePath(context.getApplicationContext(),null);
        if(file == null){
            file = StorageUtils.getFilePath(context.getApplicationContext(),null);
        }
        return file;
    }

    /**
     * 两数之差的绝对值小于很小的数时视为相等
     */
    public static boolean floatEquals(float left, float right){
        // Example: 1.7777778f and 1.7777779f differ by about 1e-7 and count as equal.
        return Math.abs(left - right) < 1e-6f;
    }
}
