/*
 * Declares root, cache and temp directories, existence checks, and conversions of a path to real,
 * URL and local forms.
 */
package com.meituan.msi.provider;

import java.io.File;

public interface PathProvider {
    /**
     * 获取根路径
     */
    String getRootDir();

    File getCacheDir();

    boolean exists(String path);

    String getTempDir();


    /**
     * 获取文件在文件系统中的实际路径
     */
    String getRealPath(String path);


    String getFileUrl(String path, int type);

    String getLocalPath(String path);
}
