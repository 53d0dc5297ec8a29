/*
 * Supplies the cache file paths and FileProvider content Uris that PhotoPicker hands to the
 * camera, the crop screen and its own copy step. createCacheFile only builds a path inside an
 * existing cache directory and does not create the file; getFileUri relies on
 * FileProvider.getUriForFile, so the authority and the cache directory must match the app's
 * FileProvider configuration.
 */
package com.drarevel.picker;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

public class PickerFileUtils {

    /**
     * 创建临时照片存放文件,优先使用外部缓存目录,不可用时使用内部缓存目录
     */
    @CheckResult
    @Nullable
    public static File createCacheFile(@NonNull Context context, @NonNull String imageFileName) {
        // The external cache directory can be null, for example when external storage is
        // unavailable, so the internal cache is used instead.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // A directory that cannot be created gives null, which every caller in PhotoPicker turns
        // into a RuntimeException.
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                return null;
            }
        }
        // Only a File object is returned; the file comes into existence when the camera, the crop
        // screen or the copy writes to its Uri.
        return new File(cacheDir.getPath(), imageFileName);
    }

    /**
     * 通过自身 FileProvider 获取 Uri,用于给系统应用使用
     */
    @CheckResult
    @Nullable
    public static Uri getFileUri(@NonNull Context context, @NonNull String authority, @NonNull File cacheFile) {
        //通过 FileProvider 生成 Uri
        return FileProvider.getUriForFile(context, authority, cacheFile);
    }

}
